package com.zalsabex.buzz.ui.detail;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.veltenex.manager.ui.PageNavigator;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.util.ResourceUtil;

class BTBuzzDetailView$3 implements LinkClickListener
{

  @Override
  public void onLinkClicked(Context context, String s)
  {
    // -1 and false are passed straight to openLink; the loading text is the page's placeholder.
    PageNavigator.openLink(context, s, ResourceUtil.getString(R.string.hud_loading), -1, false);
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$3(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
