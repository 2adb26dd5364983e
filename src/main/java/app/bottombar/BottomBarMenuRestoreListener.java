package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animation listener that, unless cancelled, swaps in the bar's pending menu
 * when the animation ends and then passes the stored menu view state to the bar.
 */
public final class BottomBarMenuRestoreListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int menuId;
    public final boolean hideOnComplete;
    public boolean cancelled;

    public BottomBarMenuRestoreListener(BottomAppBar bar, ActionMenuView menuView, int menuId, boolean hideOnComplete) {
        this.bar = bar;
        this.menuView = menuView;
        this.menuId = menuId;
        this.hideOnComplete = hideOnComplete;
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
            int pendingMenu = bar.W;
            // This is read before W is reset, so it records whether a menu was pending.
            boolean restoreExpandedState = pendingMenu != Menu.NONE;
            // W equal to Menu.NONE means no menu is pending. W is reset before the old items are
            // cleared and bar.k receives the id.
            if (pendingMenu != Menu.NONE) {
                bar.W = Menu.NONE;
                bar.getMenu().clear();
                bar.k(pendingMenu);
            }
            bar.w(menuView, menuId, hideOnComplete, restoreExpandedState);
        }
    }
}
