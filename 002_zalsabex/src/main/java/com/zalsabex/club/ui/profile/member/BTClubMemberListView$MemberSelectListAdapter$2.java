package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.orm.bean.DBClubMember;

/**
 * Row tap in transfer mode: remembers the member and asks to confirm the transfer.
 */
class BTClubMemberListView$MemberSelectListAdapter$2 implements View.OnClickListener
{
    final BTClubMemberListView$MemberSelectListAdapter this$1;
    final View val$userView;
    final DBClubMember val$member;
    
    BTClubMemberListView$MemberSelectListAdapter$2(final BTClubMemberListView$MemberSelectListAdapter adapter,
            final DBClubMember member, final View userView) {
        this.this$1 = adapter;
        this.val$member = member;
        this.val$userView = userView;
    }
    
    public void onClick(final View view) {
        // Stored on the adapter because callbackTransfer reads userId when confirmed; a later tap
        // replaces it.
        this.this$1.userId = this.val$member.getUserId();
        // val$userView, the tapped row, anchors the confirm popup.
        this.this$1.this$0.confirmTransfer(this.val$userView, this.this$1.userId, this.this$1.callbackTransfer);
    }
}
