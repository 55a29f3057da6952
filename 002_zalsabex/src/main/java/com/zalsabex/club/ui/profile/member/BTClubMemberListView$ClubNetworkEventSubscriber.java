package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Member, state or admin change: reloads club data and redraws the list and the role-based
 * actions.
 */
class BTClubMemberListView$ClubNetworkEventSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$ClubNetworkEventSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.owner._hideOp();
        this.owner.mNetworkTimer.cancel();
        // A new BTClubInfo is built so roles and members are read again for the same club id.
        this.owner.mClubInfo = new BTClubInfo(this.owner.mClubInfo.getClubId());
        this.owner.mAdapter.bindData();
        this.owner.mAdapter.notifyDataSetChanged();
        this.owner.setupActionBar();
    }
}
