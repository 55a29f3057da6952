/*
 * Base for event subscribers tied to the thread view, set up to fire for one request id, with a
 * reload flag that callers set through setReload.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;

abstract class BTBarThreadsView$LoadFreeSubscriber extends BTBarEventFreeSubscriber
{
  protected boolean reload;
  final BTBarThreadsView threadsView;

  public BTBarThreadsView$LoadFreeSubscriber(BTBarThreadsView threadsView)
  {
    super(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);
    this.threadsView = threadsView;
  }

  public void setReload(boolean reloadFlag)
  {
    reload = reloadFlag;
  }
}
