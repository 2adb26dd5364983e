/*
 * Handles the update check response. It reads the body and compares its Build number with the
 * installed versionCode. If the build is newer it posts an UpdateDialogRunnable to the activity's
 * handler; otherwise it shows a snackbar saying the app is current. The same body text is handed
 * on so later steps can read further tags from it.
 */
package app.about;

import android.content.pm.PackageInfo;

import com.google.android.material.snackbar.Snackbar;
import com.magicalstory.MemoryKiller.R;
import com.magicalstory.MemoryKiller.about.aboutActivity;

import http.HttpResponse;
import net.ClipboardUtil;
import util.TagExtractor;

import java.io.IOException;
import java.util.Objects;

public final class UpdateCheckCallback implements ClipboardUtil.ResponseCallback {
    public final aboutActivity activity;

    public UpdateCheckCallback(aboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) throws IOException {
        String string = response.body.readText();

        String version = TagExtractor.extractTag(string, "<version>", "<version>");
        String buildreplace = TagExtractor.extractTag(string, "<Build>", "<Build>");

        // the extractor returns the whole text when the tag is missing
        buildreplace = buildreplace.equals(string) ? "0" : buildreplace;
        // A Build value that is not a plain integer makes parseInt throw NumberFormatException out
        // of onResponse.
        int buildVersions = Integer.parseInt(buildreplace);
        int currentVersionCode;
        PackageInfo packageInfo = this.activity.packageInfo;
        Objects.requireNonNull(packageInfo);
        currentVersionCode = packageInfo.versionCode;
        String url = TagExtractor.extractTag(string, "<url>", "<url>");

        // For example, Build 42 with versionCode 40 shows the dialog, while equal numbers count as
        // current.
        if (buildVersions > currentVersionCode) {
            this.activity.handler.post(new UpdateDialogRunnable(this, string, version, url));
        } else {
            String newestText = this.activity.getString(R.string.has_newest);
            Snackbar.make(this.activity.binding.root, newestText, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
    }
}
