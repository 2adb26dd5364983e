/*
 * Positive button of the update dialog. When the response's wechat flag was true, it shows a
 * WeChatDialog whose jump callback receives the whole response body; otherwise it opens the update
 * link through ClipboardUtil.openLink.
 */
package app.about;

import android.content.DialogInterface;

import com.magicalstory.MemoryKiller.R;

import net.ClipboardUtil;
import prompt.WeChatDialog;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final String content, link;
    public final boolean wechatFlag, mustUpdate;
    public final UpdateCheckCallback host;

    public UpdateDialogClickListener(UpdateCheckCallback host, boolean wechatFlag, boolean mustUpdate, String content, String link) {
        this.host = host;
        this.wechatFlag = wechatFlag;
        this.mustUpdate = mustUpdate;
        this.content = content;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (wechatFlag) {
            // mustUpdate is passed negated as the fifth argument to WeChatDialog.show.
            WeChatDialog.show(host.activity.context, host.activity.getString(R.string.update_app), host.activity.getString(R.string.update_wechat)
                , host.activity.getString(R.string.goto_wechat), !mustUpdate, new WechatJumpCallback(host, content));
        } else {
            ClipboardUtil.openLink(host.activity.context, link);
        }
    }
}
