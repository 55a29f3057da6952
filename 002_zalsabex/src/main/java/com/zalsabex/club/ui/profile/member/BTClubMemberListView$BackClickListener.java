package com.zalsabex.club.ui.profile.member;

import android.view.View;

class BTClubMemberListView$BackClickListener implements View.OnClickListener {
    final BTClubMemberListView owner;

    BTClubMemberListView$BackClickListener(final BTClubMemberListView view) {
        this.owner = view;
    }

    @Override
    public void onClick(final View view) {
        // Back action closes the hosting activity rather than just this view.
        this.owner.finishActivity();
    }
}
