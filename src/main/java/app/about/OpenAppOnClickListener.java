/*
 * Handles a tap on an entry in the app list. The entry matching this app's own name opens its
 * store page, launchable entries start the installed app, and any other entry has its url opened
 * through ClipboardUtil.openLink.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.magicalstory.MemoryKiller.about.ourAppsActivity.AppInfo;
import com.magicalstory.MemoryKiller.about.ourAppsActivity.AppViewHolder;

import net.ClipboardUtil;

public final class OpenAppOnClickListener implements View.OnClickListener {
    public final AppInfo app;
    public final AppViewHolder holder;

    public OpenAppOnClickListener(AppViewHolder holder, AppInfo app) {
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // Entries are matched by display name, not by package. If the own package name is empty,
        // nothing opens; if starting the store page throws, only a stack trace is printed.
        if (app.name.equals(holder.activity.ownAppName)) {
            // this app itself: open its store page
            String link = holder.activity.ownPackageName;
            try {
                if (!TextUtils.isEmpty(link)) {
                    Uri uri = Uri.parse("market://details?id=" + link);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (!TextUtils.isEmpty("")) {
                        intent.setPackage("");
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    holder.activity.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (app.launchable) {
                String packAge = app.packageName;
                Context mContext = holder.activity;
                PackageManager packageManager = mContext.getPackageManager();
                Intent intent = new Intent();
                intent = packageManager.getLaunchIntentForPackage(packAge);
                // getLaunchIntentForPackage returns null when the package has no launch intent,
                // for example when it is not installed, so a toast is shown instead of starting
                // anything.
                if (intent == null) {
                    Toast.makeText(mContext, "该应用未安装！", Toast.LENGTH_SHORT).show();
                } else {
                    mContext.startActivity(intent);
                }
            } else {
                String path = app.url;
                ClipboardUtil.openLink(holder.activity, path);
            }
        }
    }
}
