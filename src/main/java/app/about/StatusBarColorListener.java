/*
 * Animator listener that paints each animated color onto both the root view background and the
 * status bar, keeping the two in step.
 */
package app.about;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import com.magicalstory.MemoryKiller.about.ourAppsActivity.ColorPagerHost;

public final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorPagerHost holder;

    public StatusBarColorListener(ColorPagerHost holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        holder.activity.binding.root.setBackgroundColor((int) animation.getAnimatedValue());
        // Without clearing translucent status and enabling system bar backgrounds,
        // setStatusBarColor has no visible effect.
        holder.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        holder.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        holder.activity.getWindow().setStatusBarColor((int) animation.getAnimatedValue());
    }
}
