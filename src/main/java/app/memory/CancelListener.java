/*
 * Reacts to a dialog being cancelled by clearing the holder's running flag and finishing the
 * MainActivity held by the callback. The constructor only accepts a MainActivityCancelCallback, so
 * the downcast in onCancel always succeeds.
 */
package app.memory;

import android.content.DialogInterface;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final MemoryKillerHolder activity;
    public final MemoryKillerHolder.MemoryKillerCancelCallback cancelCallback;

    public CancelListener(MemoryKillerHolder memoryKillerHolder, MainActivityCancelCallback mainActivityCancelCallback) {
        this.activity = memoryKillerHolder;
        this.cancelCallback = mainActivityCancelCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MemoryKillerHolder memoryKillerHolder = this.activity;
        MemoryKillerHolder.MemoryKillerCancelCallback memoryKillerCancelCallback = this.cancelCallback;
        // Clearing running ends the MemoryUsageThread loop, which checks that flag every 500 ms.
        memoryKillerHolder.running = false;
        ((MainActivityCancelCallback) memoryKillerCancelCallback).activity.finish();
    }
}
