/*
 * Closes the detail page when a deletion event lists the shown post.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.message.IdListEvent;

class BTBuzzDetailView$PostsDeletedListener extends BusEventListener
{
  @Override
  public void onEvent(BusEvent event)
  {
    // A null or other event type fails instanceof and is ignored.
    if (event instanceof IdListEvent)
    {
      if (((IdListEvent)event).ids.contains(detailView.mItemInfo.getItemId()))
        detailView.finishActivity();
    }
  }

  BTBuzzDetailView$PostsDeletedListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }

  final BTBuzzDetailView detailView;
}
