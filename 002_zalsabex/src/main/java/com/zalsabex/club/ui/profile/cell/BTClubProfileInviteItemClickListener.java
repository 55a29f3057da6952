/*
 * Handles taps on the club invite row. It opens the friend-invite screen for the club held by the
 * host, then clears the stored new-invite flag. The club is read through the host's mClub field at
 * click time.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.profile.member.BTClubInviteFriendsActivity;

@SuppressWarnings("ConstantConditions")
class BTClubProfileInviteItemClickListener implements View.OnClickListener
{
    final BTClubProfileInviteItemHost host;
    final Context                     context;

    BTClubProfileInviteItemClickListener(BTClubProfileInviteItemHost host, Context context)
    {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        BTClubInviteFriendsActivity.inviteFriendForClub(context, host.mClub.getClubId());

            /*
             * Clear the new-invite flag once the invite screen has been opened.
             */
        boolean hasNew = LocalClubStorage.getInstance().getInviteNew();
        // The flag is only written when it is currently set, so repeated taps skip the store
        // write.
        if( hasNew )
        {
            LocalClubStorage.getInstance().setInviteNew(false);
        }

    }
}
