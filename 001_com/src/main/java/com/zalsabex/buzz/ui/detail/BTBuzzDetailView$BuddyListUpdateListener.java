package com.zalsabex.buzz.ui.detail;

import com.veltenex.core.event.IndexedSelection;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;

class BTBuzzDetailView$BuddyListUpdateListener extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    // The data is assumed to be an IndexedSelection. The page closes when the poster is among the
    // removed buddies (the multiple-mode selection).
    if (event != null)
    {
      IndexedSelection listData = (IndexedSelection)event.data;
      if (listData.selectedCount == IndexedSelection.MODE_MULTIPLE && listData.indices.contains(detailView.mItemInfo.getUserId()))
        detailView.finishActivity();
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$BuddyListUpdateListener(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
