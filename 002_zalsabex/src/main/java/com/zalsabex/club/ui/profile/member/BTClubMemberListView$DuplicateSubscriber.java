/*
 * Runs on the main thread for one kind of failed ownership transfer: it hides the wait overlay,
 * cancels the network timer and shows the transfer-failed toast, leaving edit mode and club data
 * as they were.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubMemberListView$DuplicateSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$DuplicateSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.owner._hideOp();
        this.owner.mNetworkTimer.cancel();
        ToastManager.getInstance().showToastRes(R.string.hud_club_transfer_ownership_failed);
    }
}
