/*
 * Opens the invite-friends screen for one club. inviteFriendForClub passes the club id in the
 * intent, and _onUIBuild reads it back and shows a BTClubInviteFriendsView for that club as the
 * whole content.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.profile.view.BTClubInviteFriendsView;

public class BTClubInviteFriendsActivity extends BTClubBaseActivity {
	private static final String CLUB_ID = "CLUB_ID";
    
    public static void inviteFriendForClub(Context context, int clubId) {
        Intent intent = new Intent(context,
        		BTClubInviteFriendsActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        Intent i = getIntent();
        super._onUIBuild(savedInstanceState);
        // An intent without the id gives club id 0.
        int clubId = i.getIntExtra(CLUB_ID, 0);
        BTClubInviteFriendsView view = new BTClubInviteFriendsView(this, clubId);
        setContentView(view);
    }
}
