/*
 * Click handler that opens the poster's profile according to the item's source. A public account
 * opens user info, a club opens the club profile, and anything else posts a timeline navigation
 * event with the user id. The public-account test comes first, so an item flagged both ways opens
 * user info.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.core.event.BuzzEvents;

final class ProfileOpenClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    ProfileOpenClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        if (cell.itemInfo.isFromPublicAccount()) {
            BTUserInfoActivity.launch(cell.getContext(), cell.itemInfo.getUserId());
        } else if (cell.itemInfo.isFromClub()) {
            BTClubProfileActivity.showProfile(cell.getContext(), cell.itemInfo.getClubId());
        } else {
            BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().post(Integer.valueOf(cell.itemInfo.getUserId()));
        }
    }
}
