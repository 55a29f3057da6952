package com.zalsabex.autoupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.app.AppInitializer;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.util.TimeUtils;

/**
 * The answer to the new-version reminder: the next reminder counts from now, and OK opens the
 * program's page in the app store.
 */
final class ReminderListener implements PopupBaseCallback {
    final NewReleaseDialog dialog;

    ReminderListener(NewReleaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean cancel) {
        AppUpdateManager.getInstance()._setInt("new_release_app_last_reminder", TimeUtils.getCurrentSeconds());
        if (!cancel) {
            Context context = AppInitializer.getApplication();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app store is installed to open the page
            }
        }
    }
}
