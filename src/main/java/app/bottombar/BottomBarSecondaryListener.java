package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animation listener that clears the bar's menuAnimator when the animation ends.
 */
public final class BottomBarSecondaryListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarSecondaryListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * This runs after a cancel as well as after a normal finish, so menuAnimator is cleared either
     * way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        bar.menuAnimator = null;
    }
}
