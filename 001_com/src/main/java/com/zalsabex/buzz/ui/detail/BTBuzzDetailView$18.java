package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.manager.ui.PageNavigator;

/**
 * Opens the page of a club shared in the post, with 0 as the third argument.
 */
class BTBuzzDetailView$18
  implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    PageNavigator.openClub(detailView.getContext(), item.getClubId(), 0);
  }

  final BTBuzzDetailView detailView;
  final BBClubShareInfo item;

  BTBuzzDetailView$18(BTBuzzDetailView detailview, BBClubShareInfo shareInfo)
  {
    super();
    detailView = detailview;
    item = shareInfo;
  }
}
