/*
 * Action-bar badge that leaves edit mode: it clears the owner's edit flag, refreshes the list and
 * rebuilds the action bar.
 */
package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.ui.control.Badge;

class BTClubMemberListView$DoneBadge extends Badge
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$DoneBadge(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void doAction(final View view) {
        this.owner.isEdit = false;
        // The adapter may not exist yet, so the refresh is skipped instead of failing.
        if (this.owner.mAdapter != null) {
            this.owner.mAdapter.notifyDataSetChanged();
        }
        this.owner.setupActionBar();
    }
    
    @Override
    public int getDrawable() {
        return R.drawable.ok_btn;
    }
}
