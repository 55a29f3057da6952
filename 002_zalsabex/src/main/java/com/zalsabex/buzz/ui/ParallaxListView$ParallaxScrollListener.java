/*
 * Scroll listener that ParallaxListView.init installs. onScroll flags a pending load-more when the
 * last item comes into view, and onScrollStateChanged calls the load-more callback only once
 * scrolling goes idle. On idle it also eases back a header that is still stretched. It shares
 * preLast and mDeltaCount with the list view, and it fires an EventCenter event each time the last
 * item's visibility changes.
 */
package com.zalsabex.buzz.ui;

import android.widget.AbsListView;

import com.veltenex.manager.event.EventCenter;

class ParallaxListView$ParallaxScrollListener
        implements AbsListView.OnScrollListener
{
    private boolean mIsLoadMore;
    private ParallaxListView$LoadMoreListener mLoadMoreListener;
    private boolean atBottom;
    final ParallaxListView listView;
    
    ParallaxListView$ParallaxScrollListener(ParallaxListView view)
    {
        this.listView = view;
        this.atBottom = false;
        mIsLoadMore = false;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // pauseWork has an empty body, so this call has no effect.
        pauseWork(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            if (mIsLoadMore && mLoadMoreListener != null)
            {
                mLoadMoreListener.onLoadMore();
            }

            // Clearing the flag after idle means the next trigger needs a new arrival at the end.
            mIsLoadMore = false;
            if (listView.mDeltaCount > 0)
            {
                listView.decreaseHeaderHeight();
            }
        }

        boolean atLast = view.getLastVisiblePosition() == listView.getCount() - 1;
        // True only when visibility of the last item differs from the cached value, so the event
        // fires on transitions, not on every state change.
        boolean isAtBottom = atLast != atBottom;
        if (isAtBottom)
        {
            this.atBottom = atLast;
            EventCenter.getInstance().listAtBottomChanged().fire(atBottom);
        }
        
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        final int lastItem = firstVisibleItem + visibleItemCount;

        //A indicator to check that we are in the bottom and the listView needs to load more data
        if (!mIsLoadMore && lastItem == totalItemCount && listView.preLast != lastItem)
        {
            listView.preLast = lastItem;
            mIsLoadMore = true;
        }
    }

    private void pauseWork(boolean isResume)
    {
    }

    public void setLoadMoreListener(ParallaxListView$LoadMoreListener loadMoreListener)
    {
        this.mLoadMoreListener = loadMoreListener;
    }
}
