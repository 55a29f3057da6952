/*
 * Redraws the comment list when a comment-arrival event names the post shown here.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;

class BTBuzzDetailView$CommentArrivalListener extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    // The event data must be a Long equal to this post's item id; a post with id 42 refreshes only
    // for 42L. No host means no list to refresh yet.
    if (event == null || !(event.data instanceof Long) || ((Long)event.data).longValue() != detailView.mItemInfo.getItemId() || detailView.m_commentListViewHost == null)
      return;
    detailView.m_commentListViewHost.setData(detailView.mItemInfo.getReadonlyCommentList());
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$CommentArrivalListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
