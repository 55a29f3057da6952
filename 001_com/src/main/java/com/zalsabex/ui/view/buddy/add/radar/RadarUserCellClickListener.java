/*
 * On a row click, opens BTUserInfoActivity for the row's user with the distance and info text,
 * then stores the row's geo data through UserInfoManager.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.media.UserInfoManager;

final class RadarUserCellClickListener implements View.OnClickListener {
    final RadarUserCell cell;

    RadarUserCellClickListener(RadarUserCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        // The distance stays -1 unless it is positive. Otherwise it is multiplied by 1000 and
        // truncated, so 1.2345 gives 1234.
        int distance = -1;
        if (this.cell.m_data.getDistance() > 0.0d) {
            distance = (int) (this.cell.m_data.getDistance() * 1000.0d);
        }
        BTUserInfoActivity.launchWithDistance(view.getContext(), this.cell.m_data.getUserId(), 11,
                this.cell.infoText, distance, true);
        UserInfoManager.getInstance().saveGeoInfo(this.cell.m_data);
    }
}
