package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.ui.control.Badge;

/**
 * Edit button: turns on edit mode and clears the "new" badge for good.
 */
class BTClubMemberListView$2 extends Badge
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$2(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void doAction(final View view) {
        this.this$0.isEdit = true;
        // Stored locally, so the badge stays gone on later visits.
        LocalClubStorage.getInstance().setMemberManageUInew(false);
        if (this.this$0.mAdapter != null) {
            this.this$0.mAdapter.notifyDataSetChanged();
        }
        // Rebuilds the action bar so the done button replaces this one.
        this.this$0.setupActionBar();
    }
    
    @Override
    public int getDrawable() {
        return R.drawable.new_post_icon;
    }
}
