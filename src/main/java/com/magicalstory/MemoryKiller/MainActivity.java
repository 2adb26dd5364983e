/*
 * The launcher activity sets no content view of its own. onCreate reads this package's info and
 * hands itself to a new MemoryKillerHolder, which shows the dialog. It then starts a background
 * GET of ButtonClickListener.updateUrl(), and the result goes to an UpdateChecker on the network
 * thread.
 */
package com.magicalstory.MemoryKiller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.memory.ButtonClickListener;
import app.memory.UpdateChecker;
import net.ClipboardUtil;

/** The launcher: its whole UI is the holder's dialog. */
public class MainActivity extends Activity {
    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PackageInfo packageInfo;
    public MemoryKillerHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        holder = new MemoryKillerHolder(this);
        ClipboardUtil.getInstance().request(ButtonClickListener.updateUrl(), new UpdateChecker(this));
    }
}
