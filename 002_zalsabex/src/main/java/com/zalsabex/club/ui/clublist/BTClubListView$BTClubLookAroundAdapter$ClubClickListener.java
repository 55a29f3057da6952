package com.zalsabex.club.ui.clublist;

import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;

/**
 * A club row of the club list: opens that club's profile.
 */
class BTClubListView$BTClubLookAroundAdapter$ClubClickListener implements View.OnClickListener {

    final BTClubListView$BTClubLookAroundAdapter adapter;
    final BTClubInfo clubInfo;

    BTClubListView$BTClubLookAroundAdapter$ClubClickListener(BTClubListView$BTClubLookAroundAdapter adapter, BTClubInfo clubInfo) {
        this.adapter = adapter;
        this.clubInfo = clubInfo;
    }

    @Override
    public void onClick(View view) {
        BTClubProfileActivity.showProfile(view.getContext(), clubInfo.getClubId());
    }
}
