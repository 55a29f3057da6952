/*
 * Reloads the shown post after a comment deletion on it, so the list shows the comments that
 * remain.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;

class BTBuzzDetailView$CommentDeleteListener extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    if (event == null || !(event.data instanceof BBBuzzItemCommentResultMapping))
      return;
    long itemId = ((BBBuzzItemCommentResultMapping)event.data).itemId;
    // The mapping's item id must match the shown post; deletions on other posts are ignored.
    if (itemId == detailView.mItemInfo.getItemId())
    {
      // The post is fetched again from the item manager, replacing the held copy before its
      // comments are read.
      detailView.mItemInfo = BBBuzzItemManager.getInstance().getItem(itemId);
      detailView.m_commentListViewHost.setData(detailView.mItemInfo.getReadonlyCommentList());
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$CommentDeleteListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
