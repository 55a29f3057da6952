package com.zalsabex.bars.ui.threads;

/**
 * Runs f on the pull-refresh list if it still exists.
 */
class BTBarThreadsView$9
  implements Runnable
{
  final BTBarThreadsView this$0;

  BTBarThreadsView$9(BTBarThreadsView threadsView)
  {
    this$0 = threadsView;
  }

  @Override
  public void run()
  {
    if (this$0.mPullRefreshListView != null)
      this$0.mPullRefreshListView.f();
  }
}
