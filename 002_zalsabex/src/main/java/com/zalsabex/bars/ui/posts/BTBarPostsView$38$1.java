package com.zalsabex.bars.ui.posts;

/**
 * Runs on the main thread. m_host is read without a null check.
 */
class BTBarPostsView$38$1
  implements Runnable
{
  final BTBarPostsView$38 listener;

  BTBarPostsView$38$1(BTBarPostsView$38 param38)
  {
    this.listener = param38;
  }
  
  @Override
  public void run()
  {
    this.listener.outer.m_host.bindData();
  }
}
