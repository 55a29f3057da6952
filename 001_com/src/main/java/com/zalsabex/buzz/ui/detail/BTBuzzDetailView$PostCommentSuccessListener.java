/*
 * Redraws the comment list after a comment is posted, from the comments the held post now has.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;

class BTBuzzDetailView$PostCommentSuccessListener extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    // Unlike the arrival listener, no item id check is made, so any posted comment refreshes this
    // list.
    if (event == null || event.data == null || detailView.m_commentListViewHost == null)
      return;
    detailView.m_commentListViewHost.setData(detailView.mItemInfo.getReadonlyCommentList());
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$PostCommentSuccessListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
