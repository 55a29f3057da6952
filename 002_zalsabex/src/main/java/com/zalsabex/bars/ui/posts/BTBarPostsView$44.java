package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

import java.util.Iterator;

// handle single item change
class BTBarPostsView$44 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;
    BTBarPostsView$44(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        // Only an object id naming a post is handled; other data is ignored.
        if(event != null && event.data != null && event.data instanceof ObjectId) {
            ObjectId objectId = (ObjectId)event.data;
            if (objectId.getThreadId() == this.this$0.mThreadInfo.getThreadId()) {
                Iterator iterator = this.this$0.mPostList.iterator();

                while(iterator.hasNext()) {
                    BTBarPostInfo postInfo = (BTBarPostInfo)iterator.next();
                    // Post ids are unique in the list, so the search stops at the first match.
                    if (postInfo.getPostId() == objectId.getPostId()) {
                        postInfo.forceReload();
                        break;
                    }
                }

                // The thread is reloaded even when no post matched, so a changed title still
                // shows.
                this.this$0.mThreadInfo.forceReload();
                this.this$0.m_actionBar.setTitle(this.this$0.mThreadInfo.getTitle());
                this.this$0.getListHost().bindData();
            }
        }

    }
}
