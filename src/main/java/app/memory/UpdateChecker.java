/*
 * Response callback for an update request. It reads the body and pulls the version name, build
 * number and url tags. When the server build is higher than the installed versionCode, it posts an
 * UpdateResultRunnable to the MainActivity handler to show the dialog. Failures are ignored.
 */
package app.memory;

import android.content.pm.PackageInfo;

import com.magicalstory.MemoryKiller.MainActivity;

import util.TagExtractor;
import http.HttpResponse;
import net.ClipboardUtil;

import java.io.IOException;
import java.util.Objects;

public final class UpdateChecker implements ClipboardUtil.ResponseCallback {
    public final MainActivity activity;

    @Override
    public final void onFailure() {
    }

    public UpdateChecker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) throws IOException {
        String text = httpResponse.body.readText();
        String extractTag = TagExtractor.extractTag(text, "<version>", "<version>");
        String extractTag2 = TagExtractor.extractTag(text, "<Build>", "<Build>");
        // If extraction gives back the whole text, the build counts as 0; any other non-numeric
        // value makes parseInt throw NumberFormatException.
        if (extractTag2.equals(text)) {
            extractTag2 = "0";
        }
        int parseInt = Integer.parseInt(extractTag2);
        PackageInfo packageInfo = this.activity.packageInfo;
        Objects.requireNonNull(packageInfo);
        int i = packageInfo.versionCode;
        String extractTag3 = TagExtractor.extractTag(text, "<url>", "<url>");
        // Strictly greater: Build 12 against versionCode 10 posts the dialog, Build 10 does not.
        if (parseInt > i) {
            this.activity.handler.post(new UpdateResultRunnable(this, text, extractTag, extractTag3));
        }
    }
}
