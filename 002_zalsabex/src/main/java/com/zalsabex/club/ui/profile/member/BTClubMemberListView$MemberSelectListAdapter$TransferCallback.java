/*
 * Confirm-box callback that hands club ownership to the member whose id the select adapter holds
 * in userId. It builds a ClubTransferRequest from the owner's club id and that user, then passes
 * it to the view's startRequest.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.club.ClubTransferRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

class BTClubMemberListView$MemberSelectListAdapter$TransferCallback implements ConfirmBoxCallback
{
    final BTClubMemberListView$MemberSelectListAdapter adapter;
    
    BTClubMemberListView$MemberSelectListAdapter$TransferCallback(final BTClubMemberListView$MemberSelectListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        // Only a false button value sends the request; true does nothing.
        if (!b) {
            final TCPNetworkRequest request = new ClubTransferRequest(this.adapter.owner.mClubInfo.getClubId(), this.adapter.userId);
            this.adapter.owner.startRequest(request);
        }
    }
}
