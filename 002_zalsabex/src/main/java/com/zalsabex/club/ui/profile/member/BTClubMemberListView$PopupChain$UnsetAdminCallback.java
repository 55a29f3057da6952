package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.member.AdminRemoveRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Remove-admin confirm; sends the request on the confirming button (false).
 */
class BTClubMemberListView$PopupChain$UnsetAdminCallback implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$UnsetAdminCallback(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            this.chain.owner.startRequest(new AdminRemoveRequest(this.chain.owner.mClubInfo.getClubId(), this.chain.member.getUserId()));
        }
    }
}
