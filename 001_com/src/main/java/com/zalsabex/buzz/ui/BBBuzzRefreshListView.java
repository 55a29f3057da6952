/*
 * List view with a cover header that can be pulled down to refresh and a load-more footer.
 * initHeader builds both, starts in the refreshing state and fires the refresh callback once.
 * onTouchEvent turns drags at the top of the list into header growth through updateHeaderHeight.
 * On release it may start a new refresh, and it hands the pull distance to SmoothScrollRunnable on
 * a new thread. Callers end a cycle with finishRefresh or finishLoadMore, which reset the
 * refreshing and loading states that gate the next refresh and the progress padding.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.zalsabex.buzz.BuzzAnimResources;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.ui.control.UserActionType;
import com.veltenex.util.ResourceHelper;

public class BBBuzzRefreshListView extends BBExceptionHandlingBaseListView{

    private final int dragLimit = 100;
    /**
     * A finger drag is divided by this: a 90 px drag gives a pull of 30 px.
     */
    private final double dragFactor = 3.0;

    /**
     * updateHeaderHeight keeps the header between this height and maxHeaderHeight.
     */
    private final int minHeaderHeight = DisplayUtil.getInstance().dpToPx(245);
    private final int maxHeaderHeight = DisplayUtil.getInstance().dpToPx(320);
    /**
     * The header must be pulled this far past its minimum before a release can refresh; this value
     * also caps the progress view's top padding.
     */
    final int refreshOffset = DisplayUtil.getInstance().dpToPx(35);

    /** pull stuff **/
    private boolean touchActive = false;
    private float touchStartY;
    /**
     * Kept across move events and, on release, handed to SmoothScrollRunnable.
     */
    int pullDistance;
    private int headerHeight;

    private AbsListView.OnScrollListener scrollListener = new RefreshScrollListener(this);

    private Animation loadingAnimation;
    Handler handler = new RefreshHandler(this);
    private Animation hideAnimation;
    private BBBuzzCoverView coverView;
    private ImageView loadingImage;
    View progressView;

    BBBuzzLoadMoreView loadMoreView;

    ActionCallback loadMoreCallback;
    private ActionListener refreshCallback;

    private LoadingState loadingState = LoadingState.NOT_LOADING;
    private RefreshState refreshingState = RefreshState.NOT_REFRESHING;
    private int userId;

    public BBBuzzRefreshListView(Context context) {
        super(context);
    }

    public BBBuzzRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBBuzzRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUserID(int userID){
        userId = userID;
    }

    /**
     * setUserID must be called first, since the user info is looked up by userId; a refresh
     * callback set beforehand receives the first onAction call.
     */
    public final void initHeader(UserActionType showMode){
        coverView = new BBBuzzCoverView(getContext());
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        coverView.setInfo(userInfo.getUserId(), userInfo.getDisplayName(),
                userInfo.getAvatar(), userInfo.getCover());
        coverView.setShowMode(showMode);

        progressView = coverView.findViewById(BuzzViewIds.dl_progress);
        loadingImage = (ImageView) coverView.findViewById(BuzzViewIds.dl_loading);
        addHeaderView(coverView, null, false);

        loadMoreView = new BBBuzzLoadMoreView(getContext());
        addFooterView(loadMoreView, null, false);

        // Needs coverView and progressView set above, because it resizes the one and pads the
        // other.
        updateHeaderHeight(0);

        loadingAnimation = AnimationUtils.loadAnimation(getContext(), BuzzAnimResources.progress_anim);
        loadingAnimation.setDuration(600);
        loadingAnimation.setInterpolator(new StepInterpolator(this));
        loadingAnimation.setAnimationListener(new OffsetPaddingAnimationListener(this));
        loadingImage.startAnimation(loadingAnimation);
        loadMoreView.showLoading();
        // The list starts out refreshing, so a pull can't start another refresh until
        // finishRefresh is called.
        setRefreshingState(RefreshState.IS_REFRESHING);

        hideAnimation = AnimationUtils.loadAnimation(getContext(), BuzzAnimResources.progress_out);
        hideAnimation.setAnimationListener(new ResetPaddingAnimationListener(this));

        if (refreshCallback != null) {
            refreshCallback.onAction();
        }

        this.setOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The list handles the event first so normal scrolling still works, and its result is
        // returned unchanged.
        boolean result = super.onTouchEvent(event);
        // True when position 0, the cover header, is laid out as the first child.
        boolean atTop = getFirstVisiblePosition() == 0 && getChildAt(0) != null;
        final float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!touchActive) {
                    touchStartY = y;
                    touchActive = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (atTop) {
                    // A move that reaches the top while not tracking, for example after scrolling
                    // up, sets the start point here, so the pull is measured from this spot.
                    if (!touchActive) {
                        touchStartY = y;
                        touchActive = true;
                    } else {
                        final float dragDistance = y - touchStartY;
                        pullDistance = (int) (dragDistance / dragFactor);
                    }

                    // The header grows only while its bottom is at least at the minimum height,
                    // that is while it is fully in view.
                    if (pullDistance > 0 && coverView.getBottom() >= minHeaderHeight) {
                        updateHeaderHeight(pullDistance);
                        if (loadingImage.getVisibility() == View.GONE) {
                            loadingImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (atTop) {
                    // A release can refresh only if the header was pulled, no refresh is running
                    // and the header bottom reached at least the minimum plus refreshOffset.
                    if (pullDistance > 0 && getRefreshingState() == RefreshState.NOT_REFRESHING && coverView.getBottom() >= minHeaderHeight + refreshOffset) {
                        // The pull is reset to how far the header actually grew, since the header
                        // height is clamped.
                        pullDistance = headerHeight - minHeaderHeight;
                        final int screenHeight = ResourceHelper.getScreenHeight();
                        int technicalMaxHeight = maxHeaderHeight;
                        // The target is the smaller of the maximum and a third of the screen: with
                        // a 960 px maximum and a 1920 px screen, the header must reach 640 px to
                        // refresh.
                        if(maxHeaderHeight > screenHeight / 3)
                            technicalMaxHeight = screenHeight / 3;

                        if (headerHeight >= technicalMaxHeight) {
                            setRefreshingState(RefreshState.IS_REFRESHING);
                            loadingImage.startAnimation(loadingAnimation);
                            if (refreshCallback != null) {
                                refreshCallback.onAction();
                            }
                        } else {
                            if (loadingImage.getVisibility() == View.VISIBLE) {
                                loadingImage.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // After a short pull, the spinner is hidden only when no refresh is in
                        // progress.
                        if (loadingImage.getVisibility() == View.VISIBLE && getRefreshingState() != RefreshState.IS_REFRESHING) {
                            loadingImage.setVisibility(View.GONE);
                        }
                    }
                    // If the header is still pulled and its top is no more than refreshOffset
                    // above the list top, the pull goes to SmoothScrollRunnable on its own thread.
                    if (pullDistance > 0 && getChildAt(0).getTop() >= -refreshOffset) {
                        // release from top
                        Thread smoothThread = new Thread(new SmoothScrollRunnable(this,
                                pullDistance));
                        smoothThread.start();
                    }
                    touchActive = false;
                } else {
                    // Released away from the top, the pull is discarded.
                    touchActive = false;
                    pullDistance = 0;
                }
                break;

            default:
                // Other actions, such as cancel, stop tracking but leave pullDistance as it was.
                touchActive = false;
                break;
        }

        return result;
    }

    public void setLoadMoreCallback(ActionCallback callback) {
        loadMoreCallback = callback;
    }

    public void setCoverEditable(boolean enabled) {
        coverView.setEditable(enabled);
    }

    public void setCoverEditCallback(CoverCallback callback) {
        coverView.setCallback(callback);
    }

    public final void setCoverId(long coverId) {
        coverView.setCoverId(coverId);
    }

    public final void resetCover() {
        BBCoverControl.clearCache();
    }

    public void setRefreshCallback(ActionListener callback) {
        refreshCallback = callback;
    }

    public final void hideLoadingMore() {
        loadMoreView.hideLoading();
    }

    public final void showLoadingMore() {
        loadMoreView.showLoading();
    }

    public final void showEndLine() {
        loadMoreView.showEndLine();
    }

    /**
     * The spinning animation is cleared before the hide animation starts, and the state goes back
     * to not refreshing so the next pull can refresh.
     */
    public final void finishRefresh(){
        loadingImage.clearAnimation();
        loadingImage.startAnimation(hideAnimation);
        setRefreshingState(RefreshState.NOT_REFRESHING);
    }

    /**
     * Going back to not loading lets updateHeaderHeight pad the progress view again.
     */
    public final void finishLoadMore() {
        loadMoreView.hideLoading();
        setLoadingState(LoadingState.NOT_LOADING);
    }

    /**
     * With a 735 px minimum, a 960 px maximum and a 105 px refreshOffset, an offset of 60 gives
     * height 795 and padding 60, while an offset of 300 gives height 960 and padding 105; while
     * loading, the padding is left as it is.
     */
    void updateHeaderHeight(int paddingOffset) {
        headerHeight = minHeaderHeight + paddingOffset;
        headerHeight = headerHeight > maxHeaderHeight ? maxHeaderHeight : headerHeight;
        LayoutParams params = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, headerHeight);
        coverView.setLayoutParams(params);
        if (getLoadingState() == LoadingState.NOT_LOADING) {
            paddingOffset = paddingOffset > refreshOffset ? refreshOffset : paddingOffset;
            progressView.setPadding(0, paddingOffset, 0, 0);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Passes 0 as the vertical overscroll limit, so the list never overscrolls itself and a
        // pull shows only as header growth.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, 0, isTouchEvent);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // These two exception types thrown while drawing children are dropped, so they do not
            // leave dispatchDraw.
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e){}
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    public RefreshState getRefreshingState() {
        return refreshingState;
    }

    public void setRefreshingState(RefreshState refreshingState) {
        this.refreshingState = refreshingState;
    }
}
