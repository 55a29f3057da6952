/*
 * Opens the profile behind a buzz item, checked in order. A public account item opens the user
 * info screen, a club item opens the club profile, and any other item opens that user's buzz
 * timeline.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class ProfileClickListener implements View.OnClickListener {
    final BTBuzzDetailView detailView;

    ProfileClickListener(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void onClick(View v) {
        if (detailView.buzzItem.isFromPublicAccount()) {
            // A public account item opens the user info screen and returns.
            BTUserInfoActivity.launch(detailView.getContext(), detailView.buzzItem.getUserId());
            return;
        }
        // Reached only for items that are not from a public account, so an item that is both goes
        // to user info.
        if (detailView.buzzItem.isFromClub()) {
            BTClubProfileActivity.showProfile(detailView.getContext(), detailView.buzzItem.getClubId());
            return;
        }
        BTBuzzTimeLineActivity.start(detailView.getActivity(), detailView.buzzItem.getUserId());
    }
}
