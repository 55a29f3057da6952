/*
 * Handles the request button: it fires the friend-request popup event with a null argument, then
 * asks BuddyRequestLimiter again for the owning cell's fromId and updates the button from that
 * answer.
 */
package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.view.View;

import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.core.event.ChatUiEvents;

final class RequestClickListener implements View.OnClickListener {
    final FriendRequestView requestView;

    RequestClickListener(FriendRequestView requestView) {
        this.requestView = requestView;
    }

    @Override
    public final void onClick(View v) {
    	ChatUiEvents.getInstance().getFriendRequestPopup().fire(null);
        this.requestView.setActionEnabled(BuddyRequestLimiter.getInstance().isAllowed(this.requestView.owner.fromId));
    }
}
