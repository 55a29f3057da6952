/*
 * Handles replies for the single-post full check and for post loading. A successful full-check
 * reply reads the checked post from the database and, if its status is 1, queues the
 * deleted-warning runnable. A load reply gathers the authors of the posts in mServerPostIdListTemp
 * and requests their user info; an empty or missing id list ends the load through
 * finishedRequestsUpdateUI.
 */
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
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// handles the full check of a single post and the responses of post loading;
// a deleted post found by the full check shows the warning box
class BTBarPostsView$ThreadPostInfoSubscriber extends BTBarEventFreeSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$ThreadPostInfoSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.postsView = view;
    }

    @Override
    public void onNetworkEvent(ResponseEvent event) {

        // handle full check
        if (event.mRequestId.equals(this.postsView.mFullCheckRequestId) && event.isSuccess()) {
            BarPostDao checkDao = DatabaseManager.getInstance().getBarPostDao();
            DBBarPostInfo checkedPost = checkDao.get(this.postsView.mFullCheckPostId);
            if (checkedPost != null) {
                if (checkedPost.getStatus() == 1) {
                    EventLoop.getInstance().post(new BTBarPostsView$ThreadPostInfoSubscriber$DeletedWarningRunnable(this));
                }

                return;
            }
        }
        // handle regular response
        else if (!event.mRequestId.equals(this.postsView.mLoadRequestId)) {
            Logger.warn("Unrelated request id!!");
        } else if (event.isTimeOut()) {
            this.postsView.onError(this.postsView.mLoadTypeTemp);
        } else if (this.postsView.mServerPostIdListTemp != null && this.postsView.mServerPostIdListTemp.size() > 0) {
            BarPostDao barPostDao = DatabaseManager.getInstance().getBarPostDao();
            // A set, so an author of several posts is requested once: posts 10, 11 and 12 by users
            // A, A and B give {A, B}. Posts missing from the database add nothing.
            this.postsView.mUserFullIdList = new HashSet(this.postsView.mServerPostIdListTemp.size());
            Iterator iterator = this.postsView.mServerPostIdListTemp.iterator();

            while (iterator.hasNext()) {
                Long postId = (Long)iterator.next();
                DBBarPostInfo postInfo = barPostDao.get(postId.longValue());
                if (postInfo != null) {
                    this.postsView.mUserFullIdList.add(postInfo.getUserId());
                }
            }

            List userIds = new ArrayList(this.postsView.mUserFullIdList);
            UserInfoManager.getInstance().removeCachedUsers(userIds);
            // If no author was found, no user-info request is made and requestMemberInfo is called
            // with the set directly.
            if (userIds.size() > 0) {
                RequestId requestId = new RequestId();
                // The id is registered with mUserInfoListSubscriber before the request is issued;
                // a false return from requestUserInfo is treated as a load error.
                this.postsView.mUserInfoListSubscriber.addRequestId(requestId);
                if (!UserInfoManager.getInstance().requestUserInfo(requestId, userIds)) {
                    this.postsView.onError(this.postsView.mLoadTypeTemp);
                }
            } else {
                this.postsView.requestMemberInfo(this.postsView.mUserFullIdList);
            }
        } else {
            this.postsView.mUserFullIdList = null;
            this.postsView.finishedRequestsUpdateUI(this.postsView.mLoadTypeTemp);
        }

    }
}
