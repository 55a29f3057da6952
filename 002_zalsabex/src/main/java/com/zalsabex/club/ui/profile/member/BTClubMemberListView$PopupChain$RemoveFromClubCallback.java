/*
 * Confirm-box callback that, on a false button value, removes the chain's member from the club by
 * sending a MemberRemoveRequest through the owner view.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.member.MemberRemoveRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;

class BTClubMemberListView$PopupChain$RemoveFromClubCallback implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$RemoveFromClubCallback(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            // The request takes a list of user ids, so the single member goes in a one-element
            // list.
            final ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(this.chain.member.getUserId());
            this.chain.owner.startRequest(new MemberRemoveRequest(this.chain.owner.mClubInfo.getClubId(), list));
        }
    }
}
