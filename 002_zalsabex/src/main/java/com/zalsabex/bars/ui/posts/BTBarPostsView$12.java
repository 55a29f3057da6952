package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.veltenex.bus.core.Event;
import com.veltenex.bus.core.EventDispatcher;

class BTBarPostsView$12 implements View.OnClickListener
{
    final BTBarPostsView outer;

    BTBarPostsView$12(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        // Fires synchronously through the shared dispatcher with the bar and thread ids so a
        // listener can open the new-post screen.
        EventDispatcher.getInstance().fire("new_post", new Event(new BTBarPostsView$NewPostClick(this.outer.mThreadInfo.getBarId(), this.outer.mThreadInfo.getThreadId())));
    }
}
