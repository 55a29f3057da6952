/*
 * Opens the screen for inviting friends to a club. inviteFriendForClub puts the club id in the
 * intent, and _onUIBuild reads it back, defaulting to 0, before showing a BTClubInviteFriendsView.
 * Activity results go through the base handling first and are then passed on to
 * ActivityResultRouter.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.profile.view.BTClubInviteFriendsView;
import com.zalsabex.social.ActivityResultRouter;

public class BTClubInviteFriendsActivity extends BTClubBaseActivity
{
    private static final String CLUB_ID = "CLUB_ID";
    
    public static void inviteFriendForClub(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubInviteFriendsActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild( Bundle arg0 )
    {
        Intent intent = getIntent();
        super._onUIBuild( arg0 );
        // The intent is fetched before super._onUIBuild runs, but the id is only read after it.
        int clubId = intent.getIntExtra(CLUB_ID, 0);
        setContentView( new BTClubInviteFriendsView( this, clubId ) );
    }
    
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	ActivityResultRouter.getInstance().onActivityResult(this, requestCode, resultCode,data);
    }
}
