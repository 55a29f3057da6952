package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.network.member.AdminAddRequest;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Make-admin confirm. A club here holds at most 2 admins; with 2 already a message is shown and
 * nothing is sent.
 */
class BTClubMemberListView$PopupChain$1 implements ConfirmBoxCallback
{
    final BTClubMemberListView$PopupChain this$1;
    
    BTClubMemberListView$PopupChain$1(final BTClubMemberListView$PopupChain chain) {
        this.this$1 = chain;
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(final boolean b) {
        // false from the popup means confirmed, as in the other chain callbacks.
        if (!b) {
            if (this.this$1.owner.mClubInfo.getAdminIds().size() >= 2) {
                ToastManager.getInstance().showMessage(R.string.text_error_club_max_admin);
            }
            else {
                this.this$1.owner.startRequest(new AdminAddRequest(this.this$1.owner.mClubInfo.getClubId(), this.this$1.member.getUserId()));
            }
        }
    }
}
