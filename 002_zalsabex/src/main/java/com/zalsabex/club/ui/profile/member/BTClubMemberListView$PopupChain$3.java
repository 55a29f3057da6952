package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.club.ClubTransferRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Transfer confirm from the action menu; sends the transfer for this chain's member.
 */
class BTClubMemberListView$PopupChain$3 implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain this$1;
    
    BTClubMemberListView$PopupChain$3(final BTClubMemberListView$PopupChain chain) {
        this.this$1 = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            this.this$1.owner.startRequest(new ClubTransferRequest(this.this$1.owner.mClubInfo.getClubId(), this.this$1.member.getUserId()));
        }
    }
}
