/*
 * Adds paging to a list view: a footer shows loading, retry or end-of-results states, and a scroll
 * listener calls the subclass's loadMore when scrolling stops at the bottom. mLoadingStatus holds
 * one of four states and gates every load. loadMore is only called after the status has been set
 * to LOADING, and in this class only showStatus, run through LoopHandler, moves it to another
 * state. A retry tap restarts loading only from ERROR.
 */
package com.zalsabex.bars.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ListScrollController;

public abstract class BTBarLoadMoreBaseListView extends BTBarBaseListView {
    
    protected static final int NORMAL = 0;
    protected static final int LOADING = 1;
    protected static final int ERROR = 2;
    protected static final int END = 3;
    
    public BTBarLoadMoreView mBTBarLoadMoreView;
    /**
     * Starts at 0, which is NORMAL, so the first scroll that reaches the bottom may load.
     */
    public int mLoadingStatus;
    
    public BTBarLoadMoreBaseListView(Context context) {
        super(context);
        // init uses m_view, so it runs after super(context) has set up the list.
        init(context);
    }
    
    private void init(Context context) {
        mBTBarLoadMoreView = new BTBarLoadMoreView(context);
        mBTBarLoadMoreView.setBackgroundLayoutColor(ResourceUtil.getColor(android.R.color.transparent));
        mBTBarLoadMoreView.setTryAgainOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(mLoadingStatus == ERROR){
                    mLoadingStatus = LOADING;
                    mBTBarLoadMoreView.showLoading();
                    loadMore();
                }
            }
        });
        // Added as a non-selectable footer, so it sits below all list rows.
        m_view.addFooterView(mBTBarLoadMoreView, null, false);
        m_view.setOnScrollListener(new OnScrollListener() {
            
            private boolean mmIsLoadMoreData = false;
            
            
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The fling state is reported to ListScrollController; any other scroll state
                // clears it.
                if(scrollState == OnScrollListener.SCROLL_STATE_FLING){
                    ListScrollController.getInstance().setFlinging(true);
                } else {
                	ListScrollController.getInstance().setFlinging(false);
                    // Loading waits for the scroll to come to rest and starts only from NORMAL, so
                    // END or a running load blocks it, though the mark is still cleared.
                    if(scrollState == OnScrollListener.SCROLL_STATE_IDLE && mmIsLoadMoreData){
                       mmIsLoadMoreData = false;
                       if(mLoadingStatus == NORMAL) {
                           mLoadingStatus = LOADING;
                           loadMore();
                       }
                    }
                }
                
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // mark for loading once the last item is visible and no load is running or failed
                if(!mmIsLoadMoreData) {
                    // Example: first visible 10, visible 5 and total 15 gives 15 == 15, so the
                    // mark is set; once set, it stays until the next idle state.
                    mmIsLoadMoreData = m_view != null && mLoadingStatus != LOADING && mLoadingStatus != ERROR
                            && (firstVisibleItem + visibleItemCount == totalItemCount);
                }
            }
        });
    }
    
    public void showStatus(final int status){
        // Posted rather than applied at once, so the state and the footer change together when the
        // handler runs; an unknown status is ignored.
        LoopHandler.getInstance().post(new Runnable() {
            
            @Override
            public void run() {
                switch (status) {
                    case NORMAL:
                    {
                        mLoadingStatus = NORMAL;
                        mBTBarLoadMoreView.showNULL();
                        break;
                    }
                    case LOADING:
                    {
                        mLoadingStatus = LOADING;
                        mBTBarLoadMoreView.showLoading();
                        break;
                    }
                    case ERROR:
                    {
                        mLoadingStatus = ERROR;
                        mBTBarLoadMoreView.showTryAgain();
                        break;
                    }
                    case END:
                    {
                        mLoadingStatus = END;
                        mBTBarLoadMoreView.showNoMoreResult();
                        break;
                    }
                }
            }
        });
    }
    
    
    protected abstract void loadMore();
}
