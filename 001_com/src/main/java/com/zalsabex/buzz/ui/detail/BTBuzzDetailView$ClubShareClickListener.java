/*
 * Opens the profile page of the club a shared club post points to.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.view.View;

import com.zalsabex.buzz.manager.BBClubShareInfo;

class BTBuzzDetailView$ClubShareClickListener
  implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // The club id comes from the share info given to the constructor, not from the detail view's
    // own post.
    BTClubProfileActivity.showProfile(detailView.getContext(), item.getClubId());
  }

  final BTBuzzDetailView detailView;
  final BBClubShareInfo item;

  BTBuzzDetailView$ClubShareClickListener(BTBuzzDetailView detailview, BBClubShareInfo shareInfo)
  {
    super();
    detailView = detailview;
    item = shareInfo;
  }
}
