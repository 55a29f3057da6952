/*
 * Scroll listener that drives paging for the look-around list. onScroll arms a load-more flag when
 * the last row comes into view and nothing else is loading. onScrollStateChanged acts on the flag
 * only once scrolling settles to idle: it first fetches user info for any invalid ids, and
 * otherwise loads the next page. Avatar loading is paused during flings.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.AbsListView;

import java.util.List;

import com.veltenex.media.AvatarManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    final BTLookAroundView lookAroundView;
    /**
     * Set by onScroll and consumed and cleared by onScrollStateChanged at idle; while it is true,
     * onScroll does not re-evaluate it.
     */
    private boolean isLoadingMore;
    LoadMoreScrollListener(BTLookAroundView view)
    {
        lookAroundView = view;
        isLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
        {
            // Avatar loading is paused only while flinging, and resumes for touch scrolling and
            // idle.
            AvatarManager.getInstance().setPaused(true);
        }
        else
        {
            AvatarManager.getInstance().setPaused(false);

            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            {
                if (isLoadingMore)
                {
                    isLoadingMore = false;
                    // Marks a request in flight, so onScroll cannot re-arm the flag while
                    // requesting stays true.
                    lookAroundView.requesting = true;
                    List<Integer> lst = lookAroundView.getInvalidUserIdList();
                    if (!lst.isEmpty())
                    {
                        RequestId rid = new RequestId();
                        // Stored under the load-more key; RequestResultHandler calls loadMore when
                        // this info arrives, so the page loads after the invalid users are
                        // resolved.
                        lookAroundView.userInfoCache.put("KEY_REQUEST_ID_LOADMOREDATA", rid);
                        lookAroundView.requestUserInfo(lst, rid);
                    }
                    else
                    {
                        AppLog.info("modifying lookaround host!!!! lookaround load more data!");
                        lookAroundView.loadMore();
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Once armed, the flag stays true until idle; e.g. with 5 rows visible from row 15 of 20,
        // 15 + 5 == 20 arms it.
        if (!isLoadingMore)
        {
            // Sets the flag when the last row is visible, the list has rows, no request is in
            // flight and the list is not refreshing.
            isLoadingMore = lookAroundView.lookAroundHelper != null && lookAroundView.lookAroundHelper.getItemCount() > 0 &&
                    !lookAroundView.listView.isRefreshing() && !lookAroundView.requesting && (firstVisibleItem + visibleItemCount == totalItemCount);
        }
    }
}
