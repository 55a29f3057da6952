package com.zalsabex.club.ui.profile;

import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

/**
 * Takes the location-picker result and copies it into the edit state.
 */
class BTClubProfileView$LocationResultCallback
    implements ActivityResultCallback
{

    final BTClubProfileView profileView;

    BTClubProfileView$LocationResultCallback(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void run(int i, Object obj)
    {
        // -1 is Activity.RESULT_OK. Cancelled picks leave the state unchanged.
        if (i == -1)
        {
            obj = (Intent)obj;
            profileView.mPoiName = ((Intent) (obj)).getStringExtra("POI_NAME");
            // Missing extras fall back to 0 and 0.0, which are stored as they are.
            profileView.mPoiid = ((Intent) (obj)).getLongExtra("POI_ID", 0L);
            profileView.mLanitude = ((Intent) (obj)).getDoubleExtra("POI_LATITUDE", 0.0D);
            profileView.mLongtitude = ((Intent) (obj)).getDoubleExtra("POI_LONGITUDE", 0.0D);
            profileView.mState.latitude = profileView.mLanitude;
            profileView.mState.longitude = profileView.mLongtitude;
            profileView.mState.location = profileView.mPoiName;
            profileView.mState.poiId = profileView.mPoiid;
            profileView.updateUI();
        }
    }
}
