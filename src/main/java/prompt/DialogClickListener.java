/*
 * Clicking the guide dialog's button stores showTips as false in the app's named preferences file,
 * written asynchronously through apply. It then shows the main dialog that MemoryKillerHolder
 * built.
 */
package prompt;

import android.content.Context;
import android.content.DialogInterface;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;

/** The guide dialog's button: the guide is not shown again, and the main dialog comes back. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MemoryKillerHolder activity;

    public DialogClickListener(int type, MemoryKillerHolder memoryKillerHolder) {
        this.type = type;
        this.activity = memoryKillerHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.activity.getSharedPreferences("com.magicalstory.MemoryKiller_preferences", Context.MODE_PRIVATE).edit().putBoolean("showTips", false).apply();
        this.activity.dialog.show();
    }
}
