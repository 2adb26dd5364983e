/*
 * Copies an update link to the clipboard when a dialog button is pressed, then confirms with a
 * short toast. UpdateDialogRunnable attaches it as the update dialog's negative button.
 */
package app.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.magicalstory.MemoryKiller.R;

public final class CopyLinkClickListener implements DialogInterface.OnClickListener {
    public final String link;
    public final UpdateCheckCallback host;

    public CopyLinkClickListener(UpdateCheckCallback host, String link) {
        this.host = host;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager cm = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's label; the link itself is the copied text.
        ClipData mClipData = ClipData.newPlainText("链接", link);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(host.activity.context, host.activity.getString(R.string.title_copy_success), Toast.LENGTH_SHORT).show();
    }
}
