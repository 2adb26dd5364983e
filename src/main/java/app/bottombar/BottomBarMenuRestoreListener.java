package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animation listener that, unless cancelled, swaps in the bar's pending menu
 * when the animation ends and then has the bar move its menu view for the fab.
 */
public final class BottomBarMenuRestoreListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;
    public boolean cancelled;

    public BottomBarMenuRestoreListener(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        this.bar = bar;
        this.menuView = menuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, and this flag makes that call skip
     * everything.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int pendingMenu = bar.pendingMenuResId;
            // This is read before pendingMenuResId is reset, so it records whether a menu was
            // pending.
            boolean menuWasPending = pendingMenu != Menu.NONE;
            // Menu.NONE means no menu is pending. pendingMenuResId is reset before the old items
            // are cleared and bar.replaceMenu receives the id.
            if (pendingMenu != Menu.NONE) {
                bar.pendingMenuResId = Menu.NONE;
                bar.getMenu().clear();
                bar.replaceMenu(pendingMenu);
            }
            bar.translateActionMenuView(menuView, fabAlignmentMode, fabAttached, menuWasPending);
        }
    }
}
