package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.PostLikeSuccessEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Refreshes the like button only for PostLikeSuccessEvent; every other event on this listener is
 * ignored.
 */
class BTBarPostsView$52 extends EventSubscriber
{
    final com.zalsabex.bars.ui.posts.BTBarPostsView this$0;
    
    BTBarPostsView$52(BTBarPostsView postsView)
    {
        this$0 = postsView;
    }

    public void onEvent(BusEvent busevent)
    {
        if (busevent instanceof PostLikeSuccessEvent)
        {
            PostLikeSuccessEvent event = (PostLikeSuccessEvent)busevent;
            // Count and liked state come from the event itself, not from the thread info held by
            // the view.
            this$0.updateLikeButtonUI(event.mLikedByUser, event.mLikeCount, true);
        }
    }
}
