/*
 * Dialog button handler that puts the update url, fixed at construction, on the system clipboard
 * as plain text and confirms with a short toast, reaching the MainActivity through UpdateChecker.
 */
package app.memory;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.magicalstory.MemoryKiller.MainActivity;
import com.magicalstory.MemoryKiller.R;

public final class CopyLinkListener implements DialogInterface.OnClickListener {
    public final UpdateChecker checker;
    public final String url;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UpdateChecker updateChecker = this.checker;
        String str = this.url;
        ((ClipboardManager) updateChecker.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("链接", str));
        MainActivity mainActivity = updateChecker.activity;
        Toast.makeText(mainActivity.context, mainActivity.getString(R.string.title_copy_success), Toast.LENGTH_SHORT).show();
    }

    public CopyLinkListener(UpdateChecker updateChecker, String str) {
        this.checker = updateChecker;
        this.url = str;
    }
}
