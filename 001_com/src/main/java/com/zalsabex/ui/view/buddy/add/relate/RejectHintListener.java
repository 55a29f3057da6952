/*
 * Handles a reject event for a user. It either asks for confirmation through a reused popup or
 * removes the user at once, depending on a stored hint preference.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.PopupPrefs;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.RejectFriendPopup;
import com.veltenex.util.ResourceHelper;

final class RejectHintListener extends MainThreadSubscriber {
    final BTBuddyRelateView owner;

    RejectHintListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent e) {
        if (e != null) {
            // The payload is the user's Integer id. DeleteConfirmCallback reads it from
            // targetUserId after the popup closes.
            owner.targetUserId = (Integer) e.data;
            // The preference defaults to true, so the popup shows until the preference is set to
            // false.
            if (PopupPrefs.getInstance()._getBoolean("show_reject_friend_request_hint", true)) {
                if (owner.popup == null) {
                    owner.popup = new RejectFriendPopup(owner.getContext());
                }
                // Callback and button texts are set again on every show, because the popup
                // instance persists between events.
                owner.popup.setCallback(owner.confirmCallback);
                owner.popup.setCancelText(ResourceHelper.getString(R.string.bt_cancel).toUpperCase());
                owner.popup.setConfirmText(ResourceHelper.getString(R.string.bt_yes).toUpperCase());
                owner.popup.show(owner);
            } else {
                UserDatabase.getInstance().buddyDao.removeBuddy(owner.targetUserId);
                owner.listManager.reload();
            }
        }
    }
}
