package com.zalsabex.buzz.ui.detail;

import com.veltenex.manager.social.UserListData;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;

class BTBuzzDetailView$26 extends BusEventListener
{

  @Override
  public void onEvent(BusEvent event)
  {
    // The data is assumed to be a UserListData. The page closes when the poster is removed from
    // the user list.
    if (event != null)
    {
      UserListData listData = (UserListData)event.data;
      if (listData.changeType == UserListData.TYPE_REMOVED && listData.userIds.contains(detailView.mItemInfo.getUserId()))
        detailView.finishActivity();
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$26(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
