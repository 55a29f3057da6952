package com.zalsabex.bars.ui.posts;

class BTBarPostsView$39$1
  implements Runnable
{
  final BTBarPostsView$39 listener;

  BTBarPostsView$39$1(BTBarPostsView$39 param39)
  {
    this.listener = param39;
  }
  
  @Override
  public void run()
  {
    // m_host is checked again, since it may be cleared before this runs.
    if (this.listener.outer.m_host != null) {
      this.listener.outer.m_host.bindData();
    }
  }
}
