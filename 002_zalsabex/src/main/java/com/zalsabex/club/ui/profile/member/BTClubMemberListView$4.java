package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Member, state or admin change: reloads club data and redraws the list and the role-based
 * actions.
 */
class BTClubMemberListView$4 extends MainThreadSubscriber
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$4(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.this$0._hideOp();
        this.this$0.mNetworkTimer.cancel();
        // A new BTClubInfo is built so roles and members are read again for the same club id.
        this.this$0.mClubInfo = new BTClubInfo(this.this$0.mClubInfo.getClubId());
        this.this$0.mAdapter.bindData();
        this.this$0.mAdapter.notifyDataSetChanged();
        this.this$0.setupActionBar();
    }
}
