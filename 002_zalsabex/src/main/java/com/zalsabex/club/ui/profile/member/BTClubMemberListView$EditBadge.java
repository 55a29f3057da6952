/*
 * Action-bar badge that enters edit mode, the counterpart of the done badge: it sets the edit
 * flag, refreshes the list and rebuilds the action bar.
 */
package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.ui.control.Badge;

class BTClubMemberListView$EditBadge extends Badge
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$EditBadge(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void doAction(final View view) {
        this.owner.isEdit = true;
        // Marks the member-manage UI as no longer new in local storage once edit mode has been
        // opened.
        LocalClubStorage.getInstance().setMemberManageUInew(false);
        if (this.owner.mAdapter != null) {
            this.owner.mAdapter.notifyDataSetChanged();
        }
        this.owner.setupActionBar();
    }
    
    @Override
    public int getDrawable() {
        return R.drawable.new_post_icon;
    }
}
