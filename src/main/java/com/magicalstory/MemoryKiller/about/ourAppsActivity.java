/*
 * Builds a list of apps from four parallel resource arrays, shows them by name in a ListView, and
 * opens a tapped one through OpenAppOnClickListener. A ColorPagerHost scroll listener tracks which
 * app is at the top. When that app changes, it animates from the old app's colour to the new one,
 * starting from app 0, whose colour is the initial background.
 */
package com.magicalstory.MemoryKiller.about;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.magicalstory.MemoryKiller.R;
import com.magicalstory.MemoryKiller.databinding.ActivityOurAppsBinding;

import app.about.OpenAppOnClickListener;
import app.about.StatusBarColorListener;

import java.util.ArrayList;
import java.util.List;

public class ourAppsActivity extends Activity {
    public String ownAppName;
    public String ownPackageName;
    public ActivityOurAppsBinding binding;
    public final List<AppInfo> apps = new ArrayList<>();

    /** An app of the list; one with a package name opens by its launch intent, others by url. */
    public static final class AppInfo {
        public final String name, packageName, url;
        public final boolean launchable;
        public final int color;

        public AppInfo(String name, String packageName, String url, int color) {
            this.name = name;
            this.packageName = packageName;
            this.url = url;
            // An empty package name marks an entry that opens by url; a null one would throw here.
            this.launchable = !packageName.isEmpty();
            this.color = color;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class AppViewHolder {
        public final ourAppsActivity activity;

        public AppViewHolder(ourAppsActivity activity) {
            this.activity = activity;
        }
    }

    /** Follows the app at the top of the list, and fades to its colour when it changes. */
    public static final class ColorPagerHost implements AbsListView.OnScrollListener {
        public final ourAppsActivity activity;
        /**
         * Index of the app whose colour is showing; 0 matches the background set in onCreate.
         */
        public int current;

        public ColorPagerHost(ourAppsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // onScroll fires on every scroll frame, so the fade runs only when the top item
            // changes, and indexes past the app list are skipped. Example: scrolling so item 2
            // leads animates apps[0].color to apps[2].color over 300 ms, then current becomes 2.
            if (firstVisibleItem != current && firstVisibleItem < activity.apps.size()) {
                ValueAnimator animator = ValueAnimator.ofArgb(activity.apps.get(current).color, activity.apps.get(firstVisibleItem).color);
                animator.addUpdateListener(new StatusBarColorListener(this));
                animator.setDuration(300);
                animator.start();
                current = firstVisibleItem;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownAppName = getString(R.string.app_name);
        ownPackageName = getPackageName();
        String[] names = getResources().getStringArray(R.array.app_names);
        String[] packages = getResources().getStringArray(R.array.app_packages);
        String[] urls = getResources().getStringArray(R.array.app_urls);
        TypedArray colors = getResources().obtainTypedArray(R.array.app_colors);
        // Every array is indexed by the names array's length, so the other arrays must be at least
        // as long; a colour entry that is not defined reads as 0.
        for (int n = 0; n < names.length; n++) {
            apps.add(new AppInfo(names[n], packages[n], urls[n], colors.getColor(n, 0)));
        }
        // Recycled only after every colour has been copied out, since a TypedArray must not be
        // read after recycle.
        colors.recycle();
        binding = ActivityOurAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Needs at least one app; an empty names array throws here.
        binding.root.setBackgroundColor(apps.get(0).color);
        binding.list.setAdapter(new ArrayAdapter<AppInfo>(this, android.R.layout.simple_list_item_1, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // A fresh listener is set on every getView call, so a reused row always opens the
                // app now at its position.
                row.setOnClickListener(new OpenAppOnClickListener(new AppViewHolder(ourAppsActivity.this), getItem(position)));
                return row;
            }
        });
        binding.list.setOnScrollListener(new ColorPagerHost(this));
    }
}
