package com.zalsabex.bars.ui.threads;

/**
 * Runs f on the pull-refresh list if it still exists.
 */
class BTBarThreadsView$PullRefreshTask
  implements Runnable
{
  final BTBarThreadsView threadsView;

  BTBarThreadsView$PullRefreshTask(BTBarThreadsView threadsView)
  {
    this.threadsView = threadsView;
  }

  @Override
  public void run()
  {
    if (threadsView.mPullRefreshListView != null)
      threadsView.mPullRefreshListView.f();
  }
}
