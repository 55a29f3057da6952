package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainThread;

/**
 * Failure callback for comment deletion; it may run off the main thread, so it reposts its work
 * there.
 */
class BTBarPostsView$DeleteCommentFailureRunnable
  implements Runnable
{
  final BTBarPostsView postsView;

  BTBarPostsView$DeleteCommentFailureRunnable(BTBarPostsView postsView)
  {
    this.postsView = postsView;
  }

  @Override
  public void run()
  {
    // the failure handling touches the UI, so it runs on the main thread
    MainThread.getInstance().post(new BTBarPostsView$DeleteCommentFailureRunnable$ShowFailureRunnable(this));
  }
}
