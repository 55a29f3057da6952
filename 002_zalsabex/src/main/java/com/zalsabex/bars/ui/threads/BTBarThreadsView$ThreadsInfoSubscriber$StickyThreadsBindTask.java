package com.zalsabex.bars.ui.threads;

/**
 * Rebinds only when a host exists and there are sticky threads to show.
 */
class BTBarThreadsView$ThreadsInfoSubscriber$StickyThreadsBindTask implements Runnable
{
  final BTBarThreadsView$ThreadsInfoSubscriber subscriber;

  BTBarThreadsView$ThreadsInfoSubscriber$StickyThreadsBindTask(BTBarThreadsView$ThreadsInfoSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void run()
  {
    if ((subscriber.threadsView.getListHost() == null) || (subscriber.threadsView.mStickyThreads.isEmpty()))
      return;
    subscriber.threadsView.getListHost().bindData();
  }
}
