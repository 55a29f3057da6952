/*
 * Title cell for the check-in list: it only names its layout resource.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.view.View;

import com.zalsabex.club.R;

public class BBClubCheckInTitleItemHost extends BBClubCheckInBaseItemHost {
    protected int _getViewResId() {
        return R.layout.bb_club_check_in_title_item_host_layout;
    }

    /**
     * Binds nothing, so the row keeps its layout contents.
     */
    public void onBindData(View view) {

    }
}
