/*
 * Sends a tap on the post's author to a profile screen chosen by where the post came from: user
 * info for a public account, the club profile for a club post, and otherwise the author's buzz
 * timeline.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class AuthorProfileClickListener implements View.OnClickListener {

    AuthorProfileClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A public account post opens only the account's user info.
        if (view.buzzItem.isFromPublicAccount()) {
            BTUserInfoActivity.launch(view.getContext(), view.buzzItem.getUserId());
        }
        else if (view.buzzItem.isFromClub()) {
            BTClubProfileActivity.showProfile(view.getContext(), view.buzzItem.getClubId());
        } else {
            BTBuzzTimeLineActivity.start(view.getActivity(), view.buzzItem.getUserId());
        }
    }

    final BTBuzzDetailView view;
}
