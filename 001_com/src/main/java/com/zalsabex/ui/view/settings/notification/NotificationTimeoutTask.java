/*
 * Runs when a server request from the notification screen gets no acknowledgement before the timer
 * fires. It hides the progress display and shows a no-response toast. It then reloads every
 * setting from NotificationPrefs, with the same defaults as refreshUi, and redraws, so the
 * switches return to their last saved state.
 */
package com.zalsabex.ui.view.settings.notification;

import com.zalsabex.app.mm.R;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.data.chat.ToastManager;

final class NotificationTimeoutTask implements Runnable {
    NotificationTimeoutTask(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public final void run() {
        this.owner._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
        this.owner.settings.appNotificationEnabled = NotificationPrefs.getInstance()._getBoolean("notification", true);
        this.owner.settings.doNotDisturbEnabled = NotificationPrefs.getInstance()._getBoolean("donotdisturb", false);
        this.owner.settings.newFriendNotificationEnabled = NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true);
        this.owner.settings.doNotDisturbFrom = NotificationPrefs.getInstance().getDoNotDisturbFrom();
        this.owner.settings.doNotDisturbTo = NotificationPrefs.getInstance().getDoNotDisturbTo();
        this.owner.refreshUi();
    }

    private final BTSettingNotificationView owner;
}
