/*
 * A list view base that pages data in both directions: a header load view tracks backward loads, a
 * footer load view tracks forward loads, and pull-to-refresh triggers a reload. During onScroll
 * the listener notes whether the list sits at its end or its top. When scrolling goes idle, it
 * marks the matching status REQUESTING and calls the subclass's load. Subclasses report back
 * through onFinishLoading or onError, which post to the main loop to rebind data, end the refresh
 * animation and switch the load views between normal, end and poor-network states. The two status
 * fields are shared state, and while either is REQUESTING, scroll-driven loads are skipped.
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
import com.veltenex.helper.LogHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.MainLoop;
import com.veltenex.media.AvatarManager;
import com.veltenex.manager.ui.ToastHelper;

/**
 * A specialized pull down load more view that loads in both directions. Remove the bottom view from
 * template and add header and footer loading from it.
 */
public abstract class BTBarPRPullRefreshTwoWayLoadListView extends BTBarPersistentReminderBasePullRefreshListView {

    /**
     * FORWARD drives the footer and BACKWARD the header. RELOAD comes from a pull refresh, and
     * JUMP_TO is handled like a reload plus a _hideOp call, whether it finishes or fails.
     */
    public static enum LoadType {
        FORWARD,
        BACKWARD,
        RELOAD,
        JUMP_TO;
    }

    /**
     * Scroll loads start only from NORMAL, so after an error sets NETWORK_POOR, that direction
     * loads again only through the retry click or a direct load call.
     */
    public LoadingStatus mLoadingForwardStatus = LoadingStatus.NORMAL;
    protected LoadingStatus mLoadingBackwardStatus = LoadingStatus.NORMAL;

    /**
     * Footer view showing forward state; the header view below shows backward state.
     */
    public BTBarLoadMoreView mLoadForwardView;
    public BTBarLoadMoreView mLoadBackwardView;

    public BTBarPRPullRefreshTwoWayLoadListView(Context context) {
        super(context);

        mLoadForwardView = new BTBarLoadMoreView(this.getContext());
        mLoadForwardView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
        // The retry click calls load directly, without the NORMAL and isRequesting checks or the
        // REQUESTING mark that the scroll path applies.
        mLoadForwardView.setTryAgainOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogHelper.info("Load more by retry click");
                load(LoadType.FORWARD);
            }
        });

        mLoadBackwardView = new BTBarLoadMoreView(this.getContext());
        mLoadBackwardView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
        mLoadBackwardView.setTryAgainOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogHelper.info("load backward retry clicked");
                load(LoadType.BACKWARD);
            }
        });
        // The header starts in the end state and leaves it only when a BACKWARD load finishes with
        // a status other than END.
        mLoadBackwardView.showEnd();
        // The header and footer both count in totalItemCount, so the end test in onScroll includes
        // them.
        m_view.addHeaderView(mLoadBackwardView, null, false);

        m_view.addFooterView(mLoadForwardView, null, false);
        m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
        m_view.setDividerHeight(1);
        m_view.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Set in onScroll and consumed, then cleared, once the scroll state returns to idle.
            private boolean mmIsLoadMoreData = false;
            private boolean mmIsLoadBackward = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Image loading is paused only during a fling; any other state resumes it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    AvatarManager.setPaused(true);
                    BTBarThreadImageManager.getInstance().setPauseWork(true);

                } else {
                    AvatarManager.setPaused(false);
                    BTBarThreadImageManager.getInstance().setPauseWork(false);

                    // Loads start only when scrolling settles. A pending forward load wins over
                    // backward because of the else-if, and the flag is cleared even when the
                    // status check then blocks the load.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (mmIsLoadMoreData) {
                            mmIsLoadMoreData = false;

                            if (mLoadingForwardStatus == LoadingStatus.NORMAL && !isRequesting()) {
                                mLoadingForwardStatus = LoadingStatus.REQUESTING;
                                LogHelper.info("load more by scroll to the end");
                                load(LoadType.FORWARD);
                            }

                        } else if (mmIsLoadBackward) {
                            mmIsLoadBackward = false;
                            LogHelper.info("before something load backward scroll");
                            if (mLoadingBackwardStatus == LoadingStatus.NORMAL && !isRequesting()) {
                                mLoadingBackwardStatus = LoadingStatus.REQUESTING;
                                LogHelper.info("load backward by scroll to the top");
                                load(LoadType.BACKWARD);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onScrollItem(firstVisibleItem);
                // While a forward load is pending, the flags are frozen until idle consumes them,
                // so scrolling back up cannot cancel it.
                if (!mmIsLoadMoreData) {
                    boolean isLoadMoreData = false;
                    boolean isLoadBackward = false;
                    // With no host, no data or a request in flight, both flags are reset to false.
                    if (m_host != null && getHostCount() > 0 && !isRequesting()) {
                        // Example: firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15
                        // give 15 == 15, so the list is at its end.
                        boolean isLast = (firstVisibleItem + visibleItemCount) == totalItemCount;
                        isLoadMoreData = true;
                        boolean isFirst = firstVisibleItem == 0;

                        int firstTop;

                        // At position 0, "first" also needs the first child's top to be exactly 0,
                        // meaning the header is fully shown; a missing child counts as top 0.
                        if (firstVisibleItem == 0) {
                            View v = view.getChildAt(0);
                            firstTop = v == null ? 0 : v.getTop();
                            isFirst = firstTop == 0;
                        } else {
                            isFirst = false;
                        }

                        int top = view.getChildAt(0).getTop();
                        boolean onTop = top == 0;

                        // When not at the end, a flush first child at any position sets backward.
                        // Example: firstVisibleItem 3 with its top at 0 and the end not visible
                        // gives isFirst true, so a backward load follows on idle. When at the end,
                        // forward is set and backward keeps the position-0 result.
                        if (!isLast) {
                            isLoadMoreData = false;
                            if (onTop) {
                                isFirst = true;
                            }
                        }

                        isLoadBackward = isFirst;
                    }

                    mmIsLoadMoreData = isLoadMoreData;
                    mmIsLoadBackward = isLoadBackward;
                }

            }
        });
    }

    /**
     * For subclass to do more things on scroll event
     */
    protected void onScrollItem(int firstVisibleItem) {

    }

    /**
     * Derived class implement this function to load data of the given type.
     */
    protected abstract void load(LoadType type);

    /**
     * Dispatches on the main loop, so callers can report failure from any thread.
     */
    public void onError(final LoadType type) {

        MainLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {
                switch (type) {
                case FORWARD:
                    onLoadingMoreError();
                    break;
                case BACKWARD:
                    onLoadingBackwardError();
                    break;
                case RELOAD:
                    onReloadError();
                    break;
                case JUMP_TO:
                    onReloadError();
                    _hideOp();
                    break;
                }
            }
        });

    }

    /**
     * Forward failure: marks NETWORK_POOR, so scroll stops retrying, and shows the retry state in
     * the footer. It toasts the message for a non-user action unless it is empty.
     */
    final void onLoadingMoreError() {
        mLoadingForwardStatus = LoadingStatus.NETWORK_POOR;
        if (mLoadForwardView != null) {
            mLoadForwardView.showNetworkPoor();

        }

        if (mPullRefreshListView != null) {
            MainLoop.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    // Re-checked because onDestroy may clear the field before the posted runnable
                    // runs.
                    if (mPullRefreshListView != null) {
                        mPullRefreshListView.refreshComplete();
                    }
                }
            });
        }

        if (m_host != null) {
            String m = getErrorMsg(false);

            if (!TextUtils.isEmpty(m)) {
                ToastHelper.show(m);
            }
        }
    }

    /**
     * Backward counterpart. It completes the refresh directly, since onError already calls it from
     * a main-loop runnable.
     */
    final void onLoadingBackwardError() {
        mLoadingBackwardStatus = LoadingStatus.NETWORK_POOR;

        if (mLoadBackwardView != null) {
            mLoadBackwardView.showNetworkPoor();
        }

        if (mPullRefreshListView != null) {
            mPullRefreshListView.refreshComplete();
        }

        if (m_host != null) {
            String m = getErrorMsg(false);

            if (!TextUtils.isEmpty(m)) {
                ToastHelper.show(m);
            }
        }
    }

    /**
     * The forward status is reset at once on the calling thread, while the view updates are
     * posted. Data is rebound so the list shows its current contents, and the message is requested
     * as a user action.
     */
    final void onReloadError() {
        mLoadingForwardStatus = LoadingStatus.NORMAL;
        MainLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {

                if (mLoadForwardView != null) {
                    mLoadForwardView.showNormal();
                }

                if (mPullRefreshListView != null) {
                    mPullRefreshListView.refreshComplete();
                }

                if (m_host != null) {
                    m_host.bindData();

                    String m = getErrorMsg(true);
                    if (!TextUtils.isEmpty(m)) {
                        ToastHelper.show(m);
                    }
                }
            }

        });
    }

    /**
     * Updates the loading views on the main loop once a load has finished.
     */
    protected void onFinishLoading(final LoadingStatus stat, final LoadType type) {

        // Every update is skipped once m_host is null. Only END shows the end state; any other
        // status shows normal. Neither status field is changed here.
        MainLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {
                if (m_host != null) {
                    m_host.bindData();

                    if (mPullRefreshListView != null) {
                        mPullRefreshListView.refreshComplete();
                    }
                    switch (type) {
                    case RELOAD:
                    case FORWARD:
                        // adjust view
                        if (stat == LoadingStatus.END) {
                            mLoadForwardView.showEnd();
                        } else {
                            mLoadForwardView.showNormal();
                        }

                        break;
                    case BACKWARD:
                        if (stat == LoadingStatus.END) {
                            mLoadBackwardView.showEnd();
                        } else {
                            mLoadBackwardView.showNormal();
                        }

                        break;
                    case JUMP_TO:
                        _hideOp();
                        if (stat == LoadingStatus.END) {
                            mLoadForwardView.showEnd();
                        } else {
                            mLoadForwardView.showNormal();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Query the current hosting data count; loading by scroll only happens when it is above 0.
     */
    protected abstract int getHostCount();

    /**
     * Query the error message to display when loading fails. Return empty string means do not display
     */
    protected abstract String getErrorMsg(boolean isByUser);

    /**
     * Does nothing after onDestroy, since the pull view reference is then null.
     */
    public void setPullRefreshEnabled(boolean enable) {
        if (mPullRefreshListView != null) {
            mPullRefreshListView.setCanRefresh(enable);
        }
    }

    /**
     * Returning null gives the base template no bottom view; the footer load view fills that role
     * instead.
     */
    @Override
    protected View getBottomView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public void onRefresh() {
        // any pull refresh action reloads the list
        load(LoadType.RELOAD);
    }

    /**
     * The references are cleared after super.onDestroy. Runnables posted earlier check some of
     * them for null before use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPullRefreshListView = null;

        mLoadForwardView = null;
        mLoadBackwardView = null;
    }

    /**
     * Only REQUESTING counts here; a direction in NETWORK_POOR does not block the other
     * direction's scroll loads.
     */
    protected boolean isRequesting() {
        return mLoadingBackwardStatus == LoadingStatus.REQUESTING
                || mLoadingForwardStatus == LoadingStatus.REQUESTING;
    }

}
