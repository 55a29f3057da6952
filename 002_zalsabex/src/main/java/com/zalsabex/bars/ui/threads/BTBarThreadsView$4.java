package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.NetworkEvent2;

/**
 * Rebinds the host list on any event, success or failure.
 */
class BTBarThreadsView$4 extends BTBarEventUISubscriber
{
  final BTBarThreadsView this$0;

  BTBarThreadsView$4(BTBarThreadsView threadsView, BTBarSubscriberCommon.OnEventType onEventType)
  {
    super(onEventType);
    this$0 = threadsView;
  }

  @Override
  public void onNetworkEvent(NetworkEvent2 event)
  {
    this$0.getListHost().bindData();
  }
}
