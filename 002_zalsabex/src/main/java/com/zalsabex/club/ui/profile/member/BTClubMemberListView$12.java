package com.zalsabex.club.ui.profile.member;

/**
 * Timeout for mNetworkTimer: only hides the wait indicator, with no message and no request cancel.
 */
class BTClubMemberListView$12 implements Runnable
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$12(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void run() {
        this.this$0._hideOp();
    }
}
