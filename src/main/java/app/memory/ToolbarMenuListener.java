/*
 * Toolbar menu handler bound to a holder. Any item click starts aboutActivity from the holder's
 * activity, since the item is never inspected, and returns true to report the click as handled.
 */
package app.memory;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;
import com.magicalstory.MemoryKiller.about.aboutActivity;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MemoryKillerHolder activity;

    public ToolbarMenuListener(MemoryKillerHolder memoryKillerHolder) {
        this.activity = memoryKillerHolder;
    }

    /** The menu's one item opens the about screen. */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.activity.startActivity(new Intent(this.activity.activity, aboutActivity.class));
        return true;
    }
}
