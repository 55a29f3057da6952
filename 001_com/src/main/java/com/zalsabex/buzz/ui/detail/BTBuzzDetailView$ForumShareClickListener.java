package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.data.share.ForumShareInfo;

/**
 * Opens the shared forum thread by its bar and thread id, as BarAPI.navigatePostView takes them;
 * where bars are off for the user's region, or the bar is of another country, it shows the
 * not-in-your-region notice instead.
 */
class BTBuzzDetailView$ForumShareClickListener
  implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    BarAPI.navigatePostView(view, item.getBarId(), item.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), item.getCountryCode());
  }

  final BTBuzzDetailView detailView;
  final ForumShareInfo item;

  BTBuzzDetailView$ForumShareClickListener(BTBuzzDetailView detailview, ForumShareInfo shareInfo)
  {
    super();
    detailView = detailview;
    item = shareInfo;
  }
}
