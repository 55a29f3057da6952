/*
 * Base for persistent reminder lists that reload on pull and fetch further pages when scrolled to
 * the bottom, with a footer that shows loading, end or retry states. The scroll listener sets a
 * flag once the last row is visible. When scrolling stops, it calls loadMore(false) if
 * mLoadingStatus is NORMAL, while a pull calls loadMore(true). Subclasses answer through
 * onFinishLoading or onError, which set mLoadingStatus at once and post the footer, refresh and
 * rebind updates to MainLoop. onDestroy clears the footer and pull view, and the posted work
 * checks both for null before using them.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.zalsabex.bars.ui.widgets.BTBarThreadImageManager;
import com.veltenex.loop.MainLoop;
import com.veltenex.media.AvatarManager;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;

public abstract class BTBarPRPullRefreshLoadMoreListView extends BTBarPersistentReminderBasePullRefreshListView {
    /**
     * Gates scroll-triggered loads: only NORMAL starts one, and REQUESTING also keeps the
     * end-of-list flag from being set.
     */
    public LoadingStatus mLoadingStatus = LoadingStatus.NORMAL;
    protected BTBarLoadMoreView mLoadMoreView;

    public BTBarPRPullRefreshLoadMoreListView(Context context) {
        super(context);

        mLoadMoreView = new BTBarLoadMoreView(getContext());
        mLoadMoreView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
        // Retry calls loadMore(false) directly, skipping the NORMAL check, so it still works after
        // a load-more error has set NETWORK_POOR.
        mLoadMoreView.setTryAgainOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("Load more by retry click", new Object[0]);
                loadMore(false);
            }
        });
        // Added as a non-selectable footer row, so it sits below the last item and counts in
        // totalItemCount.
        m_view.addFooterView(mLoadMoreView, null, false);

        m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
        m_view.setDividerHeight(1);
        m_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set in onScroll and consumed when scrolling goes idle, so one scroll to the end
            // starts at most one load instead of one per scroll callback.
            private boolean mmIsLoadMoreData = false;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Image loading is paused only during a fling; touch scrolling and idle both
                // resume it.
                if (scrollState == SCROLL_STATE_FLING) {
                    AvatarManager.setPaused(true);
                    BTBarThreadImageManager.getInstance().setPauseWork(true);
                } else {
                    AvatarManager.setPaused(false);
                    BTBarThreadImageManager.getInstance().setPauseWork(false);

                    if (scrollState == SCROLL_STATE_IDLE && mmIsLoadMoreData) {
                        mmIsLoadMoreData = false;
                        // The flag is cleared even when the status blocks the load, so another
                        // load needs a new scroll to the end.
                        if (mLoadingStatus == LoadingStatus.NORMAL) {
                            mLoadingStatus = LoadingStatus.REQUESTING;
                            Logger.debug("load more by scroll to the end", new Object[0]);
                            loadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once set, the flag is not recomputed until idle. For example, firstVisibleItem 8
                // plus 5 visible equals 13 total, so the end is reached, provided hosts exist, no
                // pull refresh runs and no request is in flight.
                if (!mmIsLoadMoreData) {
                    mmIsLoadMoreData = (m_host != null) &&
                            (getHostCount() > 0) &&
                            (!mPullRefreshListView.isRefreshing()) &&
                            (mLoadingStatus != LoadingStatus.REQUESTING) &&
                            (firstVisibleItem + visibleItemCount == totalItemCount);
                }
            }
        });
    }

    /**
     * Routes a failure to the handler for the kind of load that failed.
     */
    public void onError(boolean isReload) {
        if (isReload)
            onReloadError();
        else
            onLoadingMoreError();
    }

    private void onLoadingMoreError() {
        // NETWORK_POOR blocks scroll-triggered loads until a later finish or reload error resets
        // the status; the retry button and a pull can still load.
        mLoadingStatus = LoadingStatus.NETWORK_POOR;
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // These null checks cover runnables that run after onDestroy has cleared the
                // fields.
                if (mLoadMoreView != null) {
                    mLoadMoreView.showNetworkPoor();
                }
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.refreshComplete();
                }

                if (m_host != null) {
                    String errorMsg = getErrorMsg(false);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastHelper.show(errorMsg);
                    }
                }
            }
        });
    }

    private void onReloadError() {
        // A failed reload leaves load more usable: the status returns to NORMAL, the footer shows
        // normal and the existing rows are rebound.
        mLoadingStatus = LoadingStatus.NORMAL;
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreView != null) {
                    mLoadMoreView.showNormal();
                }
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.refreshComplete();
                }

                if (m_host != null) {
                    m_host.bindData();

                    String errorMsg = getErrorMsg(true);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastHelper.show(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Status is stored before the runnable is posted, so the scroll listener sees it at once. END
     * makes the footer show its end state, and any other status shows normal.
     */
    public void onFinishLoading(final LoadingStatus status) {
        mLoadingStatus = status;
        MainLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (m_host != null) {
                    m_host.bindData();
                }
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.refreshComplete();
                }

                if (null != mLoadMoreView) {
                    if (status == LoadingStatus.END)
                        mLoadMoreView.showEnd();
                    else
                        mLoadMoreView.showNormal();
                }
            }
        });
    }

    @Override
    protected View getBottomView(Context context, ViewGroup parent) {
        // This list supplies no bottom view.
        return null;
    }

    /**
     * Number of rows held by the host; scroll loading starts only when it is above zero.
     */
    protected abstract int getHostCount();

    /**
     * isReload is true for a pull refresh and false for the next page. A REQUESTING status set by
     * the scroll path changes only through onFinishLoading or onError.
     */
    protected abstract void loadMore(boolean isReload);

    /**
     * Message shown as a toast on failure; null or empty shows nothing.
     */
    protected abstract String getErrorMsg(boolean isReload);

    @Override
    public void onRefresh() {
        Logger.debug("reload the list", new Object[0]);

        loadMore(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so posted runnables that run later skip them.
        mPullRefreshListView = null;
        mLoadMoreView = null;
    }
}
