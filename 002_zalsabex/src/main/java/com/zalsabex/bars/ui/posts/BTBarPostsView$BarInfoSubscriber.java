/*
 * Handles the bar-info network response for the posts view in two separate steps. When the
 * response answers the view's pending load request, success starts the thread post-list request
 * for the saved cursor and size, and failure reports an error for the saved load type. Apart from
 * that, any successful response refreshes the bar name, thread info and cover from the local
 * database when the view was opened from a thread banner.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.network.GetThreadPostListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$BarInfoSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$BarInfoSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        // Only the reply to the view's own load request drives the paging chain; other replies
        // skip it but can still reach the banner refresh below.
        if (event.mRequestId.equals(this.outer.mLoadRequestId)) {
            if (event.isSuccess()) {
                final GetThreadPostListRequest getThreadPostListRequest = new GetThreadPostListRequest(this.outer.mThreadInfo.getThreadId(), this.outer.mCursorStartTemp, this.outer.mLoadSizeTemp);
                // The id is registered with the post-list subscriber before the request starts, so
                // its reply can be matched to this request.
                this.outer.mPostIdsReceived.addRequestId(getThreadPostListRequest.getId());
                getThreadPostListRequest.start();
            }
            else {
                this.outer.onError(this.outer.mLoadTypeTemp);
            }
        }
        if (event.isSuccess() && this.outer.mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER) {
            this.outer.mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(this.outer.mThreadInfo.getBarId());
            // The name and cover are refreshed only when the bar row exists locally and the name
            // view has been created.
            if (this.outer.mDBBarInfo != null && this.outer.mBarNameTextView != null) {
                this.outer.mBarNameTextView.setText(this.outer.mDBBarInfo.getName());
                this.outer.mThreadInfo.forceReload();
                this.outer.mCover.setCoverId(this.outer.mThreadInfo.getBarCoverId());
            }
        }
    }
}
