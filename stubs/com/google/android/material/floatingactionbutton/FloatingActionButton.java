package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

/** Stand-in for Material's FloatingActionButton: its visibility callback a_2 and show call k. */
public class FloatingActionButton extends ImageButton {
    public static class a_2 {
        /** Called when the fab was hidden. */
        public void a(FloatingActionButton fab) {
        }

        /** Called when the fab was shown. */
        public void b() {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the fab and tells the listener. */
    public void k(a_2 listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b();
        }
    }
}
