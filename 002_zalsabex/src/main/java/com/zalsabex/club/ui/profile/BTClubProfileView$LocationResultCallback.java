package com.zalsabex.club.ui.profile;

import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

class BTClubProfileView$LocationResultCallback implements ActivityResultCallback
{
    final BTClubProfileView view;

    BTClubProfileView$LocationResultCallback(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * A result code of -1 is Activity.RESULT_OK; any other result leaves the state unchanged.
     */
    public void run(int resultCode, Object data)
    {
        if (resultCode == -1)
        {
            Intent intent = (Intent)data;
            this.view.mPoiName = intent.getStringExtra("POI_NAME");
            // Missing extras fall back to 0 for the id and coordinates.
            this.view.mPoiid = intent.getLongExtra("POI_ID", 0L);
            this.view.mLanitude = intent.getDoubleExtra("POI_LATITUDE", 0.0D);
            this.view.mLongtitude = intent.getDoubleExtra("POI_LONGITUDE", 0.0D);
            this.view.mState.latitude = this.view.mLanitude;
            this.view.mState.longitude = this.view.mLongtitude;
            this.view.mState.location = this.view.mPoiName;
            this.view.mState.poiId = this.view.mPoiid;
            this.view.updateUI();
        }
    }
}
