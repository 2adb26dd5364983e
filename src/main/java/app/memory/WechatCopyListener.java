/*
 * Callback of the second update dialog. Opening copies the wechatName tag from the saved response
 * to the clipboard and launches the app behind the hard-coded package; dismissal does nothing.
 */
package app.memory;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Toast;

import com.magicalstory.MemoryKiller.MainActivity;
import com.magicalstory.MemoryKiller.R;

import util.TagExtractor;
import prompt.WeChatDialog;

public final class WechatCopyListener implements WeChatDialog.Callback {
    public final UpdateChecker checker;
    public final String response;

    @Override
    public final void onWechatDismissed() {
    }

    @Override
    public final void openWechat() {
        MainActivity mainActivity = this.checker.activity;
        Toast.makeText(mainActivity.context, mainActivity.getString(R.string.wechat_go), Toast.LENGTH_SHORT).show();
        Intent launchIntentForPackage = this.checker.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        ((ClipboardManager) this.checker.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(this.checker.activity.getString(R.string.wechat), TagExtractor.extractTag(this.response, "<wechatName>", "<wechatName>")));
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // entry; then only the toast and the clipboard copy take effect.
        if (launchIntentForPackage != null) {
            this.checker.activity.startActivity(launchIntentForPackage);
        }
    }

    public WechatCopyListener(UpdateChecker updateChecker, String str) {
        this.checker = updateChecker;
        this.response = str;
    }
}
