/*
 * Panel action set for any Google Play services status other than success or update-required. It
 * asks GooglePlayServicesUtil for the error intent for the stored status and sends it. If there is
 * no intent, it shows the generic error toast instead.
 */
package com.zalsabex.ui.view.settings.notification;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class RetryPlayServicesClickListener implements View.OnClickListener {
    RetryPlayServicesClickListener(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public void onClick(View arg0) {
        try {
            PendingIntent pi = GooglePlayServicesUtil.getErrorPendingIntent(this.owner.googlePlayStatus, this.owner.getActivity(), 1101);
            if (pi != null) {
                pi.send();
            } else {
                ToastManager.getInstance().showToastWithLogRes(R.string.label_google_play_service_error);
            }
        } catch (PendingIntent.CanceledException e) {
            // Cancellation is only logged.
            AppLog.logException(e);
        } 
    }
    
    private final BTSettingNotificationView owner;
}
