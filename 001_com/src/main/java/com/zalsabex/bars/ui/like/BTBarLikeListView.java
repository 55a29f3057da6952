/*
 * Shows the users who liked a thread, loading them one page at a time. loadMore asks for liker ids
 * from mStartCursor. The response stores the next cursor and the ids in the temp fields.
 * loadUserInfo then requests any user info still missing, and loadMemberInfo requests any missing
 * member info for the bar. finishLoading commits the cursor, appends rows and rebinds the list. A
 * failure at any step goes to errorLoading. The temp fields carry one page through this chain, so
 * only one page may be in flight.
 */
package com.zalsabex.bars.ui.like;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarMemberLikeInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.GetMemberInfoRequest;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.zalsabex.bars.ui.BTBarLoadMoreBaseListView;
import com.veltenex.common.RequestId;
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.UserInfoManager;
import com.veltenex.bus.core.EventBusType;
import com.veltenex.bus.core.event.ResponseEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

@SuppressLint(value={"ViewConstructor"})
public class BTBarLikeListView
extends BTBarLoadMoreBaseListView {
    List<BTBarMemberLikeInfo> mBTBarMemberLikeInfoList;
    private int mLikeCount = 0;
    private BTBarEventUISubscriber mMemberInfoReceived;
    private BTBarEventUISubscriber mUserInfoListSubscriber;
    // -1 is sent as the cursor for the first page. After a page is committed, -1 means there are
    // no more pages.
    private int mStartCursor = -1;
    BTBarThreadInfo mThreadInfo;
    // Hold the last page's cursor and ids until finishLoading commits them or errorLoading clears
    // them.
    int mTempStartCursor;
    List<Integer> mTempUserIdList;
    private BTBarEventUISubscriber onGetThreadLikeList;

    public BTBarLikeListView(Context context, long threadId) {
        super(context);
        this.mUserInfoListSubscriber = new BTBarEventUISubscriber(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ONE_REQUEST_ID){

            @Override
            public void onNetworkEvent(ResponseEvent networkEvent2) {
                if (networkEvent2.isSuccess()) {
                    BTBarLikeListView.this.loadMemberInfo();
                    return;
                }
                BTBarLikeListView.this.errorLoading();
            }
        };
        this.mMemberInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ONE_REQUEST_ID){

            @Override
            public void onNetworkEvent(ResponseEvent networkEvent2) {
                if (networkEvent2.isSuccess()) {
                    BTBarLikeListView.this.finishLoading();
                    return;
                }
                BTBarLikeListView.this.errorLoading();
            }
        };
        this.onGetThreadLikeList = new BTBarEventUISubscriber(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ONE_REQUEST_ID){

            @Override
            public void onNetworkEvent(ResponseEvent networkEvent2) {
                // Any other event type or a failed response ends the chain through errorLoading.
                if (networkEvent2 instanceof ThreadLikeListEvent && networkEvent2.isSuccess()) {
                    BTBarLikeListView.this.mTempStartCursor = ((ThreadLikeListEvent)networkEvent2).cursorStart;
                    BTBarLikeListView.this.mTempUserIdList = ((ThreadLikeListEvent)networkEvent2).idListInfo;
                    BTBarLikeListView.this.loadUserInfo();
                    return;
                }
                BTBarLikeListView.this.errorLoading();
            }
        };
        this.mThreadInfo = new BTBarThreadInfo(threadId);
        this.updateTitle();
        this.mBTBarMemberLikeInfoList = new ArrayList<BTBarMemberLikeInfo>();
        this.m_host = new BTBarLikeListView$BTBarLikeListHost(this);
        this.m_host.attach(this.m_view, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("user_info_list", this.mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
        this.unregister("get_member_info_received", this.mMemberInfoReceived, EventBusType.NETWORK_BUS);
        this.unregister("get_thread_liked_user_list_received", this.onGetThreadLikeList, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        this.register("user_info_list", this.mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
        this.register("get_member_info_received", this.mMemberInfoReceived, EventBusType.NETWORK_BUS);
        this.register("get_thread_liked_user_list_received", this.onGetThreadLikeList, EventBusType.NETWORK_BUS);
    }

    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();
        this.loadMore();
    }

    @Override
    protected void loadMore() {
        // Status codes used by this view: 1 while a request runs, 0 ready for more, 2 after an
        // error, 3 at the end.
        this.mLoadingStatus = 1;
        this.mBTBarLoadMoreView.showLoading();
        GetThreadLikeListRequest getThreadLikeListRequest = new GetThreadLikeListRequest(this.mThreadInfo.getThreadId(), this.mStartCursor);
        getThreadLikeListRequest.start();
        // The subscriber only handles responses whose request ids it was given.
        this.onGetThreadLikeList.addRequestId(getThreadLikeListRequest.getId());
    }

    final void loadUserInfo() {
        // An empty page skips both info requests and goes straight to finishLoading.
        if (!(this.mTempUserIdList != null && this.mTempUserIdList.size() <= 0)) {
            // The check runs on a copy, so mTempUserIdList keeps every id for finishLoading. If no
            // ids remain after filterMissingUserIds, no user request is made.
            ArrayList<Integer> arrayList = new ArrayList<Integer>(this.mTempUserIdList);
            UserInfoManager.getInstance().filterMissingUserIds(arrayList);
            if (arrayList.size() <= 0) {
                this.loadMemberInfo();
            } else {
                RequestId requestId = new RequestId();
                this.mUserInfoListSubscriber.addRequestId(requestId);
                UserInfoManager.getInstance().requestUserInfoList(requestId, arrayList);
            }
            return;
        } else {
            this.finishLoading();
            return;
        }
    }

    final void loadMemberInfo() {
        int barId = this.mThreadInfo.getBarId();
        // Without a positive bar id or an id list, no member request is made and the page is
        // committed as is.
        if (barId > 0 && this.mTempUserIdList != null) {
            Collection<Integer> collection = BTBarCache.getInstance().batchCheckMemberInfo(barId, this.mTempUserIdList);
            // Only ids returned by batchCheckMemberInfo are requested; an empty result commits the
            // page at once.
            if (collection.size() > 0) {
                GetMemberInfoRequest getMemberInfoRequest = new GetMemberInfoRequest(barId, collection);
                this.mMemberInfoReceived.addRequestId(getMemberInfoRequest.getId());
                getMemberInfoRequest.start();
                return;
            }
            this.finishLoading();
            return;
        }
        this.finishLoading();
    }

    final void finishLoading() {
        // For example, a next cursor of 20 gives status 0 with the normal footer, and -1 gives
        // status 3 with the end footer.
        this.mStartCursor = this.mTempStartCursor;
        if (this.mStartCursor == -1) {
            this.mLoadingStatus = 3;
            this.mBTBarLoadMoreView.showEnd();
        } else {
            this.mLoadingStatus = 0;
            this.mBTBarLoadMoreView.showNormal();
        }
        if (this.mTempUserIdList != null && this.mTempUserIdList.size() > 0) {
            // The count is taken before duplicates are removed. A page [5, 7, 5] adds 3 to
            // mLikeCount but only two rows.
            this.mLikeCount += this.mTempUserIdList.size();
            // drop duplicate ids while keeping their order
            LinkedHashSet<Integer> linkedHashSet = new LinkedHashSet<Integer>(this.mTempUserIdList);
            this.mTempUserIdList.clear();
            this.mTempUserIdList.addAll(linkedHashSet);
            for (Integer userId : this.mTempUserIdList) {
                BTBarMemberLikeInfo info = new BTBarMemberLikeInfo(this.mThreadInfo.getBarId(), userId, this.mThreadInfo.getThreadId());
                // Banned members get no row but are still counted in mLikeCount.
                if (info.isBanned()) continue;
                this.mBTBarMemberLikeInfoList.add(info);
            }
            this.m_host.bindData();
        }
        // The title's total is only updated once the last page has arrived.
        if (this.mLoadingStatus == 3) {
            this.mThreadInfo.setThreadLikeCount(this.mLikeCount);
            this.updateTitle();
        }
    }

    final void errorLoading() {
        this.mLoadingStatus = 2;
        // mStartCursor is left as it was, so the next loadMore asks for the same page again.
        this.mTempStartCursor = -1;
        this.mTempUserIdList = null;
        this.mBTBarLoadMoreView.showNetworkPoor();
    }

    private void updateTitle() {
        // Reads the count from mThreadInfo, which finishLoading sets to mLikeCount after the last
        // page.
        this.m_actionBar.setTitle(ResourceUtil.formatString(R.string.bt_bar_like_title_with_count, this.mThreadInfo.getLikeCount()));
    }

}
