package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for Material's Snackbar: make(view, text, duration).show() shows the text as a short
 * toast on the main thread.
 */
public final class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public final View view;
    public final CharSequence text;

    private Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    /**
     * Ignores the duration and later shows a Toast, not Material's bar attached to the view.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
