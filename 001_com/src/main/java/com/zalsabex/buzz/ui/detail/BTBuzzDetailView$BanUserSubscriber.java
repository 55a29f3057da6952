/*
 * Starts a ban: an Integer user id in the event becomes the pending ban target, sent to the buddy
 * cache under a new request id. The ack listener later matches on that id; other data is ignored.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.Subscriber;
import com.veltenex.model.RequestId;
import com.veltenex.imageloader.buddy.BuddyCache;

class BTBuzzDetailView$BanUserSubscriber implements Subscriber
{

  @Override
  public void onEvent(Event event)
  {
    if (event.data instanceof Integer)
    {
      // A fresh id per request lets the ack listener tell this answer apart from earlier ones.
      detailView.mBanRequestId = new RequestId();
      detailView.mToBanUser = ((Integer)event.data).intValue();
      BuddyCache.getInstance().requestBlacklist(detailView.mToBanUser, detailView.mBanRequestId);
    }
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$BanUserSubscriber(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
