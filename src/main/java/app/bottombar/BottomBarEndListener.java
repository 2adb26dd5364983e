package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animation listener that clears the bar's modeAnimator when the animation ends.
 */
public final class BottomBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so modeAnimator is cleared
     * whether the animation finishes or is cancelled.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        bar.modeAnimator = null;
    }
}
