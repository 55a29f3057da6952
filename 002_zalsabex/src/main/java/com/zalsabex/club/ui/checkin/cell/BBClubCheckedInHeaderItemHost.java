/*
 * Header cell for the checked-in section, built like the title cell with a layout resource only.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.view.View;

import com.zalsabex.club.R;

public class BBClubCheckedInHeaderItemHost extends BBClubCheckInBaseItemHost {
    protected int _getViewResId() {
        return R.layout.bb_club_check_in_header_item_host;
    }

    /**
     * Binds nothing; the view keeps its layout contents.
     */
    public void onBindData(View view) {

    }
}
