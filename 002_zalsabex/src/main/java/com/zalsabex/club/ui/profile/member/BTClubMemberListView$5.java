package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Member tapped for management; the event data must be a DBClubMember.
 */
class BTClubMemberListView$5 extends MainThreadSubscriber
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$5(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        // 10 is PopupChain.ASK_STEP, the action menu for this member.
        new BTClubMemberListView$PopupChain(this.this$0, (DBClubMember)busEvent.data).show(10);
    }
}
