/*
 * Adds two-way paging to the pull-to-refresh list: a header view loads older items and a footer
 * view loads newer ones, each tracked by its own LoadingStatus. The scroll listener arms a forward
 * or backward load while the list moves. It calls the abstract load only when scrolling goes idle
 * and neither direction is already REQUESTING. Subclasses supply load, getHostCount and
 * getErrorMsg, then report back through onFinishLoading or onError, which post their view updates
 * to the main loop. Pull-to-refresh maps to a RELOAD load, and onDestroy drops the views, so
 * posted work that runs later skips them through its null checks.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.zalsabex.bars.ui.widgets.BTBarThreadImageManager;
import com.veltenex.helper.LogHelper;
import com.veltenex.helper.ResourceHelper;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.ImageLoadManager;
import com.veltenex.manager.ui.ToastManager;

public abstract class BTBarPRPullRefreshTwoWayLoadListView extends BTBarPersistentReminderBasePullRefreshListView
{
    /**
     * Only NORMAL lets a scroll start a request in that direction, and REQUESTING in either of
     * these two fields makes isRequesting true, which blocks both directions.
     */
    public LoadingStatus mLoadingForwardStatus = LoadingStatus.NORMAL;    //下方已载入的状态
    protected LoadingStatus mLoadingBackwardStatus = LoadingStatus.NORMAL;    //上方已载入的状态
    /**
     * The field initializer runs after super(context) has returned, so getContext() is already
     * usable here.
     */
    @Nullable
    public BTBarLoadMoreView mLoadForwardView = new BTBarLoadMoreView(getContext());
    @Nullable
    public BTBarLoadMoreView mLoadBackwardView;

    protected abstract void load(LoadType loadType);

    protected void onScrollItem(int scrollFirstItem)
    {
    }

    public BTBarPRPullRefreshTwoWayLoadListView(Context context)
    {
        super(context);
        mLoadForwardView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
        // A retry click calls load directly without checking or setting mLoadingForwardStatus,
        // unlike the scroll path below.
        mLoadForwardView.setTryAgainOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogHelper.log("Load more by retry click");
                load(LoadType.FORWARD);
            }
        });

        mLoadBackwardView = new BTBarLoadMoreView(getContext());
        mLoadBackwardView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
        mLoadBackwardView.setTryAgainOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogHelper.log("load backward retry clicked");
                load(LoadType.BACKWARD);
            }
        });
        // The header starts in its end state until a backward load reports a non-END status
        // through onFinishLoading.
        mLoadBackwardView.showEnd();
        // Header and footer are added as non-selectable items and are counted in the
        // totalItemCount passed to onScroll, so the last-page test is true exactly when the footer
        // row is on screen.
        m_view.addHeaderView(mLoadBackwardView, null, false);

        m_view.addFooterView(mLoadForwardView, null, false);
        m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
        m_view.setDividerHeight(1);
        //set on scroll listener
        m_view.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            // These flags carry the arming decision from onScroll to the next
            // onScrollStateChanged, where the load actually starts.
            private boolean mmIsLoadMoreData = false;
            private boolean mmIsLoadBackward = false;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState)
            {
                // Image loading is paused only during a fling, and resumed for touch scrolling and
                // idle.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                {
                    ImageLoadManager.getInstance().setPauseWork(true);
                    BTBarThreadImageManager.getInstance().setPauseWork(true);
                }
                else
                {
                    ImageLoadManager.getInstance().setPauseWork(false);
                    BTBarThreadImageManager.getInstance().setPauseWork(false);
                    if (scrollState == SCROLL_STATE_IDLE)
                    {
                        // A forward load takes precedence over a backward one. The flag is cleared
                        // even when the status check fails, so another load needs onScroll to arm
                        // it again.
                        if (mmIsLoadMoreData)
                        {
                            mmIsLoadMoreData = false;
                            if (mLoadingForwardStatus == LoadingStatus.NORMAL && !isRequesting())
                            {
                                // The status is set before calling load so that isRequesting turns
                                // true at once and a second idle event cannot start a duplicate
                                // request.
                                mLoadingForwardStatus = LoadingStatus.REQUESTING;
                                LogHelper.log("load more by scroll to the end");
                                load(LoadType.FORWARD);
                            }
                        }
                        else if (mmIsLoadBackward)
                        {
                            mmIsLoadBackward = false;
                            LogHelper.log("before something load backward scroll");
                            if (mLoadingBackwardStatus == LoadingStatus.NORMAL && !isRequesting())
                            {
                                mLoadingBackwardStatus = LoadingStatus.REQUESTING;
                                LogHelper.log("load backward by scroll to the top");
                                load(LoadType.BACKWARD);
                            }
                        }
                    }
                }
            }

            /**
             * when loading the forward, if scroll goes normal, requesting will start,
             * status will change to requesting ,
             * whenever the request finished ,status obtains the end or normal.
             *
             * the scroll, status is normal only.
             */
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                onScrollItem(firstVisibleItem);
                boolean isLastPage = false;
                boolean isNoLater = false;
                // Once a forward load is armed, further scroll events are ignored until the idle
                // handler clears the flag.
                if (mmIsLoadMoreData)
                {
                    return;
                }

                // With no host, an empty host or a request in flight, nothing is armed, and
                // isNoLater stays false, so the assignment at the end also clears the backward
                // flag.
                if (m_host == null || getHostCount() <= 0 || isRequesting())
                {
                    mmIsLoadMoreData = false;
                }
                else
                {
                    // Example: firstVisibleItem 10, visibleItemCount 5, totalItemCount 15 gives 10
                    // + 5 == 15, so the footer row is visible.
                    isLastPage = firstVisibleItem + visibleItemCount == totalItemCount;
                    // Position 0 is the backward header. It counts as fully revealed only when its
                    // top edge sits exactly at 0.
                    if (firstVisibleItem == 0)
                    {
                        int top = 0;
                        View v = absListView.getChildAt(0);
                        if (v != null)
                            top = v.getTop();
                        if (top == 0)
                            isNoLater = true;
                        else
                            isNoLater = false;
                    }
                    else
                    {
                        isNoLater = false;
                    }

                    boolean isScrollOnTheTop = (absListView.getChildAt(0).getTop() == 0);
                    if (isLastPage)
                    {
                        mmIsLoadMoreData = true;
                    }
                    else
                    {
                        mmIsLoadMoreData = false;
                        // When the first child is flush with the top, a backward load is armed,
                        // and the return skips the reassignment below.
                        if (isScrollOnTheTop)
                        {
                            mmIsLoadBackward = true;
                            return;
                        }
                    }
                }
                // Reached on the last page, when the first child is not flush with the top, or
                // when nothing is armable; the backward flag then follows isNoLater.
                mmIsLoadBackward = isNoLater;
            }


        });
    }


    /**
     * handles a load error of the given type on the main loop
     *
     * @param loadType
     */
    public void onError(final LoadType loadType)
    {
        // Dispatch is posted so the status changes and view updates run on the main loop. FORWARD
        // goes to onReloadError, BACKWARD to onLoadingBackwardError and RELOAD to
        // onLoadingMoreError; JUMP_TO has no case and does nothing.
        MainLoop.getInstance().post(new Runnable()
        {
            public void run()
            {
                switch (loadType)
                {
                    case FORWARD:
                        onReloadError();
                        break;
                    case BACKWARD:
                        onLoadingBackwardError();
                        break;
                    case RELOAD:
                        onLoadingMoreError();
                        break;
                }
            }
        });
    }

    /**
     * A count of zero or less keeps onScroll from arming any load.
     */
    protected abstract int getHostCount();

    final void onLoadingMoreError()
    {
        // NETWORK_POOR is not NORMAL, so scroll-triggered forward loads stay off until something
        // sets the status back; the footer's retry click still calls load.
        mLoadingForwardStatus = LoadingStatus.NETWORK_POOR;
        if (mLoadForwardView != null)
        {
            mLoadForwardView.showNetworkPoor();
        }
        if (mPullRefreshListView != null)
        {
            // The scroll request is posted, so it runs in a later main-loop pass after the footer
            // has switched to its network-poor look.
            MainLoop.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    mPullRefreshListView.setSelection(mPullRefreshListView.getBottom());
                }
            });
        }
        if (m_host != null)
        {
            // Passing false asks the subclass for the paging error text; an empty or null result
            // shows no toast.
            String msg = getErrorMsg(false);
            if (!TextUtils.isEmpty(msg))
            {
                ToastManager.show(msg);
            }
        }
    }

    final void onLoadingBackwardError()
    {
        // As with the forward case, NETWORK_POOR blocks further scroll-triggered backward loads,
        // and the header's retry click still calls load.
        mLoadingBackwardStatus = LoadingStatus.NETWORK_POOR;
        if (mLoadBackwardView != null)
            mLoadBackwardView.showNetworkPoor();
        if (mPullRefreshListView != null)
        {
            mPullRefreshListView.onRefreshComplete();
        }
        if (m_host != null)
        {
            String msg = getErrorMsg(false);
            if (!TextUtils.isEmpty(msg))
                ToastManager.show(msg);
        }
    }

    final void onReloadError()
    {
        // The status is reset at once so scrolling can trigger again, while the view updates,
        // rebind and toast are posted to the main loop.
        mLoadingForwardStatus = LoadingStatus.NORMAL;
        MainLoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mLoadForwardView != null)
                {
                    mLoadForwardView.showNormal();
                }
                if (mPullRefreshListView != null)
                {
                    mPullRefreshListView.onRefreshComplete();
                }
                if (m_host != null)
                {
                    m_host.bindData();
                    // Passing true asks the subclass for the reload error text.
                    String msg = getErrorMsg(true);
                    if (!TextUtils.isEmpty(msg))
                    {
                        ToastManager.show(msg);
                    }
                }
            }
        });
    }

    protected abstract String getErrorMsg(boolean isReload);

    /**
     * The LoadingStatus fields are not changed here, so the caller must update
     * mLoadingForwardStatus or mLoadingBackwardStatus itself, or isRequesting stays true.
     */
    protected void onFinishLoading(final LoadingStatus status, final LoadType loadType)
    {
        MainLoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_host != null)
                {
                    // Data is rebound and the pull indicator is closed before the header or footer
                    // changes. This happens only while a host exists.
                    m_host.bindData();
                    if (mPullRefreshListView != null)
                    {
                        mPullRefreshListView.onRefreshComplete();
                    }

                    // END shows the end state and any other status shows the normal state. RELOAD,
                    // FORWARD and JUMP_TO update the footer, and BACKWARD updates the header.
                    switch (loadType)
                    {
                        case RELOAD:
                        case FORWARD:
                            if (status == LoadingStatus.END)
                            {
                                if (mLoadForwardView != null)
                                {
                                    mLoadForwardView.showEnd();
                                }
                            }
                            else
                            {
                                if (mLoadForwardView != null)
                                {
                                    mLoadForwardView.showNormal();
                                }
                            }
                            break;
                        case BACKWARD:
                            if (status == LoadingStatus.END)
                            {
                                if (mLoadBackwardView != null)
                                {
                                    mLoadBackwardView.showEnd();
                                }
                            }
                            else
                            {
                                if (mLoadBackwardView != null)
                                {
                                    mLoadBackwardView.showNormal();
                                }
                            }
                            break;
                        case JUMP_TO:
                            // A jump also hides the operation view before the footer is updated.
                            _hideOp();
                            if (status == LoadingStatus.END)
                            {
                                if (mLoadForwardView != null)
                                {
                                    mLoadForwardView.showEnd();
                                }
                            }
                            else
                            {
                                if (mLoadForwardView != null)
                                {
                                    mLoadForwardView.showNormal();
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    protected boolean isRequesting()
    {
        // Keeps the two directions exclusive: a request in either one blocks scroll-triggered
        // loads in both.
        return (mLoadingBackwardStatus == LoadingStatus.REQUESTING) || (mLoadingForwardStatus == LoadingStatus.REQUESTING);
    }

    public void setPullRefreshEnabled(boolean isEnabled)
    {
        if (mPullRefreshListView != null)
        {
            mPullRefreshListView.setCanRefresh(isEnabled);
        }
    }


    @Override
    protected View getBottomView(Context context, ViewGroup bottomLayout)
    {
        // Returning null makes the base class hide its bottom layout.
        return null;
    }

    @Override
    public void onRefresh()
    {
        // The base class's pull-to-refresh runnable calls onRefresh, so a pull becomes a RELOAD
        // request.
        load(LoadType.RELOAD);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After these are nulled, posted runnables and error handlers skip the views through their
        // null checks.
        mPullRefreshListView = null;
        mLoadForwardView = null;
        mLoadBackwardView = null;
    }
}
