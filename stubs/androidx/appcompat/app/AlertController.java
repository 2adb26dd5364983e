/*
 * Holds only these fields; AppCompat's AlertParams also holds icons, lists and views.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController: only the dialog parameters that dialog.DialogBuilder
 * fills and turns into a framework AlertDialog.
 */
public final class AlertController {
    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle, mMessage;
        public CharSequence mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
        public DialogInterface.OnCancelListener mOnCancelListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
