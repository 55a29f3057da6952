/*
 * Static title row for the check-in list; it inflates its own layout and binds no data, so it
 * looks the same for every club.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.view.View;

import com.zalsabex.club.R;

public class BBClubCheckInTitleItemHost extends
        BBClubCheckInBaseItemHost {

    @Override
    protected int _getViewResId() {
        return R.layout.bb_club_check_in_title_item_host_layout;
    }
    
    @Override
    public void onBindData(View view) {
    }

}
