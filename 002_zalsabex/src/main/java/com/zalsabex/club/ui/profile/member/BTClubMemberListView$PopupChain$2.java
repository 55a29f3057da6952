package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.member.AdminRemoveRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Remove-admin confirm; sends the request on the confirming button (false).
 */
class BTClubMemberListView$PopupChain$2 implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain this$1;
    
    BTClubMemberListView$PopupChain$2(final BTClubMemberListView$PopupChain chain) {
        this.this$1 = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            this.this$1.owner.startRequest(new AdminRemoveRequest(this.this$1.owner.mClubInfo.getClubId(), this.this$1.member.getUserId()));
        }
    }
}
