/*
 * Click handler that turns on the location privacy preference before asking the look-around view
 * to refresh if online, so the refresh sees the new setting.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.veltenex.media.PrivacyPrefs;

class LocationEnabledListener implements View.OnClickListener
{
    final BTLookAroundView lookAroundView;
    LocationEnabledListener(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onClick(View v)
    {
        PrivacyPrefs.getInstance()._setBoolean("location", true);
        lookAroundView.refreshIfOnline();
    }
}
