/*
 * Callers fill the public AlertParams before calling create. create copies only the title, the
 * message, both buttons with their listeners and the cancel listener into a platform
 * AlertDialog.Builder; any other parameter set in params is not carried over.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public final class DialogBuilder {
    public final AlertController.AlertParams params;

    public DialogBuilder(Context context) {
        this.params = new AlertController.AlertParams(context);
    }

    public AlertDialog create() {
        AlertController.AlertParams p = this.params;
        return new AlertDialog.Builder(p.mContext).setTitle(p.mTitle).setMessage(p.mMessage)
                .setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener)
                .setNegativeButton(p.mNegativeButtonText, p.mNegativeButtonListener)
                .setOnCancelListener(p.mOnCancelListener).create();
    }
}
