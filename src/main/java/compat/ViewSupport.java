/*
 * Static helpers that forward straight to View. The offset methods shift the view's current
 * position by the given pixels, and Impl reads fitsSystemWindows or posts an action for the next
 * animation frame.
 */
package compat;

import android.view.View;

public final class ViewSupport {
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static final class Impl {
        public static boolean fitsSystemWindows(View view) {
            return view.getFitsSystemWindows();
        }

        public static void postOnAnimation(View view, Runnable action) {
            view.postOnAnimation(action);
        }
    }
}
