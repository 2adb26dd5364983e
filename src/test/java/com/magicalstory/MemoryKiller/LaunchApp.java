/*
 * Each step relies on the one before: the HTTP server listens on port 0, so the system picks a
 * free port, and its address goes into update.url before the activity is created, because the
 * update check starts as the main screen opens. Between steps, waitAndIdle copies the host's
 * MemAvailable into the shadow ActivityManager and drains the main looper, so the printed texts
 * show what background threads have posted. The update dialog must be dismissed, and the guide
 * accepted, before the later taps reach the main screen's own behaviour.
 */
package com.magicalstory.MemoryKiller;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import update.UpdateServer;

/**
 * Starts the app under Robolectric, with the update-server stand-in serving its sample file, taps
 * through the main screen as a user would, and prints what the screen shows.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // A relative path, resolved against the JVM's working directory, so the test must run from
        // the folder that holds stubs/update.
        UpdateServer server = new UpdateServer(Paths.get("stubs/update"), 0);
        System.setProperty("update.url", server.url("MemoryKillerVersion.ini"));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MemoryKillerHolder holder = activity.holder;
        waitAndIdle(activity, 0);
        // Three samples 600 ms apart show whether the percentage follows the host's memory as it
        // changes.
        for (int n = 0; n < 3; n++) {
            waitAndIdle(activity, 600);
            System.out.println("Main dialog: " + holder.views.toolbar.getTitle() + " | " + holder.views.percentText.getText()
                    + " | " + holder.views.usageText.getText() + " | [" + holder.views.button.getText() + "]");
        }
        // Fails the test after 5 s if no dialog other than the main one appears.
        MainScreenTest.waitFor(() -> ShadowDialog.getLatestDialog() != holder.dialog);
        print("Update dialog", ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitAndIdle(activity, 0);
        System.out.println("Tap " + activity.getString(R.string.title_copy) + ": toast " + ShadowToast.getTextOfLatestToast());

        // Preferences start empty under Robolectric, so this first tap shows the guide instead of
        // starting.
        holder.views.button.performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        print("Tap start, guide", guide);
        ((AlertDialog) guide).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitAndIdle(activity, 0);
        System.out.println("Tap " + activity.getString(R.string.has_readed) + ": main dialog showing " + holder.dialog.isShowing());
        holder.views.button.performClick();
        waitAndIdle(activity, 1200);
        System.out.println("Tap start again: button [" + holder.views.button.getText() + "], enabled " + holder.views.button.isEnabled()
                + ", progress shown " + (holder.views.progressView.getVisibility() == View.VISIBLE));

        holder.views.toolbar.getMenu().performIdentifierAction(R.id.about, 0);
        System.out.println("Menu " + activity.getString(R.string.about) + ": starts " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        holder.dialog.cancel();
        waitAndIdle(activity, 0);
        System.out.println("Cancel main dialog: activity finishing " + activity.isFinishing());
        holder.running = true; // ends MemoryPercentThread's loop
        server.stop();
    }

    /** Waits, gives the app the host's available memory, and runs what was posted. */
    static void waitAndIdle(MainActivity activity, long millis) throws Exception {
        Thread.sleep(millis);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Linux only: a host without /proc/meminfo makes readAllLines throw, and a file without a
        // MemAvailable line leaves availMem at 0.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith("MemAvailable:")) {
                // The value is in kB: "MemAvailable:  8000000 kB" keeps 8000000 once non-digits
                // are dropped, which becomes 8,192,000,000 bytes.
                memory.availMem = Long.parseLong(line.replaceAll("\\D", "")) * 1024;
            }
        }
        shadowOf((ActivityManager) activity.getSystemService("activity")).setMemoryInfo(memory);
        // Runs what is queued on the main looper, including work that background threads posted
        // during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(String what, Dialog dialog) {
        System.out.println(what + ": " + shadowOf((AlertDialog) dialog).getTitle() + " | " + shadowOf((AlertDialog) dialog).getMessage().toString().replace("\n", " / "));
    }
}
