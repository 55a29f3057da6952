/*
 * Bus subscriber that updates the posts view's like button when a PostLikeSuccessEvent arrives,
 * passing on whether the user likes the thread and the new like count.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.PostLikeSuccessEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$LikeThreadSuccessSubscriber extends EventSubscriber
{
    final com.zalsabex.bars.ui.posts.BTBarPostsView postsView;
    
    BTBarPostsView$LikeThreadSuccessSubscriber(BTBarPostsView postsView)
    {
        this.postsView = postsView;
    }

    public void onEvent(BusEvent busEvent)
    {
        // Events of any other type on this subscription are ignored.
        if (busEvent instanceof PostLikeSuccessEvent)
        {
            PostLikeSuccessEvent event = (PostLikeSuccessEvent)busEvent;
            postsView.updateLikeButtonUI(event.mLikedByUser, event.mLikeCount, true);
        }
    }
}
