/*
 * Starts a notification-setting change: it shows progress, records the requested value and a fresh
 * request id, and sends the request.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.callsignal.RequestSender;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

final class NotificationSettingRequestListener extends MainThreadSubscriber {

    final BTBuddyRelateView owner;

    NotificationSettingRequestListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        if (evt != null) {
            owner._displayOp("", false);
            owner.notifyEnabled = (Boolean) evt.data;
            // A new id replaces the previous one before sending, so an ack for an earlier request
            // no longer matches.
            owner.pendingRequest = new RequestId();
            RequestSender.getInstance();
            RequestSender.changePluginNotification(owner.pendingRequest, "nf", owner.notifyEnabled);
        }
    }
}
