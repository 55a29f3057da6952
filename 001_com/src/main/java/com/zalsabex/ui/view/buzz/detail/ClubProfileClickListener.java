/*
 * Opens the club profile for the club item captured at construction, using the detail view's
 * context.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.dailylife.TransferableItem;

final class ClubProfileClickListener implements View.OnClickListener {

    ClubProfileClickListener(final BTBuzzDetailView view, final TransferableItem club) {
        this.view = view;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        // The value passed as the club id is the item's getCount() result.
        BTClubProfileActivity.showProfile(view.getContext(),
                club.getCount());
    }

    final TransferableItem club;
    final BTBuzzDetailView view;
}
