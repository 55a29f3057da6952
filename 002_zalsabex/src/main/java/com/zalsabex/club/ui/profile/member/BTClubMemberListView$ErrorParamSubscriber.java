/*
 * Runs on the main thread for another failed transfer event. It does the same three steps as the
 * duplicate handler: hide the wait overlay, cancel the network timer and show the transfer-failed
 * toast.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubMemberListView$ErrorParamSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$ErrorParamSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.owner._hideOp();
        this.owner.mNetworkTimer.cancel();
        ToastManager.getInstance().showToastRes(R.string.hud_club_transfer_ownership_failed);
    }
}
