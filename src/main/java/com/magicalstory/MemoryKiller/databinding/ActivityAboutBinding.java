/*
 * Inflates the about layout with no parent and keeps its root plus the back, check update and our
 * apps views, each looked up once by id. An id missing from the layout leaves that field null.
 */
package com.magicalstory.MemoryKiller.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.magicalstory.MemoryKiller.R;

/** The views of R.layout.activity_about. */
public final class ActivityAboutBinding {
    public final View root;
    public final View back;
    public final View checkUpdate;
    public final View ourApps;

    private ActivityAboutBinding(View root) {
        this.root = root;
        this.back = root.findViewById(R.id.back);
        this.checkUpdate = root.findViewById(R.id.checkUpdate);
        this.ourApps = root.findViewById(R.id.ourApps);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
    }
}
