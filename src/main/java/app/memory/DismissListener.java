/*
 * When the guide dialog is cancelled, shows again the holder dialog that ButtonClickListener
 * dismissed before opening the guide, so the user returns to it.
 */
package app.memory;

import android.content.DialogInterface;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;

public final class DismissListener implements DialogInterface.OnCancelListener {
    public final MemoryKillerHolder activity;

    public DismissListener(MemoryKillerHolder memoryKillerHolder) {
        this.activity = memoryKillerHolder;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.dialog.show();
    }
}
