package com.zalsabex.bars.ui.posts;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.hud.HudToast;

class BTBarPostsView$9$1
    implements Runnable
{

    final BTBarPostsView$9 this$1;

    /**
     * Runs when removing a like fails: the thread id is posted so listeners can restore the liked
     * state, then a toast is shown.
     */
    public void run()
    {
        EventBus2.getInstance().post("delete_like_thread_failure", new BusEvent(Long.valueOf(this$1.this$0.mThreadInfo.getThreadId())));
        HudToast.show(com.zalsabex.bars.R.string.bt_bar_error_delete_like);
    }

    BTBarPostsView$9$1(BTBarPostsView$9 outer)
    {
        this$1 = outer;
    }
}
