/*
 * Updates the like button after the server reports a thread's liked state. The event data is read
 * as a Pair whose first element is the thread id; when it matches the thread on screen, thread
 * info is reloaded and the button is set from its liked flag and like count. Failed replies are
 * ignored.
 */
package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$ThreadIsLikedSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$ThreadIsLikedSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        if (event.isSuccess()) {
            try {
                if (((Long)((Pair)event.data).first).longValue() == this.outer.mThreadInfo.getThreadId()) {
                    this.outer.mThreadInfo.forceReload();
                    this.outer.updateLikeButtonUI(this.outer.mThreadInfo.getLiked() == DBBarThreadInfo.LIKED, this.outer.mThreadInfo.getLikeCount(), false);
                }
            }
            catch (NullPointerException ex) {
                // Missing data or a Pair holding other types is logged instead of thrown, leaving
                // the button as it was.
                Logger.logException(ex);
            }
            catch (ClassCastException ex2) {
                Logger.logException(ex2);
            }
        }
    }
}
