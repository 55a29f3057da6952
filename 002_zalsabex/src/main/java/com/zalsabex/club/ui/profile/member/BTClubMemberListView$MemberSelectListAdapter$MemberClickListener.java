package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.orm.bean.DBClubMember;

/**
 * Row tap in transfer mode: remembers the member and asks to confirm the transfer.
 */
class BTClubMemberListView$MemberSelectListAdapter$MemberClickListener implements View.OnClickListener
{
    final BTClubMemberListView$MemberSelectListAdapter adapter;
    final View userView;
    final DBClubMember member;
    
    BTClubMemberListView$MemberSelectListAdapter$MemberClickListener(final BTClubMemberListView$MemberSelectListAdapter adapter,
            final DBClubMember member, final View userView) {
        this.adapter = adapter;
        this.member = member;
        this.userView = userView;
    }
    
    public void onClick(final View view) {
        // Stored on the adapter because callbackTransfer reads userId when confirmed; a later tap
        // replaces it.
        this.adapter.userId = this.member.getUserId();
        // userView, the tapped row, anchors the confirm popup.
        this.adapter.owner.confirmTransfer(this.userView, this.adapter.userId, this.adapter.callbackTransfer);
    }
}
