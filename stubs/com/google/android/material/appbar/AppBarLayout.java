package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/** Stand-in for Material's AppBarLayout: a vertical LinearLayout with its status-bar drawable. */
public class AppBarLayout extends LinearLayout {
    /**
     * A public field; Material keeps it private behind setStatusBarForeground.
     */
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
