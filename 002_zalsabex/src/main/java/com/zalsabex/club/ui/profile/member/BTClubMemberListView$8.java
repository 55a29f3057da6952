package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * The target has hit a club owner limit; a popup needing confirmation is shown instead of a toast.
 */
class BTClubMemberListView$8 extends MainThreadSubscriber
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$8(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.this$0._hideOp();
        this.this$0.mNetworkTimer.cancel();
        this.this$0.showPopupMessage(this.this$0.getActivity(), R.string.error_club_owner_transfer_owner_full);
    }
}
