/*
 * On tap, dispatches a "post_share_clicked" IDEvent asynchronously with the bar and thread ids of
 * the open thread and -1 as the third id.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.event.IDEvent;
import com.veltenex.bus.core.DispatchMode;
import com.veltenex.bus.core.EventDispatcher;

class BTBarPostsView$ShareClickListener implements View.OnClickListener
{
    final BTBarPostsView outer;

    BTBarPostsView$ShareClickListener(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void onClick(final View view) {
        EventDispatcher.dispatch("post_share_clicked", new IDEvent(this.outer.mThreadInfo.getBarId(), this.outer.mThreadInfo.getThreadId(), -1L), DispatchMode.ASYNC);
    }
}
