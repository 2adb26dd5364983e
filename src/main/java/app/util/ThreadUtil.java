/*
 * Throws IllegalStateException when called on any thread but the main one, including threads with
 * no looper.
 */
package app.util;

import android.os.Looper;

public final class ThreadUtil {
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
