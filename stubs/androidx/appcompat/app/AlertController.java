package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the app's shrunk AppCompat build: only the dialog parameters (b_2) that
 * dialog.DialogBuilder fills and turns into a framework AlertDialog.
 */
public final class AlertController {
    public static final class b_2 {
        public final Context a;
        /** Title and message. */
        public CharSequence d, f;
        /** First button's text and listener, then the second's. */
        public CharSequence g, i;
        public DialogInterface.OnClickListener h, j;
        public DialogInterface.OnCancelListener l;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
