package com.zalsabex.club.ui.profile.member;

/**
 * Timeout for mNetworkTimer: only hides the wait indicator, with no message and no request cancel.
 */
class BTClubMemberListView$NetworkTimeoutTask implements Runnable
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$NetworkTimeoutTask(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void run() {
        this.owner._hideOp();
    }
}
