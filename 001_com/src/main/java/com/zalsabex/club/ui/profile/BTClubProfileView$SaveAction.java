package com.zalsabex.club.ui.profile;

import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.network.club.ClubUpdateRequest;
import com.veltenex.ui.control.ActionButton;

/**
 * Confirm button for edit mode. It saves changes, or just leaves edit mode when nothing was
 * modified.
 */
class BTClubProfileView$SaveAction extends ActionButton
{

    final BTClubProfileView profileView;

    BTClubProfileView$SaveAction(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public int getDrawable()
    {
        return R.drawable.ok_btn;
    }

    @Override
    public void doAction(View view)
    {
        if (profileView.mState.isModified)
        {
            if (profileView.mClubInfo.isCreateRejected())
            {
                // A poiId of -1 means no POI exists yet. The POI is created first, and its reply
                // handler then sends the create or update.
                if (profileView.mState.poiId == -1L)
                {
                    profileView.createPoi(profileView.mState.toBundle());
                } else
                {
                    ClubCreateRequest createRequest = new ClubCreateRequest(profileView.mClubId, profileView.mState.toBundle());
                    profileView.performRequest(createRequest);
                }
            } else
            if (profileView.mState.poiId == -1L)
            {
                profileView.createPoi(profileView.mState.toBundle());
            } else
            {
                ClubUpdateRequest updateRequest = new ClubUpdateRequest(profileView.mClubId, profileView.mState.toBundle());
                profileView.performRequest(updateRequest);
            }
        } else
        {
            profileView.mState.isInEditMode = false;
            profileView.updateUI();
        }
    }
}
