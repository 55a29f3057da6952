package com.zalsabex.club.ui.clublist;

import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.veltenex.ui.control.Badge;

/**
 * The action bar's add button of the club list: opens club creation.
 */
class BTClubListView$CreateClubAction extends Badge {

    final BTClubListView owner;

    BTClubListView$CreateClubAction(BTClubListView v) {
        owner = v;
    }

    @Override
    public int getDrawable() {
        return R.drawable.add_circle_btn;
    }

    @Override
    public void doAction(View sender) {
        owner.startActivity(BTClubCreateActivity.class);
    }
}
