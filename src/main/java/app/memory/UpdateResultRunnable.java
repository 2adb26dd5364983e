/*
 * Builds and shows the update dialog once UpdateChecker has found a newer build; it is posted to
 * the MainActivity handler, so the dialog is created on that handler's thread. From the full
 * response it reads the must-update, wechat and message tags and titles the dialog with the
 * version name. It wires the positive button to UpdateDialogListener and the negative one to
 * CopyLinkListener with the url.
 */
package app.memory;

import androidx.appcompat.app.AlertController;

import text.VersionUtil;
import util.TagExtractor;
import dialog.DialogBuilder;
import com.magicalstory.MemoryKiller.R;

public final class UpdateResultRunnable implements Runnable {
    public final UpdateChecker checker;
    public final String response;
    public final String url;
    public final String versionName;

    @Override
    public final void run() {
        UpdateChecker updateChecker = this.checker;
        String str = this.response;
        String str2 = this.versionName;
        String str3 = this.url;
        // Both flags are true only for the exact lowercase text true; a missing tag, True or 1 all
        // give false.
        boolean equals = TagExtractor.extractTag(str, "<mustUpdata>", "<mustUpdata>").equals("true");
        boolean equals2 = TagExtractor.extractTag(str, "<wechat>", "<wechat>").equals("true");
        String extractTag = TagExtractor.extractTag(str, "<message>", "<message>");
        DialogBuilder dialogBuilder = new DialogBuilder(updateChecker.activity.context);
        AlertController.AlertParams params = dialogBuilder.params;
        params.mTitle = VersionUtil.format("Version", str2);
        StringBuilder sb = new StringBuilder();
        sb.append(updateChecker.activity.getString(R.string.update_content));
        // The message uses | as a line separator: Fix A|Fix B is shown as two lines after the
        // update_content prefix.
        sb.append(extractTag.replace("|", "\n"));
        params.mMessage = sb.toString();
        String string = updateChecker.activity.getString(R.string.title_update);
        UpdateDialogListener updateDialogListener = new UpdateDialogListener(updateChecker, equals2, equals, str, str3);
        params.mPositiveButtonText = string;
        params.mPositiveButtonListener = updateDialogListener;
        String string2 = updateChecker.activity.getString(R.string.title_copy);
        CopyLinkListener copyLinkListener = new CopyLinkListener(updateChecker, str3);
        params.mNegativeButtonText = string2;
        params.mNegativeButtonListener = copyLinkListener;
        dialogBuilder.create().show();
    }

    public UpdateResultRunnable(UpdateChecker updateChecker, String str, String str2, String str3) {
        this.checker = updateChecker;
        this.response = str;
        this.versionName = str2;
        this.url = str3;
    }
}
