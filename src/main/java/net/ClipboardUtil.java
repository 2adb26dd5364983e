/*
 * A shared instance issues plain GET requests, each on a new thread of its own. It reports the
 * body as an HttpResponse, or a failure, through ResponseCallback. openLink hands a url to
 * whatever app handles ACTION_VIEW.
 */
package net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class ClipboardUtil {
    private static final ClipboardUtil instance = new ClipboardUtil();

    public interface ResponseCallback {
        void onResponse(HttpResponse httpResponse) throws IOException;

        void onFailure();
    }

    public static ClipboardUtil getInstance() {
        return instance;
    }

    /** GETs the url on a background thread; the callback runs on that thread. */
    public void request(String url, ResponseCallback callback) {
        new Thread(() -> {
            String text;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } finally {
                    // Runs after the stream is closed, whether or not reading succeeded.
                    connection.disconnect();
                }
            } catch (IOException e) {
                callback.onFailure();
                return;
            }
            // An IOException thrown by onResponse is only printed; it never turns into onFailure.
            try {
                callback.onResponse(new HttpResponse(text));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
