/*
 * Constructing the holder inflates the dialog layout, wires the toolbar menu, the button and the
 * cancel listener, and shows the dialog. It then starts a MemoryUsageThread that works with the
 * running flag and the memory fields. The constructor touches views and shows a dialog, so it must
 * run on the main thread.
 */
package com.magicalstory.MemoryKiller;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.magicalstory.MemoryKiller.databinding.DialogMainBinding;

import app.memory.ButtonClickListener;
import app.memory.CancelListener;
import app.memory.MainActivityCancelCallback;
import app.memory.MemoryUsageThread;
import app.memory.ToolbarMenuListener;

/** Builds and shows the main dialog, and keeps the memory figures that its threads update. */
public final class MemoryKillerHolder {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DialogMainBinding views;
    /** Read by the memory threads in their loops. */
    public volatile boolean running;
    public long totalMemory;
    public long availMem;

    /** Told when the dialog is cancelled. */
    public interface MemoryKillerCancelCallback {
    }

    public MemoryKillerHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.views = DialogMainBinding.inflate(mainActivity.getLayoutInflater());
        this.views.toolbar.inflateMenu(R.menu.main);
        this.views.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        this.views.button.setOnClickListener(new ButtonClickListener(0, this));
        // Cancelling the dialog reaches the activity through a MainActivityCancelCallback wrapped
        // in a CancelListener.
        this.dialog = new AlertDialog.Builder(mainActivity).setView(this.views.root)
                .setOnCancelListener(new CancelListener(this, new MainActivityCancelCallback(mainActivity))).create();
        this.dialog.show();
        // Set before the thread starts, so the thread's first read of running already sees true.
        this.running = true;
        new MemoryUsageThread(this).start();
    }
}
