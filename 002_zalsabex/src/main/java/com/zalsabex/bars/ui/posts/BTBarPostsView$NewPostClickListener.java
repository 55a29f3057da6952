/*
 * On tap, fires a "new_post" event through the global dispatcher carrying the bar id and thread id
 * of the open thread, leaving the response to listeners of that event.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.veltenex.bus.core.Event;
import com.veltenex.bus.core.EventDispatcher;

class BTBarPostsView$NewPostClickListener implements View.OnClickListener
{
    final BTBarPostsView outer;

    BTBarPostsView$NewPostClickListener(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void onClick(final View view) {
        EventDispatcher.getInstance().fire("new_post", new Event(new BTBarPostsView$NewPostClick(this.outer.mThreadInfo.getBarId(), this.outer.mThreadInfo.getThreadId())));
    }
}
