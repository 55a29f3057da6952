package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

/**
 * Rebinds the host list on any event, success or failure.
 */
class BTBarThreadsView$GetCreatedThreadSubscriber extends BTBarEventUISubscriber
{
  final BTBarThreadsView threadsView;

  BTBarThreadsView$GetCreatedThreadSubscriber(BTBarThreadsView threadsView, BTBarSubscriberCommon.OnEventType onEventType)
  {
    super(onEventType);
    this.threadsView = threadsView;
  }

  @Override
  public void onNetworkEvent(ResponseEvent event)
  {
    threadsView.getListHost().bindData();
  }
}
