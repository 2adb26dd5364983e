/*
 * Each test gets a fresh MainActivity from start(), reads its holder's views, dialog and running
 * flag directly, and drives the main looper by hand. update.url points to local port 1, where none
 * of these tests runs a server, so no update dialog should cover the main one. Results that
 * background threads produce are awaited with waitFor rather than checked at once.
 */
package com.magicalstory.MemoryKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.magicalstory.MemoryKiller.about.aboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import format.SizeFormatter;
import sysinfo.TotalMemoryReader;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity activity;
    MemoryKillerHolder holder;

    @Before
    public void start() {
        System.setProperty("update.url", "http://127.0.0.1:1/none");
        activity = Robolectric.setupActivity(MainActivity.class);
        holder = activity.holder;
    }

    @After
    public void stop() {
        holder.running = false;
    }

    /** Runs what the app's threads post until the condition holds, for 5 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each sleep, so one that already holds returns at once;
        // 100 rounds of 50 ms make the 5 s limit.
        for (int n = 0; n < 100 && !condition.getAsBoolean(); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void showsUsedOfTotalMemoryLive() throws Exception {
        long total = TotalMemoryReader.read();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With a quarter available, three quarters are used: for 8 GiB total, 2 GiB available
        // leaves 6 GiB used, shown as 75.00%.
        memory.availMem = total / 4;
        shadowOf((ActivityManager) activity.getSystemService("activity")).setMemoryInfo(memory);
        // The memory is set after the screen opened, so the text changes only once the app reads
        // memory again; hence the wait.
        waitFor(() -> holder.views.percentText.getText().toString().equals("75.00%"));
        assertEquals(SizeFormatter.format(total - total / 4) + " of " + SizeFormatter.format(total), holder.views.usageText.getText().toString());
        assertTrue(holder.dialog.isShowing());
    }

    @Test
    public void startShowsGuideUntilItIsRead() {
        holder.views.button.performClick();
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.first_guide), shadowOf(guide).getTitle().toString());
        assertFalse(holder.dialog.isShowing());
        // Cancelling the guide brings the main dialog back without marking the guide read, so the
        // second tap below shows it again.
        guide.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.dialog.isShowing());

        holder.views.button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.dialog.isShowing());
        // The guide's positive button stores showTips=false in the default preferences file, which
        // this reads directly.
        assertFalse(activity.getSharedPreferences("com.magicalstory.MemoryKiller_preferences", Context.MODE_PRIVATE).getBoolean("showTips", true));
    }

    @Test
    public void startEatsMemoryOnceGuideWasRead() throws Exception {
        // commit() writes synchronously, so the tap below already sees the guide as read.
        activity.getSharedPreferences("com.magicalstory.MemoryKiller_preferences", Context.MODE_PRIVATE).edit().putBoolean("showTips", false).commit();
        holder.views.button.performClick();
        assertEquals(View.INVISIBLE, holder.views.percentText.getVisibility());
        assertEquals(View.INVISIBLE, holder.views.usageText.getVisibility());
        assertEquals(View.VISIBLE, holder.views.progressView.getVisibility());
        assertFalse(holder.views.button.isEnabled());
        // Any percentage with two decimals, such as "12.34%", shows that the button reports
        // progress.
        waitFor(() -> holder.views.button.getText().toString().matches("\\d+\\.\\d\\d%"));
        holder.running = true; // ends MemoryPercentThread's loop
        // Gives the background thread time to see the flag before stop() sets it back to false.
        Thread.sleep(600);
    }

    @Test
    public void cancellingTheDialogEndsTheApp() {
        holder.dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder.running);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarMenuOpensAbout() {
        holder.views.toolbar.getMenu().performIdentifierAction(R.id.about, 0);
        assertEquals(aboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
