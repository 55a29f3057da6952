/*
 * Applies an edit to one club profile field, given as a pair of the field's resource id and its
 * new value. Name and description are written into the shared state. Location and level open
 * separate activities, and the location screen is started for a result with request code 2321.
 */
package com.zalsabex.club.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationActivity;
import com.zalsabex.club.ui.level.BTClubLevelActivity;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.EventCallback;

class ProfileFieldListener implements EventCallback {
    final BTClubProfileView view;
    ProfileFieldListener(BTClubProfileView view1) {
        view = view1;
    }

    public void fire(Object obj)
    {
        // The modified flag is set before dispatch; only the short-description branch clears it
        // again.
        view.mState.isModified = true;
        Pair pair = (Pair)obj;
        if(((Integer)pair.first).equals(BTClubProfileView.CLUB_NAME_RESOURCE_ID))
        {
            view.mState.name = (String)pair.second;
        } else
        if(((Integer)pair.first).equals(BTClubProfileView.CLUB_LOCATION_RESOURCE_ID))
        {
            obj = new Intent();
            ((Intent) (obj)).setClass(view.getContext(), BTClubCreateLocationActivity.class);
            view.getActivity().startActivityForResult(((Intent) (obj)), 2321);
        } else
        if(((Integer)pair.first).equals(BTClubProfileView.CLUB_DESCRIPTION_RESOURCE_ID))
        {
            // Descriptions under 20 characters are rejected. For example, 19 characters shows a
            // toast, clears the modified flag and redraws the UI, while 20 characters are stored.
            if(((String)pair.second).length() >= 20)
            {
                view.mState.description = (String)pair.second;
            } else
            {
                HudToast.show(R.string.hud_club_description_short);
                view.mState.isModified = false;
                view.updateUI();
            }
        } else
        if(((Integer)pair.first).equals(BTClubProfileView.CLUB_LEVEL_RESOURCE_ID))
        {
            obj = new Intent();
            ((Intent) (obj)).setClass(view.getContext(), BTClubLevelActivity.class);
            Bundle bundle = new Bundle();
            // The level screen receives the club id in a bundle under the CLUB_ID key.
            bundle.putInt("CLUB_ID", view.mClubId);
            ((Intent) (obj)).putExtras(bundle);
            view.getContext().startActivity(((Intent) (obj)));
        }
    }
}
