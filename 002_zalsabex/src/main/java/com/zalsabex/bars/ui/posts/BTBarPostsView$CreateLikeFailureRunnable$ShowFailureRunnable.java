/*
 * Reports a failed like of the thread by posting "create_like_thread_failured" on the bus with the
 * thread id, then shows an error toast.
 */
package com.zalsabex.bars.ui.posts;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.hud.HudToast;

class BTBarPostsView$CreateLikeFailureRunnable$ShowFailureRunnable
    implements Runnable
{

    final BTBarPostsView$CreateLikeFailureRunnable failureRunnable;

    public void run()
    {
        // The thread id is read through the enclosing failure runnable's posts view when this
        // runs.
        EventBus2.getInstance().post("create_like_thread_failured", new BusEvent(Long.valueOf(failureRunnable.postsView.mThreadInfo.getThreadId())));
        HudToast.show(com.zalsabex.bars.R.string.bt_bar_error_msg_like_failure);
    }

    BTBarPostsView$CreateLikeFailureRunnable$ShowFailureRunnable(BTBarPostsView$CreateLikeFailureRunnable outer)
    {
        this.failureRunnable = outer;
    }
}
