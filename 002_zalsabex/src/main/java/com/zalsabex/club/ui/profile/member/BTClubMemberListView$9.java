package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * The club's member limit blocks the transfer; shown as a popup. The timer is cancelled before the
 * indicator is hidden, the reverse of other handlers.
 */
class BTClubMemberListView$9 extends MainThreadSubscriber
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$9(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.this$0.mNetworkTimer.cancel();
        this.this$0._hideOp();
        this.this$0.showPopupMessage(this.this$0.getActivity(), R.string.error_club_owner_transfer_member_full);
    }
}
