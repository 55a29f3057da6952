/*
 * Completes a notification-setting change: it matches a network ack to the pending request, stores
 * the requested value on success and tells the user the outcome.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.media.NotificationPrefs;

final class NotificationSettingAckListener extends MainThreadSubscriber {
    final BTBuddyRelateView owner;

    NotificationSettingAckListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        if (evt != null) {
            // The event must be a ResultEvent. Acks for other requests fail the id check and are
            // ignored.
            ResultEvent result = (ResultEvent) evt;
            if (owner.pendingRequest != null && owner.pendingRequest.equals(result.mRequestId)) {
                owner._hideOp();
                if (result.isSuccess()) {
                    // notifyEnabled was set by NotificationSettingRequestListener when it sent the
                    // request, so the saved value is the one requested.
                    NotificationPrefs.getInstance()._setBoolean("new_friend_notification", owner.notifyEnabled);
                    ToastManager.getInstance().showToastWithLogRes(owner.notifyEnabled ? R.string.hud_invite_notification_enabled : R.string.hud_invite_notification_disabled);
                } else {
                    ToastManager.getInstance().showToastRes(R.string.hud_error_network);
                }
                // Runs after success and failure alike, so the list reflects the stored preference
                // either way.
                owner.listManager.reload();
            }
        }
    }
}
