package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/** Stand-in for Material's Snackbar: h(view, text).i() shows the text as a toast on the main thread. */
public final class Snackbar {
    public final View view;
    public final CharSequence text;

    private Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public static Snackbar h(View view, CharSequence text) {
        return new Snackbar(view, text);
    }

    public void i() {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
