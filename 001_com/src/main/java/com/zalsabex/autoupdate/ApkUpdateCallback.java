/*
 * Handles the JSON that describes an available APK. When its app_version is above 359, it either
 * reminds the user to install a file that was already downloaded or hands the URL, name and
 * signature to BTAppUpdateService so it can fetch the file. The reminder time is kept in the
 * manager's stored int apk_update_reminder, so it lasts across calls and allows at most one
 * notification per delay window.
 */
package com.zalsabex.autoupdate;

import android.content.Intent;
import android.net.Uri;

import com.zalsabex.StringResources;
import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.download.JsonCallback;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.StoragePaths;
import com.veltenex.notify.NotificationDataBuilder;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

final class ApkUpdateCallback extends JsonCallback {
    
    final AppUpdateManager manager;
    
    ApkUpdateCallback(AppUpdateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    protected final void onJSonObject(JSONObject jsonObj) throws JSONException {
        // getInt and getString throw JSONException when a key is missing or has the wrong type;
        // onJSonObject passes it on, so nothing below runs.
        int version_code = jsonObj.getInt("app_version");
        if (version_code > 359) {
            String appUrl = jsonObj.getString("app_url");
            String app_name = jsonObj.getString("app_name");
            String sig = jsonObj.getString("app_sig");
            // The file's existence is the only sign that an earlier download finished, and the
            // path comes from app_name in the JSON, so a new name starts a new download.
            File f = new File(StoragePaths.getInstance().getDownloadTmpPath(app_name));
            if (f.exists()) {
                int lastReminder = manager._getInt("apk_update_reminder", 0);
                // seconds between two reminders
                int delay = 2 * 86400;
                if (BuildSwitches.debugMode) {
                    delay = 60;
                }
                
                // Example: with delay 172800 and a last reminder at 1,000,000 seconds, a
                // notification is posted only once the clock passes 1,172,800; the stored default
                // of 0 lets the first check pass.
                if (delay + lastReminder < TimeUtils.getCurrentSeconds()) {
                    // The time is stamped before the notification is built, so any later call
                    // within the window skips it.
                    manager._setInt("apk_update_reminder", TimeUtils.getCurrentSeconds());
                    NotificationHelper notifHelper = NotificationHelper.getInstance();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notifHelper.setListener(NotificationDataBuilder.create()
                            .setId(64).setType(11).setIntent(intent)
                            .setMessage(ResourceHelper.getString(StringResources.title_click_to_install))
                            .setStacked(false).setMetadata(f.getAbsolutePath())
                            .build());
                }
            } else {
                // Nothing is stored on this path; the reminder branch only runs on a later
                // callback, once a file exists at the same path.
                BTAppUpdateService.scheduleUpdate(AppInitializer.getApplication(), version_code, appUrl, app_name, sig, false);
            }
        }
    }
}
