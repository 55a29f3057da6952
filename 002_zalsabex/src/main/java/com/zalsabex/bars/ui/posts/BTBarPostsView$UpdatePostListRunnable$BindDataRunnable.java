package com.zalsabex.bars.ui.posts;

class BTBarPostsView$UpdatePostListRunnable$BindDataRunnable
  implements Runnable
{
  final BTBarPostsView$UpdatePostListRunnable parent;

  BTBarPostsView$UpdatePostListRunnable$BindDataRunnable(BTBarPostsView$UpdatePostListRunnable parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run()
  {
    // m_host is checked again, since it may be cleared before this runs.
    if (this.parent.outer.m_host != null) {
      this.parent.outer.m_host.bindData();
    }
  }
}
