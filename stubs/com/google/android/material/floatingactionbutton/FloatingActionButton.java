package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

/** Stand-in for Material's FloatingActionButton: its visibility listener and show call. */
public class FloatingActionButton extends ImageButton {
    public static class OnVisibilityChangedListener {
        public void onHidden(FloatingActionButton fab) {
        }

        public void onShown(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the fab and tells the listener. */
    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        // Shows at once and calls onShown right away; Material's fab usually animates in first.
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }
}
