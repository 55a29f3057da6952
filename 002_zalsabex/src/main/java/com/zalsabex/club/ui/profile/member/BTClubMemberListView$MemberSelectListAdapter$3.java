package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.club.ClubTransferRequest;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Confirm result for transfer mode; sends the transfer for the user last tapped.
 */
class BTClubMemberListView$MemberSelectListAdapter$3 implements ConfirmBoxCallback
{
    final BTClubMemberListView$MemberSelectListAdapter this$1;
    
    BTClubMemberListView$MemberSelectListAdapter$3(final BTClubMemberListView$MemberSelectListAdapter adapter) {
        this.this$1 = adapter;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        // The request is sent when b is false, so false marks the confirming button here.
        if (!b) {
            final TCPNetworkRequest request = new ClubTransferRequest(this.this$1.this$0.mClubInfo.getClubId(), this.this$1.userId);
            this.this$1.this$0.startRequest(request);
        }
    }
}
