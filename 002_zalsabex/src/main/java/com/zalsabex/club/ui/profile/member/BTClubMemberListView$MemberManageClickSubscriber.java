/*
 * When a member's manage action is clicked, the bus event carries that DBClubMember, and the
 * handler builds a popup chain for it and calls show(10).
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubMemberListView$MemberManageClickSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$MemberManageClickSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        new BTClubMemberListView$PopupChain(this.owner, (DBClubMember)busEvent.data).show(10);
    }
}
