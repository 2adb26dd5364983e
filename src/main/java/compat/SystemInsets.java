/*
 * Wraps one WindowInsets and gives its system window inset on each side in pixels, read from the
 * wrapped object on every call.
 */
package compat;

import android.view.WindowInsets;

/** The system window insets a view was given. */
public final class SystemInsets {
    public final WindowInsets insets;

    public SystemInsets(WindowInsets insets) {
        this.insets = insets;
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }
}
