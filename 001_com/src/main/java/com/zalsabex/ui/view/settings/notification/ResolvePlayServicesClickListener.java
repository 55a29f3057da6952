/*
 * Button action for a user-recoverable Google Play services error. It wraps the view's stored
 * status in a ConnectionResult and sends its resolution intent when the result reports one.
 * Otherwise it shows a not-supported toast.
 */
package com.zalsabex.ui.view.settings.notification;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.google.android.gms.common.ConnectionResult;

final class ResolvePlayServicesClickListener implements View.OnClickListener {
    ResolvePlayServicesClickListener(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public final void onClick(View arg0) {
        ConnectionResult result = new ConnectionResult(this.owner.googlePlayStatus, null);
        try {
            if (result.hasResolution()) {
                result.getResolution().send();
            } else {
                ToastManager.getInstance().showToastWithLogRes(R.string.hud_not_support_for_google_play);
            }
        } catch (PendingIntent.CanceledException e) {
            // A cancelled pending intent is logged and nothing else happens.
            AppLog.logException(e);
        } 
    }
    
    private final BTSettingNotificationView owner;
}
