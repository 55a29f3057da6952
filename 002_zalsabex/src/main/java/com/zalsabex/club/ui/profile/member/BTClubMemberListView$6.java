package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Transfer succeeded: leaves edit mode and reloads, since this user's role has changed.
 */
class BTClubMemberListView$6 extends MainThreadSubscriber
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$6(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.this$0._hideOp();
        this.this$0.mNetworkTimer.cancel();
        ToastManager.getInstance().showToastRes(R.string.hud_club_transfer_ownership_success);
        // Cleared before setupActionBar so the action bar comes back without the done button.
        this.this$0.isEdit = false;
        this.this$0.mClubInfo = new BTClubInfo(this.this$0.mClubInfo.getClubId());
        this.this$0.mAdapter.bindData();
        this.this$0.mAdapter.notifyDataSetChanged();
        this.this$0.setupActionBar();
    }
}
