/*
 * Click handler with the same three-way choice as ProfileOpenClickListener. A public account opens
 * user info, a club opens the club profile, and otherwise the user id is posted as a timeline
 * navigation event. The public-account test comes first, so it wins over the club flag.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.core.event.BuzzEvents;

final class PublicAccountProfileClickListener implements View.OnClickListener {
    final BBDLBaseDailyItemView cell;

    PublicAccountProfileClickListener(final BBDLBaseDailyItemView cell) {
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
