/*
 * Builds and shows the update dialog from the response body posted by UpdateCheckCallback. It
 * reads the mustUpdata, wechat and message tags and titles the dialog with the version. The
 * positive button goes to UpdateDialogClickListener and the negative button to
 * CopyLinkClickListener, both with the same url.
 */
package app.about;

import com.magicalstory.MemoryKiller.R;

import dialog.DialogBuilder;
import text.VersionUtil;
import util.TagExtractor;

public final class UpdateDialogRunnable implements Runnable {
    public final String body, version, url;
    public final UpdateCheckCallback host;

    public UpdateDialogRunnable(UpdateCheckCallback host, String body, String version, String url) {
        this.host = host;
        this.body = body;
        this.version = version;
        this.url = url;
    }

    @Override
    public void run() {
        String mustUpdataValue = TagExtractor.extractTag(body, "<mustUpdata>", "<mustUpdata>");
        // Only the exact text true sets a flag; any other value, including other casing, gives
        // false.
        boolean mustUpdata = mustUpdataValue.equals("true");

        String wechat = TagExtractor.extractTag(body, "<wechat>", "<wechat>");
        boolean wechatFlag = wechat.equals("true");

        String message = TagExtractor.extractTag(body, "<message>", "<message>");
        DialogBuilder builder = new DialogBuilder(host.activity.context);

        builder.params.mTitle = VersionUtil.format("Version", version);
        // Each | in the message becomes a line break, so a|b shows as two lines.
        builder.params.mMessage = host.activity.getString(R.string.update_content) + message.replace("|", "\n");
        builder.params.mPositiveButtonText = host.activity.getString(R.string.title_update);
        builder.params.mPositiveButtonListener = new UpdateDialogClickListener(host, wechatFlag, mustUpdata, body, url);
        builder.params.mNegativeButtonText = host.activity.getString(R.string.title_copy);
        builder.params.mNegativeButtonListener = new CopyLinkClickListener(host, url);
        builder.create().show();
    }
}
