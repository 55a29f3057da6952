/*
 * Static header row, added above the title only when the club is checked in; it inflates its
 * layout and binds nothing.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.view.View;

import com.zalsabex.club.R;

public class BBClubCheckedInHeaderItemHost extends
        BBClubCheckInBaseItemHost {

    @Override
    protected int _getViewResId() {
        return R.layout.bb_club_check_in_header_item_host;
    }
    
    @Override
    public void onBindData(View view) {
    }

}
