package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.veltenex.network.event.base.NetworkEvent;

/**
 * Rebinds the host list on any event, success or failure.
 */
class BTBarThreadsView$4 extends BTBarEventUISubscriber
{
  final BTBarThreadsView this$0;

  BTBarThreadsView$4(BTBarThreadsView threadsView, BTBarSubscriberCommon$OnEventType onEventType)
  {
    super(onEventType);
    this$0 = threadsView;
  }

  @Override
  public void onNetworkEvent(NetworkEvent event)
  {
    this$0.m_host.bindData();
  }
}
