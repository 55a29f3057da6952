/*
 * Completes the view's server requests by matching each acknowledgement against the two pending
 * RequestIds. Either match hides the progress display, cancels the shared timer, and saves both
 * the app-notification and friend-request flags from the in-memory settings. A value set by the
 * other toggle is therefore stored too.
 */
package com.zalsabex.ui.view.settings.notification;

import com.zalsabex.app.mm.R;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.util.ResourceHelper;

final class NotificationResponseListener implements Listener {
    NotificationResponseListener(BTSettingNotificationView owner) { this.owner = owner; }
    
    @Override
    public final void fire(Object eventData) {
        // A reply to the app-notification request also posts the system-notification-changed event
        // and calls isDoNotDisturbActive, whose result is not used.
        if (this.owner.notifyRequest != null && this.owner.notifyRequest.equals(eventData)) {
            this.owner._hideOp();
            this.owner.timeoutTimer.cancel();
            NotificationPrefs.getInstance()._setBoolean("notification", this.owner.settings.appNotificationEnabled);
            NotificationPrefs.getInstance()._setBoolean("new_friend_notification", this.owner.settings.newFriendNotificationEnabled);
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_configuration_saved));
            ChatEvents.getInstance().getSystemNotificationChanged().post(null);
            NotificationPrefs.getInstance().isDoNotDisturbActive();
        } else if (this.owner.inviteRequest != null && this.owner.inviteRequest.equals(eventData)) {
            this.owner._hideOp();
            this.owner.timeoutTimer.cancel();
            NotificationPrefs.getInstance()._setBoolean("notification", this.owner.settings.appNotificationEnabled);
            NotificationPrefs.getInstance()._setBoolean("new_friend_notification", this.owner.settings.newFriendNotificationEnabled);
            ToastManager.getInstance().showToastWithLogRes(
                    this.owner.settings.newFriendNotificationEnabled ? R.string.hud_invite_notification_enabled
                            : R.string.hud_invite_notification_disabled);
        }
    }

    private final BTSettingNotificationView owner;
}
