/*
 * Switches the shown post to its server id once its posting succeeds, and reveals the delete and
 * comment buttons.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;

class BTBuzzDetailView$PostItemSuccessListener extends BusEventListener
{
  @Override
  public void onEvent(BusEvent event)
  {
    if (event == null || event.data == null)
    {
      return;
    }
    else
    {
      BBBuzzItemCommentResultMapping mapping = (BBBuzzItemCommentResultMapping) event.data;
      long requestID = mapping.requestId;
      long buzzID = mapping.itemId;
      // Matches when the shown post's item id equals the request id in the mapping; posts with
      // other ids are left alone.
      if (requestID == detailView.mItemInfo.getItemId())
      {
        // After this, the post carries the server's item id, so later events that use it match.
        detailView.mItemInfo.setItemId(buzzID);
        detailView.btnDelete.setVisibility(View.VISIBLE);
        detailView.layoutCommentButton.setVisibility(View.VISIBLE);
      }
      return;
    }
  }

  BTBuzzDetailView$PostItemSuccessListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }

  final BTBuzzDetailView detailView;
}
