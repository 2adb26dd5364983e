/*
 * Forwards each frame of a float ValueAnimator to a HeaderOffsetListener. It also passes the value
 * to the AppBarLayout's status bar foreground when that drawable implements HeaderOffsetListener,
 * so both follow the same animated value.
 */
package app.ui.behavior;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import shape.HeaderOffsetListener;

public final class HeaderOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final HeaderOffsetListener offsetListener;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.offsetListener.onOffsetChanged(floatValue);
        Drawable drawable = this.appBarLayout.statusBarForeground;
        if (drawable instanceof HeaderOffsetListener) {
            ((HeaderOffsetListener) drawable).onOffsetChanged(floatValue);
        }
    }

    public HeaderOffsetUpdater(AppBarLayout appBarLayout, HeaderOffsetListener headerOffsetListener) {
        this.appBarLayout = appBarLayout;
        this.offsetListener = headerOffsetListener;
    }
}
