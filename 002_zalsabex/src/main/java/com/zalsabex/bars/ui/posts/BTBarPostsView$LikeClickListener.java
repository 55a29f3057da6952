/*
 * When the like button is tapped, posts a "like_thread_clicked" bus event carrying the enclosing
 * view's thread id, leaving the like itself to the event's subscribers.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

class BTBarPostsView$LikeClickListener
    implements android.view.View.OnClickListener
{

    final BTBarPostsView postsView;

    public void onClick(View view)
    {
        BusEvent busEvent = new BusEvent();
        busEvent.data = Long.valueOf(postsView.mThreadInfo.getThreadId());
        EventBus2.getInstance().post("like_thread_clicked", busEvent);
    }

    BTBarPostsView$LikeClickListener(BTBarPostsView postsView)
    {
        this.postsView = postsView;
    }
}
