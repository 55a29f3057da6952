package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.member.MemberRemoveRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;

/**
 * Remove-member confirm; sends the removal for this single member.
 */
class BTClubMemberListView$PopupChain$4 implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain this$1;
    
    BTClubMemberListView$PopupChain$4(final BTClubMemberListView$PopupChain chain) {
        this.this$1 = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            final ArrayList<Integer> list = new ArrayList<Integer>();
            // The request takes a list of user ids; only this member is in it.
            list.add(this.this$1.member.getUserId());
            this.this$1.owner.startRequest(new MemberRemoveRequest(this.this$1.owner.mClubInfo.getClubId(), list));
        }
    }
}
