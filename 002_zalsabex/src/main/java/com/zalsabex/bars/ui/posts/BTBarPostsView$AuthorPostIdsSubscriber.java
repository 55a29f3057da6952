/*
 * Handles the response to the author-posts id request. A non-timed-out LongIdsEvent hides the seek
 * bar and makes the post count text unclickable, stores the ids with the thread's first post id in
 * front, and loads those posts. Any other event goes to onError with mLoadTypeTemp.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$AuthorPostIdsSubscriber extends BTBarEventUISubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$AuthorPostIdsSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.postsView = view;
    }

    @Override
    public void onNetworkEvent(ResponseEvent event) {

        if (event instanceof LongIdsEvent && !event.isTimeOut()) {
            this.postsView.mSeekBar.setVisibility(View.GONE);
            this.postsView.mPostCountText.setClickable(false);
            LongIdsEvent idsEvent = (LongIdsEvent)event;
            // The event's own list is kept by reference, so the insert below also changes
            // validIds.
            this.postsView.mAuthorPostIds = idsEvent.validIds;
            // add first post id at the head of the list
            this.postsView.mAuthorPostIds.add(0, this.postsView.mThreadInfo.getFirstPostId());
            this.postsView.loadAuthorPosts();
        } else {
            this.postsView.onError(this.postsView.mLoadTypeTemp);
        }

    }
}
