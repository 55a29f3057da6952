/*
 * Handles the delete-post response for the current thread. On success it removes the post from the
 * view, rebinds the list host and refreshes the like/comment count.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.ResponseEvent;

/**
 * Delete a post
 *
 */
class BTBarPostsView$DeletePostSubscriber extends BTBarEventUISubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$DeletePostSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.postsView = view;
    }

    @Override
    public void onNetworkEvent(ResponseEvent event) {
        if (event instanceof PostEvent) {
            PostEvent postEvent = (PostEvent)event;
            if (postEvent.threadId == this.postsView.mThreadInfo.getThreadId()) {
                // _hideOp runs for both success and failure, so whatever the outcome the view is
                // left without the operation started for this delete.
                this.postsView._hideOp();
                if (event.isSuccess()) {
                    this.postsView.deletePost(postEvent.postId);
                    this.postsView.getListHost().bindData();
                    this.postsView.updateLikeCommentCount();
                } else if (((PostEvent)event).getErrorCode() == 16) {
                    HudToast.show(R.string.label_bar_notification_bar_not_found);
                }

            }
        }
    }
}
