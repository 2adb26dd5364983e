package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for Material's progress indicator: a framework ProgressBar whose show() starts it spinning. */
public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        // Never changes visibility, unlike Material's show().
        setIndeterminate(true);
    }
}
