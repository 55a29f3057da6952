/*
 * Click handler that sends a tap on the post's author avatar to the matching page, using the post
 * held by the detail view at the time of the tap.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.view.View;

import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;

/**
 * Opens the poster's page: a public account its profile, a club the club page, anyone else their
 * timeline.
 */
class BTBuzzDetailView$AvatarClickListener implements View.OnClickListener
{
    
    BTBuzzDetailView$AvatarClickListener(BTBuzzDetailView detailview)
    {
        super();
        detailView = detailview;
    }

    @Override
    public void onClick(View view)
    {
        // The checks run in order, so a post that is both from a public account and from a club
        // opens the profile. The timeline branch is the only one that starts from the activity
        // rather than the context.
        if(detailView.mItemInfo.isFromPublicAccount())
            BTUserInfoActivity.launch(detailView.getContext(), detailView.mItemInfo.getUserId());
        else if(detailView.mItemInfo.isFromClub())
            BTClubProfileActivity.showProfile(detailView.getContext(), detailView.mItemInfo.getClubId());
        else
            BTBuzzTimeLineActivity.showTimeLine(detailView.getActivity(), detailView.mItemInfo.getUserId());
    }

    /**
     * Read on each click, so a replaced mItemInfo is picked up.
     */
    final BTBuzzDetailView detailView;
}
