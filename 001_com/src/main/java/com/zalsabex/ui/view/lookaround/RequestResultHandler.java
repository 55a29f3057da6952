/*
 * Bus subscriber that routes each user-info result to the follow-up waiting for it. Pending
 * requests are RequestId values that the view stores in userInfoCache under four keys. An incoming
 * ResultEvent is checked against each stored id in a fixed order. The first match has its key
 * removed and its follow-up run: schedule a refresh, load the next page, reload data, or append
 * data. A result with no id, or with no matching key, is ignored.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

class RequestResultHandler extends MainThreadSubscriber
{
    final BTLookAroundView lookAroundView;
    RequestResultHandler(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onEvent(BusEvent event)
    {
        // The cast assumes that only ResultEvents reach this subscriber.
        ResultEvent reponse = (ResultEvent) event;

        if (reponse.mRequestId == null)
        {
            return;
        }

        RequestId bindDataId = lookAroundView.userInfoCache.get("KEY_REQUEST_ID_BINDDATA");
        // Ids are compared by getValue rather than by reference, so a result matches even when it
        // carries a different RequestId object.
        if (bindDataId != null && bindDataId.getValue() == reponse.mRequestId.getValue())
        {
            AppLog.info("bind data %s", bindDataId);
            // The key is removed before acting, so the match happens once; a repeated result with
            // the same id finds nothing.
            lookAroundView.userInfoCache.remove("KEY_REQUEST_ID_BINDDATA");
            AppLog.info("modifying lookaround host!!!! mUserInfoListArrival bindData");
            lookAroundView.scheduleRefresh();
            return;
        }

        RequestId loadMoreDataId = lookAroundView.userInfoCache.get("KEY_REQUEST_ID_LOADMOREDATA");
        if (loadMoreDataId != null && loadMoreDataId.getValue() == reponse.mRequestId.getValue())
        {
            AppLog.info("load more data %s", loadMoreDataId);
            lookAroundView.userInfoCache.remove("KEY_REQUEST_ID_LOADMOREDATA");
            AppLog.info("modifying lookaround host!!!! mUserInfoListArrival loadmore date");
            // This key is set by LoadMoreScrollListener when invalid ids had to be resolved before
            // the next page could load.
            lookAroundView.loadMore();
            return;
        }

        RequestId hostBindDataId = lookAroundView.userInfoCache.get("KEY_REQUEST_ID_HOSTBINDDATA");
        if (hostBindDataId != null && hostBindDataId.getValue() == reponse.mRequestId.getValue())
        {
            AppLog.info("host bind data %s", hostBindDataId);
            lookAroundView.userInfoCache.remove("KEY_REQUEST_ID_HOSTBINDDATA");
            // The key is removed even when the helper is already gone, so the late result is
            // simply dropped.
            if (lookAroundView.lookAroundHelper != null)
            {
                lookAroundView.lookAroundHelper.reloadData();
            }
            return;
        }

        RequestId appendDataId = lookAroundView.userInfoCache.get("KEY_REQUEST_ID_APPENDDATA");
        if (appendDataId != null && appendDataId.getValue() == reponse.mRequestId.getValue())
        {
            AppLog.info("append data %s", appendDataId);
            lookAroundView.userInfoCache.remove("KEY_REQUEST_ID_APPENDDATA");
            // As with the host-bind case, append runs only while a helper exists.
            if (lookAroundView.lookAroundHelper != null)
            {
                AppLog.info("modifying lookaround host!!!! mUserInfoListArrival append data");
                lookAroundView.lookAroundHelper.appendData();
            }
            return;
        }
    }
}
