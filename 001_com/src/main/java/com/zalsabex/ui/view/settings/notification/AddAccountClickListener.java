/*
 * Button action for when Google Play services need a signed-in account. It first asks
 * GooglePlayServicesUtil for an error-resolution intent for the view's stored status and sends it
 * if one exists. Otherwise it opens the system add-account screen, limited to the Google account
 * type, in a new task.
 */
package com.zalsabex.ui.view.settings.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class AddAccountClickListener implements View.OnClickListener {
    AddAccountClickListener(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public final void onClick(View arg0) {
        try {
            PendingIntent pi = GooglePlayServicesUtil.getErrorPendingIntent(this.owner.googlePlayStatus, this.owner.getActivity(), 1101);
            if (pi != null) {
                pi.send();                    
            } else {
                Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.google"});
                this.owner.getActivity().startActivity(intent);
            }
        } catch (PendingIntent.CanceledException e) {
            // A cancelled pending intent is only logged.
            AppLog.logException(e);
        } 
    }
    
    private final BTSettingNotificationView owner;
}
