/*
 * Confirm-box callback that makes the chain's member an admin. On a false button value it checks
 * the club's admin count before sending an AdminAddRequest.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.network.member.AdminAddRequest;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

class BTClubMemberListView$PopupChain$SetAdminCallback implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$SetAdminCallback(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        if (!b) {
            // Two admins is the limit: with 2 or more ids present, a max-admin toast shows and no
            // request is sent; with 1, the request goes out.
            if (this.chain.owner.mClubInfo.getAdminIds().size() >= 2) {
                ToastManager.getInstance().showMessage(R.string.text_error_club_max_admin);
            }
            else {
                this.chain.owner.startRequest(new AdminAddRequest(this.chain.owner.mClubInfo.getClubId(), this.chain.member.getUserId()));
            }
        }
    }
}
