/*
 * Shows a titled message with one button. Clicking the button calls openWechat and dismisses the
 * dialog without cancelling it. Cancelling by back or by an outside touch, allowed only when
 * cancelable is true, calls onWechatDismissed.
 */
package prompt;

import android.app.AlertDialog;
import android.content.Context;

public final class WeChatDialog {
    public interface Callback {
        void openWechat();

        void onWechatDismissed();
    }

    public static void show(Context context, String title, String message, String button, boolean cancelable, Callback callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, (dialog, which) -> callback.openWechat())
                .setCancelable(cancelable).setOnCancelListener(dialog -> callback.onWechatDismissed()).show();
    }
}
