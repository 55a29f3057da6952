package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * The target has hit a club owner limit; a popup needing confirmation is shown instead of a toast.
 */
class BTClubMemberListView$LimitSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$LimitSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.owner._hideOp();
        this.owner.mNetworkTimer.cancel();
        this.owner.showPopupMessage(this.owner.getActivity(), R.string.error_club_owner_transfer_owner_full);
    }
}
