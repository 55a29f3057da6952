/*
 * Reports a failed removal of a like by posting "delete_like_thread_failure" on the bus with the
 * thread id, then shows an error toast.
 */
package com.zalsabex.bars.ui.posts;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.hud.HudToast;

class BTBarPostsView$DeleteLikeFailureRunnable$ShowFailureRunnable
    implements Runnable
{

    final BTBarPostsView$DeleteLikeFailureRunnable failureRunnable;

    public void run()
    {
        // The thread id is read through the enclosing failure runnable's posts view when this
        // runs.
        EventBus2.getInstance().post("delete_like_thread_failure", new BusEvent(Long.valueOf(failureRunnable.postsView.mThreadInfo.getThreadId())));
        HudToast.show(com.zalsabex.bars.R.string.bt_bar_error_delete_like);
    }

    BTBarPostsView$DeleteLikeFailureRunnable$ShowFailureRunnable(BTBarPostsView$DeleteLikeFailureRunnable outer)
    {
        this.failureRunnable = outer;
    }
}
