/*
 * Opens a tapped link inside the post in the in-app web view.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import android.content.Context;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.util.ResourceUtil;

class BTBuzzDetailView$MessageLinkClickListener implements LinkClickListener
{

  @Override
  public void onLinkClick(Context context, String s)
  {
    // The page starts with the loading string as its title text; the last argument is passed as
    // given.
    BTWebViewActivity.startWithPaid(context, s, ResourceUtil.getString(R.string.hud_loading), -1);
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$MessageLinkClickListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
