/*
 * A list view whose header stretches when the user drags down at the top and springs back on
 * release. onTouchEvent turns a third of the finger's travel into dragOffset and resizes the
 * header through applyHeaderHeight. On release it asks the RefreshListener to load if the stretch
 * passed a threshold, then startBounceBack runs a ParallaxScrollRunnable thread whose frames
 * return through layoutHandler; bounceRun numbers these runs so stale frames are dropped.
 * setHeader must come before initialize, and initialize before setLoadMoreListener.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.util.ResourceHelper;

public class ParallaxListView extends BBExceptionHandlingBaseListView {

    private boolean isTracking = false;
    private float touchStartY;

    /**
     * Static, so setHeaderSize on any instance changes the resting height for every instance.
     */
    private static int headerHeight;
    private static final int maxHeaderHeight;
    private static final int refreshThreshold;

    /**
     * Created while the view is constructed, so its messages run on that thread's looper.
     */
    Handler layoutHandler = new ParallaxHandler(this);

    private View header;
    int dragOffset;
    /** The current bounce-back run; only read and written on the UI thread. */
    int bounceRun;
    private RefreshListener refreshListener;

    private ParallaxScrollListener scrollListener;
    /**
     * Item count through the last visible row when load-more was last armed; -1 lets the next
     * arming through.
     */
    int lastVisibleItem;

    static {
        headerHeight    = DisplayUtil.sharedInstance().dpToPx(245);
        maxHeaderHeight = DisplayUtil.sharedInstance().dpToPx(320);

        refreshThreshold = DisplayUtil.sharedInstance().dpToPx(35);
    }

    public ParallaxListView(Context context) {
        super(context);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeader(View header) {
        this.header = header;
        this.addHeaderView(this.header, null, false);
    }

    public void setFooter(View footer) {
        this.addFooterView(footer, null, false);
    }

    public final void initialize() {
        this.applyHeaderHeight(0);
        if (this.refreshListener != null) {
            this.refreshListener.loadData();
        }
        this.scrollListener = new ParallaxScrollListener(this, (byte) 0);
        this.setOnScrollListener(this.scrollListener);
    }


    private boolean isAtTop() {
        return this.getFirstVisiblePosition() == 0 && this.getChildAt(0) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handledHere = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!this.isTracking) {
                    this.touchStartY = ev.getY();
                    this.isTracking = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (this.isAtTop()) {
                    final float dragged = ev.getY();
                    if (this.isTracking) {
                        // Damped to a third of finger travel: a 120 px pull gives dragOffset 40.
                        this.dragOffset = (int)((dragged - this.touchStartY) / 3.0);
                        if (this.dragOffset > 0) {
                            if (this.header.getBottom() >= headerHeight) {
                                // Bumping the run makes ParallaxHandler drop bounce-back frames
                                // still arriving, so they can't fight the drag.
                                this.bounceRun++;
                                this.applyHeaderHeight(this.dragOffset);
                            }
                        }
                    } else {
                        this.touchStartY = dragged;
                        this.isTracking = true;
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                if (this.isAtTop()) {
                    // The bar is the smaller of maxHeaderHeight and 40% of screen height: with
                    // headerHeight 600, maxHeaderHeight 800 and a 1600 px screen it is 640, so
                    // dragOffset 40 triggers a refresh.
                    boolean shouldRefresh = (this.dragOffset + headerHeight) >=  Math.min(maxHeaderHeight, (int)(ResourceHelper.getScreenHeight() * 1.0f / 2.5));
                    if (this.dragOffset > 0 && shouldRefresh) {
                        // The listener is used without a null check, so setRefreshListener must
                        // come before any release at the top.
                        this.refreshListener.showLoading();
                        this.refreshListener.loadData();
                        // Resetting to -1 lets ParallaxScrollListener arm load-more again even at
                        // the same item count.
                        this.lastVisibleItem = -1;
                    } else {
                        this.refreshListener.hideLoading();
                    }

                    final int firstVisibleItemTop = this.getChildAt(0).getTop();
                    // Bounces back only while the first row sits at most refreshThreshold above
                    // the top edge.
                    if (this.dragOffset > 0 && firstVisibleItemTop >= -refreshThreshold) {
                        this.startBounceBack();
                    }
                    this.isTracking = false;
                } else {
                    this.isTracking = false;
                }
                break;
            // Any other action, such as a cancel, ends tracking, so the next move at the top
            // restarts from its own position.
            default:
                this.isTracking = false;
                break;
        }
        return handledHere;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.scrollListener.setLoadMoreListener(listener);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setHeaderSize(int height) {
        headerHeight = height;
    }

    /**
     * Clamped above only: with the figures above, 600 + 300 = 900 becomes 800.
     */
    final void applyHeaderHeight(int offset) {
        final int targetHeight = headerHeight + offset;
        int viewHeight = targetHeight > maxHeaderHeight ? maxHeaderHeight: targetHeight;
        AbsListView.LayoutParams vl = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight, LayoutParams.WRAP_CONTENT);
        this.header.setLayoutParams(vl);
    }

    final void startBounceBack() {
        // The pre-increment makes this run the current one, so frames from any older run are
        // ignored; the run starts from dragOffset as it is now.
        new Thread(new ParallaxScrollRunnable(this, this.dragOffset, ++this.bounceRun)).start();
    }

    // Vertical overscroll distance is always zero.
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, 0, isTouchEvent);
    }
}
