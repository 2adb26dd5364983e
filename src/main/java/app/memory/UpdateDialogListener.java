/*
 * Positive-button handler of the update dialog, carrying the flags and strings that
 * UpdateResultRunnable extracted from the server response.
 */
package app.memory;

import android.content.DialogInterface;

import com.magicalstory.MemoryKiller.MainActivity;
import com.magicalstory.MemoryKiller.R;

import net.ClipboardUtil;
import prompt.WeChatDialog;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final UpdateChecker checker;
    public final boolean mustUpdate;
    /**
     * Full response text, kept so WechatCopyListener can extract its own tag later.
     */
    public final String response;
    public final String url;
    public final boolean wechatMode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // In wechat mode a second dialog opens and gets the inverse of mustUpdate. Otherwise the
        // url is opened through ClipboardUtil.openLink.
        if (this.wechatMode) {
            MainActivity mainActivity = this.checker.activity;
            WeChatDialog.show(mainActivity.context, mainActivity.getString(R.string.update_app), this.checker.activity.getString(R.string.update_wechat), this.checker.activity.getString(R.string.goto_wechat), !this.mustUpdate, new WechatCopyListener(this.checker, this.response));
            return;
        }
        ClipboardUtil.openLink(this.checker.activity.context, this.url);
    }

    /**
     * Argument order is the wechat flag first, then the must-update flag, matching the call in
     * UpdateResultRunnable; swapping them would route the click by the must-update flag instead.
     */
    public UpdateDialogListener(UpdateChecker updateChecker, boolean z, boolean z2, String str, String str2) {
        this.checker = updateChecker;
        this.wechatMode = z;
        this.mustUpdate = z2;
        this.response = str;
        this.url = str2;
    }
}
