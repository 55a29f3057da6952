package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Bad parameter reply to a transfer: same handling as other transfer failures, a toast only.
 */
class BTClubMemberListView$7 extends MainThreadSubscriber
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$7(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.this$0._hideOp();
        this.this$0.mNetworkTimer.cancel();
        ToastManager.getInstance().showToastRes(R.string.hud_club_transfer_ownership_failed);
    }
}
