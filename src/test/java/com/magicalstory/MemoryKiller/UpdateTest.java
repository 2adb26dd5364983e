/*
 * Each test serves version.ini from a temporary folder through a fresh local HTTP server whose
 * address goes into update.url. open() then opens a screen: the main screen checks for an update
 * when created, and the about screen checks when its checkUpdate button is clicked. `before` keeps
 * the dialog that was showing before the check, so awaitDialog can tell a new dialog from an old
 * one. Most tests repeat their steps for both screens.
 */
package com.magicalstory.MemoryKiller;

import static com.magicalstory.MemoryKiller.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.magicalstory.MemoryKiller.about.aboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import update.UpdateServer;

/** The update check, on the main screen at start and on the about screen's button. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Each field sits between two copies of the same tag. The tests expect Build 2 to give the
     * update dialog, and Build 1 or no Build to give none; the | in the message becomes a line
     * break.
     */
    static final String NEWER = "<version>1.1<version><Build>2<Build><url>https://updates.example/a.apk<url><message>a|b<message><wechatName>wx<wechatName>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    UpdateServer server;
    MainActivity main;
    /** The dialog that showed before the update check. */
    Dialog before;

    @Before
    public void serve() throws Exception {
        server = new UpdateServer(folder.getRoot().toPath(), 0);
        // Until open() writes the file, a request for it gets 404.
        System.setProperty("update.url", server.url("version.ini"));
    }

    @After
    public void stop() {
        server.stop();
        if (main != null) {
            // main stays null when a test opens only the about screen.
            main.holder.running = false;
        }
    }

    /** Opens a screen with the server serving the text (nothing when null), and checks for an update. */
    Activity open(String text, boolean about) throws Exception {
        Path file = folder.getRoot().toPath().resolve("version.ini");
        // null deletes the file, so the server answers 404 and the fetch fails; writing replaces
        // what an earlier round of a loop served.
        if (text == null) {
            Files.deleteIfExists(file);
        } else {
            Files.writeString(file, text);
        }
        if (!about) {
            main = Robolectric.setupActivity(MainActivity.class);
            before = main.holder.dialog;
            return main;
        }
        aboutActivity activity = Robolectric.setupActivity(aboutActivity.class);
        // May be null when no dialog has shown yet, or a dialog left over from an earlier round.
        before = ShadowDialog.getLatestDialog();
        activity.binding.checkUpdate.performClick();
        return activity;
    }

    static AlertDialog awaitDialog(Dialog previous) throws InterruptedException {
        // Passing the current dialog waits for the one it opens, as the wechat test does with the
        // update dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String clip(Activity activity) {
        return ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets anything the click handler queued run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerBuildShowsUpdateDialogOnBothScreens() throws Exception {
        for (boolean about : new boolean[] {false, true}) {
            Activity activity = open(NEWER, about);
            AlertDialog dialog = awaitDialog(before);
            assertEquals("Version 1.1", shadowOf(dialog).getTitle().toString());
            assertEquals(activity.getString(R.string.update_content) + "a\nb", shadowOf(dialog).getMessage().toString());
            // Positive opens the download link in a viewer; negative, clicked on the same dialog
            // afterwards, copies the link and confirms with a toast.
            click(dialog, AlertDialog.BUTTON_POSITIVE);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://updates.example/a.apk", opened.getDataString());
            click(dialog, AlertDialog.BUTTON_NEGATIVE);
            assertEquals("https://updates.example/a.apk", clip(activity));
            assertEquals(activity.getString(R.string.title_copy_success), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wechatUpdateCopiesTheNameAndMustUpdateCannotBeCancelled() throws Exception {
        for (boolean about : new boolean[] {false, true}) {
            // With both flags on, the positive button leads to a second dialog that cannot be
            // cancelled, and that dialog's positive button copies wechatName.
            Activity activity = open(NEWER + "<wechat>true<wechat><mustUpdata>true<mustUpdata>", about);
            AlertDialog update = awaitDialog(before);
            click(update, AlertDialog.BUTTON_POSITIVE);
            AlertDialog wechat = awaitDialog(update);
            assertEquals(activity.getString(R.string.update_app), shadowOf(wechat).getTitle().toString());
            assertFalse(shadowOf(wechat).isCancelable());
            click(wechat, AlertDialog.BUTTON_POSITIVE);
            assertEquals("wx", clip(activity));
            assertEquals(activity.getString(R.string.wechat_go), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aboutSaysNewestForAnEqualOrMissingBuild() throws Exception {
        for (String text : new String[] {"<Build>1<Build>", "no build"}) {
            // Clears the previous round's toast, which would otherwise satisfy the wait at once.
            ShadowToast.reset();
            Activity activity = open(text, true);
            waitFor(() -> activity.getString(R.string.has_newest).equals(ShadowToast.getTextOfLatestToast()));
            // No new dialog: the latest is still whatever showed before the check.
            assertEquals(before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void mainShowsNothingForAnEqualBuildOrAFailedFetch() throws Exception {
        for (String text : new String[] {"<Build>1<Build>", null}) {
            open(text, false);
            // The absence of a dialog cannot be awaited, so this waits a fixed second for the
            // check to finish.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.holder.dialog, ShadowDialog.getLatestDialog());
        }
    }
}
