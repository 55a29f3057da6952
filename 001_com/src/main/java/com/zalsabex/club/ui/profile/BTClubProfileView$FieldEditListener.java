package com.zalsabex.club.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationActivity;
import com.zalsabex.club.ui.level.BTClubLevelActivity;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.BusEventCallback;

/**
 * Applies an edited field, which arrives as a Pair of resource id and new value.
 */
class BTClubProfileView$FieldEditListener
    implements BusEventCallback
{

    final BTClubProfileView profileView;

    BTClubProfileView$FieldEditListener(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void fire(Object obj)
    {
        // The state is marked modified before the field is known. A rejected description clears
        // the flag again.
        profileView.mState.isModified = true;
        obj = (Pair)obj;
        if (((Integer)((Pair) (obj)).first).equals(BTClubProfileView.CLUB_NAME_RESOURCE_ID))
        {
            profileView.mState.name = (String)((Pair) (obj)).second;
        } else
        if (((Integer)((Pair) (obj)).first).equals(BTClubProfileView.CLUB_LOCATION_RESOURCE_ID))
        {
            obj = new Intent();
            ((Intent) (obj)).setClass(profileView.getContext(), BTClubCreateLocationActivity.class);
            // Location is picked in a separate activity. The result comes back under request code
            // 2321.
            profileView.getActivity().startActivityForResult(((Intent) (obj)), 2321);
        } else
        {
            if (((Integer)((Pair) (obj)).first).equals(BTClubProfileView.CLUB_DESCRIPTION_RESOURCE_ID))
            {
                // Descriptions shorter than 20 characters are rejected. For example, 19 characters
                // shows a toast and updateUI restores the display.
                if (((String)((Pair) (obj)).second).length() >= 20)
                {
                    profileView.mState.description = (String)((Pair) (obj)).second;
                    return;
                } else
                {
                    ToastHelper.showTextRes(R.string.hud_club_description_short);
                    profileView.mState.isModified = false;
                    profileView.updateUI();
                    return;
                }
            }
            if (((Integer)((Pair) (obj)).first).equals(BTClubProfileView.CLUB_LEVEL_RESOURCE_ID))
            {
                obj = new Intent();
                ((Intent) (obj)).setClass(profileView.getContext(), BTClubLevelActivity.class);
                Bundle bundle = new Bundle();
                // The level screen reads the club id from the CLUB_ID extra.
                bundle.putInt("CLUB_ID", profileView.mClubId);
                ((Intent) (obj)).putExtras(bundle);
                profileView.getContext().startActivity(((Intent) (obj)));
                return;
            }
        }
    }
}
