package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.ui.control.Badge;

/**
 * Done button: leaves edit mode and restores the edit button.
 */
class BTClubMemberListView$3 extends Badge
{
    final BTClubMemberListView this$0;
    
    BTClubMemberListView$3(final BTClubMemberListView view) {
        this.this$0 = view;
    }
    
    public void doAction(final View view) {
        this.this$0.isEdit = false;
        // Null check because this can run before onViewInit sets the adapter.
        if (this.this$0.mAdapter != null) {
            this.this$0.mAdapter.notifyDataSetChanged();
        }
        this.this$0.setupActionBar();
    }
    
    @Override
    public int getDrawable() {
        return R.drawable.ok_btn;
    }
}
