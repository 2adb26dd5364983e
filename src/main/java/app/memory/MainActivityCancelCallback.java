/*
 * Carries the MainActivity that CancelListener finishes after a cancel; it adds no behavior beyond
 * holding that reference.
 */
package app.memory;

import com.magicalstory.MemoryKiller.MainActivity;
import com.magicalstory.MemoryKiller.MemoryKillerHolder;

public final class MainActivityCancelCallback implements MemoryKillerHolder.MemoryKillerCancelCallback {
    public final MainActivity activity;

    public MainActivityCancelCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
