/*
 * Robolectric tests for the about screen and the our apps list. They click views and check the
 * intents, toasts and colours that result.
 */
package com.magicalstory.MemoryKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import com.magicalstory.MemoryKiller.about.aboutActivity;
import com.magicalstory.MemoryKiller.about.ourAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    @Test
    public void aboutBackFinishesAndOurAppsEntryOpensTheList() {
        aboutActivity about = Robolectric.setupActivity(aboutActivity.class);
        // The our apps entry starts ourAppsActivity; back then finishes the about screen.
        about.binding.ourApps.performClick();
        assertEquals(ourAppsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.binding.back.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachAppOpensItsOwnWay() {
        ourAppsActivity activity = Robolectric.setupActivity(ourAppsActivity.class);
        ListView list = activity.binding.list;
        // Row 0 starts an intent whose data is a market details url for this app's package.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("market://details?id=com.magicalstory.MemoryKiller", shadowOf(activity).getNextStartedActivity().getDataString());

        // Row 1's package has no launcher activity yet, so nothing starts and a toast appears
        // instead.
        list.getAdapter().getView(1, null, list).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("该应用未安装！", ShadowToast.getTextOfLatestToast());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.android.settings";
        launcher.activityInfo.name = "com.android.settings.Settings";
        // Registering a launcher activity for that package makes the same click start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.settings"), launcher);
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("com.android.settings", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // Row 2 has no package name, so it opens its url with ACTION_VIEW.
        list.getAdapter().getView(2, null, list).performClick();
        Intent url = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://apps.example/", url.getDataString());
    }

    @Test
    public void aNewCurrentAppFadesToItsColour() {
        ourAppsActivity activity = Robolectric.setupActivity(ourAppsActivity.class);
        // AbsListView keeps its scroll listener in a private field, so the test reads it by
        // reflection; it is the ColorPagerHost set in onCreate.
        AbsListView.OnScrollListener host = ReflectionHelpers.getField(activity.binding.list, "mOnScrollListener");
        // Item 2 at the top differs from current 0, so the 300 ms fade starts.
        host.onScroll(activity.binding.list, 2, 1, 3);
        // One second is past the 300 ms duration, so the final colour has been applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int colour = activity.apps.get(2).color;
        // Both the root background and the status bar end at app 2's colour.
        assertEquals(colour, ((ColorDrawable) activity.binding.root.getBackground()).getColor());
        assertEquals(colour, activity.getWindow().getStatusBarColor());
    }
}
