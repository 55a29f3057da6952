/*
 * Runnable that hides the progress overlay of the posts view, reached through its enclosing
 * failure runnable, and shows the delete-comment failure toast.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.manager.hud.HudToast;

class BTBarPostsView$DeleteCommentFailureRunnable$ShowFailureRunnable implements Runnable
{
    final BTBarPostsView$DeleteCommentFailureRunnable parent;
    
    BTBarPostsView$DeleteCommentFailureRunnable$ShowFailureRunnable(final BTBarPostsView$DeleteCommentFailureRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        this.parent.postsView._hideOp();
        HudToast.show(R.string.bt_bar_delete_comment_failure);
    }
}
