/*
 * Opens the profile of the tapped nearby user, passing the host's infoText and hideTime along with
 * a distance argument. A positive distance is multiplied by 1000 and truncated, so 0.25 becomes
 * 250; a zero or negative distance is sent as -1.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBUserGeoInfo;

final class UserClickListener implements View.OnClickListener {
    final LookAroundUserHost host;

    UserClickListener(LookAroundUserHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int distanceMeters;

        if (host.m_data.getDistance() > 0.0) {
            distanceMeters = (int) (host.m_data.getDistance() * 1000);
        } else {
            distanceMeters = -1;
        }
        BTUserInfoActivity.launchWithDistance(v.getContext(), host.m_data.getUserId(),
                2, host.infoText, distanceMeters, host.hideTime);
    }

}
