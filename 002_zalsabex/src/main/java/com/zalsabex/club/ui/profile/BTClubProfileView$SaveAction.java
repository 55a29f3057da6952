package com.zalsabex.club.ui.profile;

import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.network.club.ClubUpdateRequest;
import com.veltenex.ui.control.Badge;

class BTClubProfileView$SaveAction extends Badge
{
    final BTClubProfileView view;

    BTClubProfileView$SaveAction(BTClubProfileView view)
    {
        this.view = view;
    }

    public int getDrawable()
    {
        return R.drawable.ok_btn;
    }

    /**
     * With no changes this only leaves edit mode; otherwise it saves and stays in edit mode until
     * the request completes.
     */
    public void doAction(View v)
    {
        if (this.view.mState.isModified)
        {
            if (this.view.mClubInfo.isCreateRejected())
            {
                // A place id of -1 means no place exists yet, so one is created first and the save
                // continues when its result arrives.
                if (this.view.mState.poiId == -1L)
                {
                    this.view.createPoi(this.view.mState.toBundle());
                    return;
                }
                ClubCreateRequest createRequest = new ClubCreateRequest(this.view.mClubId, this.view.mState.toBundle());
                this.view.performRequest(createRequest);
                return;
            }
            if (this.view.mState.poiId == -1L)
            {
                this.view.createPoi(this.view.mState.toBundle());
                return;
            }
            ClubUpdateRequest updateRequest = new ClubUpdateRequest(this.view.mClubId, this.view.mState.toBundle());
            this.view.performRequest(updateRequest);
            return;
        }
        this.view.mState.isInEditMode = false;
        this.view.updateUI();
    }
}
