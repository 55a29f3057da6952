package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.club.ClubTransferRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Transfer confirm from the action menu; sends the transfer for this chain's member.
 */
class BTClubMemberListView$PopupChain$TransferClubCallback implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$TransferClubCallback(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            this.chain.owner.startRequest(new ClubTransferRequest(this.chain.owner.mClubInfo.getClubId(), this.chain.member.getUserId()));
        }
    }
}
