/*
 * Applies a single-post change event whose data is an ObjectId for this thread. The first post in
 * mPostList with that post id is force-reloaded. Then the thread itself is reloaded, the action
 * bar title refreshed from it, and the list rebound.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

import java.util.Iterator;

// handle single item change
class BTBarPostsView$UpdatePostInfoSubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;
    BTBarPostsView$UpdatePostInfoSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        if(event != null && event.data != null && event.data instanceof ObjectId) {
            ObjectId objectId = (ObjectId)event.data;
            if (objectId.getThreadId() == this.postsView.mThreadInfo.getThreadId()) {
                Iterator iterator = this.postsView.mPostList.iterator();

                while(iterator.hasNext()) {
                    BTBarPostInfo postInfo = (BTBarPostInfo)iterator.next();
                    // Only the first match is reloaded; if no post matches, the thread reload and
                    // rebind below still run.
                    if (postInfo.getPostId() == objectId.getPostId()) {
                        postInfo.forceReload();
                        break;
                    }
                }

                this.postsView.mThreadInfo.forceReload();
                this.postsView.m_actionBar.setTitle(this.postsView.mThreadInfo.getTitle());
                this.postsView.getListHost().bindData();
            }
        }

    }
}
