package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.network.NetworkEvent2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// handles the full check of a single post and the responses of post loading;
// a deleted post found by the full check shows the warning box
class BTBarPostsView$35 extends BTBarEventFreeSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    /**
     * Free subscriber, so the warning box is posted to the event loop instead of shown here.
     */
    BTBarPostsView$35(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.this$0 = view;
    }

    @Override
    public void onNetworkEvent(NetworkEvent2 event) {

        // handle full check
        if (event.mRequestId.equals(this.this$0.mFullCheckRequestId) && event.isSuccess()) {
            BarPostDao checkDao = DatabaseManager.getInstance().getBarPostDao();
            DBBarPostInfo checkedPost = checkDao.get(this.this$0.mFullCheckPostId);
            if (checkedPost != null) {
                // Status 1 marks the post as deleted and shows the warning box.
                if (checkedPost.getStatus() == 1) {
                    EventLoop.getInstance().post(new BTBarPostsView$35$1(this));
                }

                return;
            }
        }
        // handle regular response
        else if (!event.mRequestId.equals(this.this$0.mLoadRequestId)) {
            Logger.warn("Unrelated request id!!");
        } else if (event.isTimeOut()) {
            this.this$0.onError(this.this$0.mLoadTypeTemp);
        } else if (this.this$0.mServerPostIdListTemp != null && this.this$0.mServerPostIdListTemp.size() > 0) {
            BarPostDao barPostDao = DatabaseManager.getInstance().getBarPostDao();
            this.this$0.mUserFullIdList = new HashSet(this.this$0.mServerPostIdListTemp.size());
            Iterator iterator = this.this$0.mServerPostIdListTemp.iterator();

            while (iterator.hasNext()) {
                Long postId = (Long)iterator.next();
                DBBarPostInfo postInfo = barPostDao.get(postId.longValue());
                // Posts not yet stored locally are skipped and add no author.
                if (postInfo != null) {
                    this.this$0.mUserFullIdList.add(postInfo.getUserId());
                }
            }

            List userIds = new ArrayList(this.this$0.mUserFullIdList);
            // Cached users are dropped from the list; only the rest are requested from the server.
            UserInfoManager.getInstance().removeCachedUsers(userIds);
            if (userIds.size() > 0) {
                RequestId requestId = new RequestId();
                this.this$0.mUserInfoListSubscriber.addRequestId(requestId);
                // If the request cannot start, the load fails at once, since no response will
                // arrive.
                if (!UserInfoManager.getInstance().requestUserInfo(requestId, userIds)) {
                    this.this$0.onError(this.this$0.mLoadTypeTemp);
                }
            } else {
                // Every author was already cached, so member info is requested straight away.
                this.this$0.requestMemberInfo(this.this$0.mUserFullIdList);
            }
        } else {
            // An empty or missing id list finishes the load with no authors to fetch.
            this.this$0.mUserFullIdList = null;
            this.this$0.finishedRequestsUpdateUI(this.this$0.mLoadTypeTemp);
        }

    }
}
