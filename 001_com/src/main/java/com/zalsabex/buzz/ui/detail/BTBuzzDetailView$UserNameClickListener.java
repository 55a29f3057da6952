/*
 * Handles a tap on the post author's name, using the post held by the detail view at the time of
 * the tap.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.view.View;

import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;

/**
 * Same routing as the author click: the profile for public accounts, the club page for club posts,
 * else the timeline.
 */
class BTBuzzDetailView$UserNameClickListener
  implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // Public account is tested first, so a post that is also from a club opens the profile.
    if (detailView.mItemInfo.isFromPublicAccount())
      BTUserInfoActivity.launch(detailView.getContext(), detailView.mItemInfo.getUserId());
    else if (detailView.mItemInfo.isFromClub())
    {
      // The club id comes from the held post.
      BTClubProfileActivity.showProfile(detailView.getContext(), detailView.mItemInfo.getClubId());
      return;
    } else
    {
      // Only this branch starts from the activity rather than the context.
      BTBuzzTimeLineActivity.showTimeLine(detailView.getActivity(), detailView.mItemInfo.getUserId());
      return;
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$UserNameClickListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
