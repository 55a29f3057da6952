package com.zalsabex.club.ui.profile.member;

import android.view.View;

class BTClubMemberListView$1 implements View.OnClickListener {
    final BTClubMemberListView this$0;

    BTClubMemberListView$1(final BTClubMemberListView this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void onClick(final View view) {
        // Back action closes the hosting activity rather than just this view.
        this.this$0.finishActivity();
    }
}
