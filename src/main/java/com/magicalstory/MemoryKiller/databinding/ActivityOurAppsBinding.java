/*
 * Inflates the our apps layout with no parent and keeps its root plus the ListView found by id,
 * which is null if the layout lacks it.
 */
package com.magicalstory.MemoryKiller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.magicalstory.MemoryKiller.R;

/** The views of R.layout.activity_our_apps. */
public final class ActivityOurAppsBinding {
    public final View root;
    public final ListView list;

    private ActivityOurAppsBinding(View root) {
        this.root = root;
        this.list = root.findViewById(R.id.list);
    }

    public static ActivityOurAppsBinding inflate(LayoutInflater inflater) {
        return new ActivityOurAppsBinding(inflater.inflate(R.layout.activity_our_apps, null, false));
    }
}
