package app.memory;

import androidx.appcompat.widget.Toolbar;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;

/**
 * Keeps the holder so toolbar menu callbacks can reach its state.
 */
public final class ToolbarMenuListener implements Toolbar.f_2 {
    public final MemoryKillerHolder activity;

    public ToolbarMenuListener(MemoryKillerHolder memoryKillerHolder) {
        this.activity = memoryKillerHolder;
    }
}
