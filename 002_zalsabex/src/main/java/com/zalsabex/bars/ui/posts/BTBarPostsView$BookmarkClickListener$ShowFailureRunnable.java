/*
 * When run, calls _hideOp on the posts view reached through the parent listener, then shows the
 * delete-comment failure string through ToastManager.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.data.chat.ToastManager;

class BTBarPostsView$BookmarkClickListener$ShowFailureRunnable
  implements Runnable
{
  /**
   * The only link to the outer view; run needs it to reach _hideOp.
   */
  final BTBarPostsView$BookmarkClickListener parent;

  BTBarPostsView$BookmarkClickListener$ShowFailureRunnable(BTBarPostsView$BookmarkClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    this.parent.outer._hideOp();
    ToastManager.getInstance().showToastWithLogRes(R.string.bt_bar_delete_comment_failure);
  }
}
