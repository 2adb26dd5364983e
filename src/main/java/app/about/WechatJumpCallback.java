/*
 * Callback for the dialog shown by UpdateDialogClickListener. Opening it shows a toast, copies the
 * wechatName tag from the response body to the clipboard, and then starts the com.tencent.mm
 * package if that package has a launch intent.
 */
package app.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.magicalstory.MemoryKiller.R;

import prompt.WeChatDialog;
import util.TagExtractor;

public final class WechatJumpCallback implements WeChatDialog.Callback {
    /**
     * Holds the full response body; the tag is extracted from it only when copying.
     */
    public final String wechatName;
    public final UpdateCheckCallback host;

    public WechatJumpCallback(UpdateCheckCallback host, String wechatName) {
        this.host = host;
        this.wechatName = wechatName;
    }

    @Override
    public void openWechat() {
        Toast.makeText(host.activity.context, host.activity.getString(R.string.wechat_go), Toast.LENGTH_SHORT).show();
        Intent intent = host.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

        ClipboardManager cm = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(host.activity.getString(R.string.wechat), TagExtractor.extractTag(wechatName, "<wechatName>", "<wechatName>"));
        cm.setPrimaryClip(mClipData);

        // The text is copied even when the package has no launch intent, and then nothing is
        // started.
        if (intent != null) {
            host.activity.startActivity(intent);
        }
    }

    @Override
    public void onWechatDismissed() {
    }
}
