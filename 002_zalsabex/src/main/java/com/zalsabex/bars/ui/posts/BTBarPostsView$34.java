package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.NetworkEvent2;

class BTBarPostsView$34 extends BTBarEventUISubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    /**
     * Handles the id list of the author's posts for author-only mode.
     */
    BTBarPostsView$34(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.this$0 = view;
    }

    @Override
    public void onNetworkEvent(NetworkEvent2 event) {

        if (event instanceof LongIdsEvent && !event.isTimeOut()) {
            // The seek bar and the clickable post count are switched off because floor jumps do
            // not apply to the filtered list.
            this.this$0.mSeekBar.setVisibility(View.GONE);
            this.this$0.mPostCountText.setClickable(false);
            LongIdsEvent idsEvent = (LongIdsEvent)event;
            this.this$0.mAuthorPostIds = idsEvent.validIds;
            // add first post id at the head of the list
            this.this$0.mAuthorPostIds.add(0, this.this$0.mThreadInfo.getFirstPostId());
            // The first post id is inserted before loading, so the thread's opening post always
            // heads the author-only list.
            this.this$0.loadAuthorPosts();
        } else {
            this.this$0.onError(this.this$0.mLoadTypeTemp);
        }

    }
}
