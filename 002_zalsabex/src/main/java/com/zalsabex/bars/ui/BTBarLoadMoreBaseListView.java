/*
 * Adds paging to the badge list view: a footer shows the loading, error, end or normal state, and
 * a scroll listener calls loadMore when scrolling stops at the bottom. mLoadingStatus holds the
 * state. The scroll listener moves it from NORMAL to LOADING, and subclasses report the outcome
 * through showStatus. Tapping try again on the footer calls loadMore directly.
 */
package com.zalsabex.bars.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.AvatarManager;
import com.veltenex.util.ResourceHelper;

public abstract class BTBarLoadMoreBaseListView extends BTBarBaseListView{

    /**
     * Paging states kept in mLoadingStatus; only NORMAL lets a scroll start a load, ERROR waits
     * for try again, and END never loads again from scrolling.
     */
    protected static final int NORMAL = 0;
    protected static final int LOADING = 1;
    protected static final int ERROR = 2;
    protected static final int END = 3;

    public int mLoadingStatus;
    public BTBarLoadMoreView mBTBarLoadMoreView;

    public BTBarLoadMoreBaseListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        mBTBarLoadMoreView = new BTBarLoadMoreView(context);
        mBTBarLoadMoreView.setBackgroundLayoutColor(ResourceHelper.getColor(android.R.color.transparent));
        // Retry leaves mLoadingStatus as it was, ERROR after a failure, so the state changes only
        // when showStatus is called.
        mBTBarLoadMoreView.setTryAgainOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });

        // The false isSelectable argument keeps the footer from being clicked as a list row.
        m_view.addFooterView(mBTBarLoadMoreView, null, false);

        m_view.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            // Whether more data should be loaded automatically
            private boolean mmIsLoadMoreData = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Avatar loading is paused during a fling and resumed for every other scroll
                // state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                {
                    AvatarManager.getInstance();
                    AvatarManager.setPaused(true);
                }
                else
                {
                    AvatarManager.getInstance();
                    AvatarManager.setPaused(false);

                    //We do the the load more when a scroll finish
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && mmIsLoadMoreData)
                    {
                        // The flag is reset even when the status is not NORMAL, so onScroll must
                        // see the bottom again before the next load.
                        mmIsLoadMoreData = false;
                        if (mLoadingStatus == NORMAL)
                        {
                            mLoadingStatus = LOADING;
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount)
            {
                // Load more once the last item is visible and no load is running or failed
                if (mmIsLoadMoreData == false)
                {
                    // Example: first visible 40 plus 10 visible equals a total of 50, so the
                    // bottom of the list is on screen and the flag is set unless a load is running
                    // or has failed.
                    mmIsLoadMoreData = m_view != null
                            && mLoadingStatus != LOADING
                            && mLoadingStatus != ERROR
                            && (firstVisibleItem + visibleItemCount == totalItemCount);
                }
            }
        });
    }

    /**
     * User should call this when the loader is finish loading
     * @param status see the final and the parent for definition
     */
    public void showStatus(final int status)
    {
        // Posted to the EventLoop, so the footer and mLoadingStatus change later, not before
        // showStatus returns.
        EventLoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                switch (status)
                {
                    case LOADING:
                    {
                        mBTBarLoadMoreView.showLoading();
                        mLoadingStatus = status;
                        break;
                    }

                    case ERROR:
                    {
                        mBTBarLoadMoreView.showNetworkPoor();
                        mLoadingStatus = status;
                        break;
                    }

                    case END:
                    {
                        mBTBarLoadMoreView.showEnd();
                        mLoadingStatus = status;
                        break;
                    }

                    default:
                    {
                        // Any other status falls back to normal
                        mBTBarLoadMoreView.showNormal();
                        mLoadingStatus = NORMAL;
                        break;
                    }
                }
            }
        });
    }


    /**
     * Loads the next page of data.
     */
    protected abstract void loadMore();
}
