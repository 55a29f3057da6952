/*
 * Sends the friend-request notification choice to the server as a plugin setting. It first stores
 * the choice in the view's settings and shows the progress display. The preference is saved only
 * when NotificationResponseListener matches inviteRequest.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CompoundButton;

import com.veltenex.callsignal.RequestSender;
import com.veltenex.model.RequestId;

final class FriendRequestToggleListener implements CompoundButton.OnCheckedChangeListener {
    FriendRequestToggleListener(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.owner.settings.newFriendNotificationEnabled = checked;
        this.owner._displayOp("", false);
        this.owner.inviteRequest = new RequestId();
        RequestSender.getInstance().changePluginNotification(this.owner.inviteRequest, "nf", checked);
        this.owner.timeoutTimer.start();
    }

    private final BTSettingNotificationView owner;
}
