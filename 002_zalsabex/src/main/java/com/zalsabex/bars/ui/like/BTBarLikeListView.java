/*
 * Shows the paged list of users who liked a thread and keeps the like count in the title. Each
 * page runs as a chain: loadMore asks for liked user ids from mStartCursor, onGetThreadLikeList
 * stores the next cursor and the ids in the temp fields, loadUserInfo fetches user info,
 * loadMemberInfo fetches the bar member info the cache reports as needed, and finishLoading adds
 * the page to the list and rebinds the rows. A failure at any network step goes to errorLoading
 * instead. The temp fields carry the page between these steps.
 */
package com.zalsabex.bars.ui.like;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.annotation.SuppressLint;
import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarMemberLikeInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarLoadMoreBaseListView;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import com.veltenex.event.bus.BusType;

@SuppressLint("ViewConstructor")
public class BTBarLikeListView extends BTBarLoadMoreBaseListView {
    BTBarThreadInfo mThreadInfo;
    
    /**
     * Also the starting value, which the first loadMore sends; it is advanced only in
     * finishLoading, from mTempStartCursor.
     */
    private int mStartCursor = -1; //-1 means the end
    /**
     * Adds the raw size of each page, counted before duplicates are dropped, and goes into the
     * title once the end is reached.
     */
    private int mLikeCount = 0;
    
    /**
     * Members shown by the host section; grows page by page, and banned members are never added.
     */
    List<BTBarMemberLikeInfo> mBTBarMemberLikeInfoList;
    
    /*
     * Temp objects for load more.
     */
    int mTempStartCursor;
    List<Integer> mTempUserIdList;
    
    public BTBarLikeListView(Context context, long threadId) {
        super(context);
        mThreadInfo = new BTBarThreadInfo(threadId);
        updateTitle();
        mBTBarMemberLikeInfoList = new ArrayList<BTBarMemberLikeInfo>();
        // The host must exist and be attached before finishLoading calls bindData.
        m_host = new BTBarLikeListView$BTBarLikeListHost(this);
        m_host.attach(m_view, this);
    }

    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();
        // The first page is requested when the view is first shown, not in the constructor.
        loadMore();
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        
        register("user_info_list", mUserInfoListSubscriber,
                BusType.DEFAULT);
        register("get_member_info_received", mMemberInfoReceived,
                BusType.DEFAULT);
        register("get_thread_liked_user_list_received",
                onGetThreadLikeList, BusType.DEFAULT);
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        
        unregister("user_info_list", mUserInfoListSubscriber,
                BusType.DEFAULT);
        unregister("get_member_info_received", mMemberInfoReceived,
                BusType.DEFAULT);
        unregister("get_thread_liked_user_list_received",
                onGetThreadLikeList, BusType.DEFAULT);
    }
    
    @Override
    protected void loadMore() {
        // Status 1 goes with the loading footer; finishLoading sets 0 with the normal footer or 3
        // with the end footer, and errorLoading sets 2 with the poor-network footer.
        mLoadingStatus = 1;
        mBTBarLoadMoreView.showLoading();
        GetThreadLikeListRequest request = new GetThreadLikeListRequest(
                mThreadInfo.getThreadId(), mStartCursor);
        request.start();
        onGetThreadLikeList.addRequestId(request.getId());
    }
    
    final void loadUserInfo() {
        // An empty page skips both info requests and finishes at once, still taking the next
        // cursor.
        if (mTempUserIdList != null && mTempUserIdList.size() <= 0) {
            finishLoading();
            return;
        }
        
        ArrayList<Integer> userIdList = new ArrayList<Integer>(mTempUserIdList);
        // Works on a copy so the temp id list stays whole for loadMemberInfo and finishLoading; if
        // the copy is empty after removeCachedUsers, no user request is made and member info is
        // loaded directly.
        UserInfoManager.getInstance().removeCachedUsers(userIdList);
        if (userIdList.size() > 0) {
            // The id is registered with the subscriber before the request is sent, so the response
            // can be matched to it.
            RequestId requestId = new RequestId();
            mUserInfoListSubscriber.addRequestId(requestId);
            UserInfoManager.getInstance().requestUserInfo(requestId, userIdList);
        } else {
            loadMemberInfo();
        }
    }
    
    final void loadMemberInfo() {
        int barId = mThreadInfo.getBarId();
        // No bar id or no page ids means nothing to look up; the page finishes without member
        // info.
        if (barId <= 0 || mTempUserIdList == null) {
            finishLoading();
            return;
        }
        Collection<Integer> memberInfoToLoad =
            BTBarCache.getInstance().batchCheckMemberInfo(barId, mTempUserIdList);
        if (memberInfoToLoad.size() > 0) {
            GetMemberInfoRequest request =
                new GetMemberInfoRequest(barId, memberInfoToLoad);
            mMemberInfoReceived.addRequestId(request.getId());
            request.start();
        } else {
            finishLoading();
        }
    }
    
    final void finishLoading() {
        // The next cursor takes effect only here, once every lookup for the page has finished.
        mStartCursor = mTempStartCursor;
        
        if (mStartCursor == -1) {
            mLoadingStatus = 3;
            mBTBarLoadMoreView.showEnd();
        } else {
            mLoadingStatus = 0;
            mBTBarLoadMoreView.showNormal();
        }
        
        if (mTempUserIdList != null && mTempUserIdList.size() > 0) {
            mLikeCount += mTempUserIdList.size();
            // Duplicates are removed in first-seen order before rows are built: ids [5, 7, 5] add
            // 3 to mLikeCount but give rows for 5 and 7 only.
            Set<Integer> dedup = new LinkedHashSet<Integer>(mTempUserIdList);
            mTempUserIdList.clear();
            mTempUserIdList.addAll(dedup);
            for (Integer userId : mTempUserIdList) {
                BTBarMemberLikeInfo tempInfo = new BTBarMemberLikeInfo(mThreadInfo.getBarId(), userId, mThreadInfo.getThreadId());
                if (!tempInfo.isBanned())mBTBarMemberLikeInfoList.add(tempInfo);
            }
            m_host.bindData();
        }
        
        // The title count is replaced only after the last page, so it stays unchanged while
        // earlier pages load.
        if (mLoadingStatus == 3) {
            mThreadInfo.setThreadLikeCount(mLikeCount);
            updateTitle();
        }
    }
    
    /**
     * Leaves mStartCursor as it was, so a later loadMore asks for the same page again; the pending
     * page's ids and cursor are dropped.
     */
    final void errorLoading() {
        mLoadingStatus = 2;
        mTempStartCursor = -1;
        mTempUserIdList = null;
        mBTBarLoadMoreView.showNetworkPoor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    private BTBarEventUISubscriber mUserInfoListSubscriber = new BTBarEventUISubscriber(
            OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            // Second step: a user info answer leads on to member info, or to the error path.
            if (event.isSuccess()) {
                loadMemberInfo();
            } else {
                errorLoading();
            }
        }
    };
    
    private void updateTitle() {
         // Shows the like count stored on the thread info, which finishLoading replaces at the end
         // of the list.
         m_actionBar.setTitle(ResourceHelper.getFormattedString(R.string.bt_bar_like_title_with_count,
                 new Object[] { mThreadInfo.getLikeCount() }));
    }

    private BTBarEventUISubscriber mMemberInfoReceived = new BTBarEventUISubscriber(
            OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            // Last network step; success completes the page.
            if (event.isSuccess()) {
                finishLoading();
            } else {
                errorLoading();
            }
        }
    };
    
    private BTBarEventUISubscriber onGetThreadLikeList =
            new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            // Only a successful ThreadLikeListEvent starts the info lookups; any other event or a
            // failure ends in errorLoading.
            if (event instanceof ThreadLikeListEvent && event.isSuccess()) {
                ThreadLikeListEvent ev = (ThreadLikeListEvent) event;
                mTempStartCursor = ev.cursorStart;
                mTempUserIdList = ev.idListInfo;
                loadUserInfo();
            } else {
                errorLoading();
            }
        }
    };
}
