package com.zalsabex.bars.ui.posts;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.hud.HudToast;

class BTBarPostsView$8$1
    implements Runnable
{

    final BTBarPostsView$8 this$1;

    /**
     * Runs when creating a like fails: listeners get the thread id as a Long so they can roll
     * back, then a toast is shown.
     */
    public void run()
    {
        EventBus2.getInstance().post("create_like_thread_failured", new BusEvent(Long.valueOf(this$1.this$0.mThreadInfo.getThreadId())));
        HudToast.show(com.zalsabex.bars.R.string.bt_bar_error_msg_like_failure);
    }

    BTBarPostsView$8$1(BTBarPostsView$8 outer)
    {
        this$1 = outer;
    }
}
