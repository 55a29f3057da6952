package com.zalsabex.bars.ui.threads;

/**
 * Rebinds only when a host exists and there are sticky threads to show.
 */
class BTBarThreadsView$5$1 implements Runnable
{
  final BTBarThreadsView$5 this$1;

  BTBarThreadsView$5$1(BTBarThreadsView$5 subscriber) {
    this$1 = subscriber;
  }

  @Override
  public void run()
  {
    if ((this$1.this$0.getListHost() == null) || (this$1.this$0.mStickyThreads.isEmpty()))
      return;
    this$1.this$0.getListHost().bindData();
  }
}
