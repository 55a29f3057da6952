package com.zalsabex.bars.ui.posts;

/**
 * Runs on the main thread. m_host is read without a null check.
 */
class BTBarPostsView$ScrollToFloorRunnable$BindDataRunnable
  implements Runnable
{
  final BTBarPostsView$ScrollToFloorRunnable parent;

  BTBarPostsView$ScrollToFloorRunnable$BindDataRunnable(BTBarPostsView$ScrollToFloorRunnable parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run()
  {
    this.parent.outer.m_host.bindData();
  }
}
