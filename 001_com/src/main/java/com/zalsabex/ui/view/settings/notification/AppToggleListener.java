/*
 * Reacts to the main app-notification checkbox. It updates the in-memory flag, restyles the sound,
 * vibration and friend-request rows to match, and rewires their listeners. It then sends the new
 * state to the server together with the current do-not-disturb values. The notification preference
 * itself is written only when NotificationResponseListener sees the matching acknowledgement.
 */
package com.zalsabex.ui.view.settings.notification;

import android.view.View;
import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.model.RequestId;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.ViewHelper;

final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
    AppToggleListener(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        this.owner.settings.appNotificationEnabled = enabled;

        // Where alpha is supported (API 11 and later), the rows are dimmed to 0.3. Older versions
        // hide them with INVISIBLE instead, which keeps their layout space.
        if (GoogleServices.isApi11OrLater()) {
            ViewHelper.setAlpha(this.owner, R.id.notification_app_sound, owner.settings.appNotificationEnabled ? 1.0f : 0.3f);
            ViewHelper.setAlpha(this.owner, R.id.notification_app_vibrate, owner.settings.appNotificationEnabled ? 1.0f : 0.3f);
            ViewHelper.setAlpha(this.owner, R.id.notification_app_friend_request, !owner.settings.appNotificationEnabled ? 0.3f : 1.0f);
        } else {
            ViewHelper.setVisibility(this.owner, R.id.notification_app_sound_area, owner.settings.appNotificationEnabled ? View.VISIBLE
                    : View.INVISIBLE);
            ViewHelper.setVisibility(this.owner, R.id.notification_app_vibrate_area, owner.settings.appNotificationEnabled ? View.VISIBLE
                    : View.INVISIBLE);
            ViewHelper.setVisibility(this.owner, R.id.notification_app_friend_request_area, !owner.settings.appNotificationEnabled ? View.INVISIBLE
                    : View.VISIBLE);
        }
        // The rows are disabled as well as dimmed, so the child switches cannot be changed while
        // app notifications are off.
        ViewHelper.setEnabled(this.owner, R.id.notification_app_sound, owner.settings.appNotificationEnabled);
        ViewHelper.setEnabled(this.owner, R.id.notification_app_vibrate, owner.settings.appNotificationEnabled);
        ViewHelper.setEnabled(this.owner, R.id.notification_app_friend_request, owner.settings.appNotificationEnabled);

        // Child switches keep their stored checked state. They get their listener only while app
        // notifications are on, and null otherwise.
        ViewHelper.setCheckedWithListener(this.owner, R.id.notification_app_sound_area, R.id.notification_app_sound,
                NotificationPrefs.getInstance()._getBoolean("sound", true), owner.settings.appNotificationEnabled ? this.owner.soundListener : null);
        ViewHelper.setCheckedWithListener(this.owner, R.id.notification_app_vibrate_area, R.id.notification_app_vibrate,
                NotificationPrefs.getInstance()._getBoolean("vibration", true), owner.settings.appNotificationEnabled ? this.owner.vibrationListener : null);
        ViewHelper.setCheckedWithListener(this.owner, R.id.notification_app_friend_request_area, R.id.notification_app_friend_request,
                NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true),
                owner.settings.appNotificationEnabled ? this.owner.friendRequestListener : null);

        // A fresh id on every toggle means replies to earlier requests no longer equal
        // notifyRequest. The shared timeout timer is started again as well.
        this.owner.notifyRequest = new RequestId();
        RequestSender.getInstance().changeNotification(owner.settings.appNotificationEnabled, owner.settings.doNotDisturbEnabled,
                owner.settings.doNotDisturbFrom, owner.settings.doNotDisturbTo, 0, this.owner.notifyRequest);
        this.owner._displayOp("", false);
        this.owner.timeoutTimer.start();
    }

    private final BTSettingNotificationView owner;
}
