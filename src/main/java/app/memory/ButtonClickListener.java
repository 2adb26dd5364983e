/*
 * Handles a button tap in one of two modes chosen by type at construction. Type 0 expects a
 * MemoryKillerHolder and either shows a first-run guide dialog or starts a memory run, while any
 * other value expects an aboutActivity and starts an update check. The activity object is cast
 * according to type, so a mismatched pair throws ClassCastException on the first click. Starting a
 * run sets the holder's shared running flag to false, which is the condition MemoryPercentThread
 * keeps polling under.
 */
package app.memory;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertController;

import as.mke.eatmem.MainActivity;

import app.about.UpdateCheckCallback;
import dialog.DialogBuilder;
import com.magicalstory.MemoryKiller.MemoryKillerHolder;
import com.magicalstory.MemoryKiller.R;
import com.magicalstory.MemoryKiller.about.aboutActivity;
import net.ClipboardUtil;
import prompt.DialogClickListener;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object activity;
    /**
     * Zero selects the holder path; every other value selects the update-check path.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.activity;
        if (i != 0) {
            aboutActivity aboutactivity = (aboutActivity) obj;
            int i2 = aboutActivity.state;
            // packageInfo is refreshed before the request so the update callback can compare
            // versions; if the lookup fails, the stack trace is printed and the request still goes
            // out with whatever packageInfo held before.
            PackageManager packageManager = aboutactivity.getPackageManager();
            try {
                aboutactivity.packageInfo = packageManager.getPackageInfo(aboutactivity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            ClipboardUtil.getInstance().request(updateUrl(), new UpdateCheckCallback(aboutactivity));
            return;
        }
        MemoryKillerHolder memoryKillerHolder = (MemoryKillerHolder) obj;
        // showTips defaults to true, so the guide appears on each tap until false is stored under
        // that key in the app's preferences.
        if (memoryKillerHolder.activity.getSharedPreferences("com.magicalstory.MemoryKiller_preferences", Context.MODE_PRIVATE).getBoolean("showTips", true)) {
            // The holder's own dialog is dismissed first; DismissListener shows it again if the
            // guide is cancelled, while the positive button goes to DialogClickListener type 2.
            memoryKillerHolder.dialog.dismiss();
            DialogBuilder dialogBuilder = new DialogBuilder(memoryKillerHolder.activity);
            AlertController.AlertParams params = dialogBuilder.params;
            params.mTitle = params.mContext.getText(R.string.first_guide);
            params.mMessage = params.mContext.getText(R.string.guide_content);
            String string = memoryKillerHolder.activity.getString(R.string.has_readed);
            DialogClickListener dialogClickListener = new DialogClickListener(2, memoryKillerHolder);
            params.mPositiveButtonText = string;
            params.mPositiveButtonListener = dialogClickListener;
            params.mOnCancelListener = new DismissListener(memoryKillerHolder);
            dialogBuilder.create().show();
        } else {
            // running false ends any MemoryUsageThread loop and is the condition under which the
            // MemoryPercentThread started below keeps polling; disabling the button blocks further
            // taps on it.
            memoryKillerHolder.running = false;
            memoryKillerHolder.views.percentText.setVisibility(View.INVISIBLE);
            memoryKillerHolder.views.usageText.setVisibility(View.INVISIBLE);
            memoryKillerHolder.views.progressView.setVisibility(View.VISIBLE);
            memoryKillerHolder.views.progressView.show();
            memoryKillerHolder.views.button.setEnabled(false);
            new MemoryPercentThread(memoryKillerHolder).start();
            new MainActivity().native_eatmf();
        }
    }

    /** The update file's address: the system property update.url, else the app's server. */
    public static String updateUrl() {
        return System.getProperty("update.url", "https://updates.example/app/AppVersion/MemoryKillerVersion.ini");
    }

    public ButtonClickListener(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }
}
