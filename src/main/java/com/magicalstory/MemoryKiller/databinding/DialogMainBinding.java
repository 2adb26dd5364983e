/*
 * Inflates the main dialog layout with no parent, because AlertDialog.Builder.setView attaches the
 * root later. It looks up the toolbar, the percent and usage texts, the progress indicator and the
 * button once, so callers reuse these references instead of searching again. An id missing from
 * the layout leaves its field null.
 */
package com.magicalstory.MemoryKiller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.magicalstory.MemoryKiller.R;

/** The views of R.layout.dialog_main. */
public final class DialogMainBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView percentText;
    public final TextView usageText;
    public final CircularProgressIndicator progressView;
    public final Button button;

    private DialogMainBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.percentText = root.findViewById(R.id.percentText);
        this.usageText = root.findViewById(R.id.usageText);
        this.progressView = root.findViewById(R.id.progressView);
        this.button = root.findViewById(R.id.button);
    }

    public static DialogMainBinding inflate(LayoutInflater inflater) {
        return new DialogMainBinding(inflater.inflate(R.layout.dialog_main, null, false));
    }
}
