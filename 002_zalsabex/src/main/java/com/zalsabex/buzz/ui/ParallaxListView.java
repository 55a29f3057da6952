/*
 * List view whose header stretches as the user drags down at the top of the list. Releasing far
 * enough triggers a refresh, and the header then eases back to its base height. onTouchEvent feeds
 * onDown, onMove and onUp, which turn finger travel into mDeltaCount and resize the header.
 * decreaseHeaderHeight animates the delta to 0 on a worker thread by posting messages to handler,
 * which applies them on the UI thread. setHeader and setRefreshListener must precede touch input,
 * and init must precede setLoadMoreListener, because init creates the scroll listener.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.veltenex.display.DensityUtil;
import com.veltenex.res.ResourceHelper;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;

public class ParallaxListView extends BBExceptionHandlingBaseListView
{
    /** touch event fields */
    private static final double DELTA_UNIT = 3.0;
    private boolean mTouchDown = false;
    private float mLastTouchY; 
    
    /** message code that applies the current delta to the header height **/
    private static final int DECREASE_HEADVIEW_HEIGHT = 100;
    
    /** header view */
    private View mHeaderView;
    /**
     * Extra header height in pixels above HEADER_HEIGHT. onMove sets it from the drag, handler
     * messages step it down, and the scroll listener reads it to decide whether to ease back.
     */
    int mDeltaCount;
    /** identifies the current ease-back run; only read and written on the UI thread */
    private int mEaseGeneration;
    
    private ParallaxListView$ParallaxScrollListener mScrollListener;
    private ParallaxListView$RefreshListener mRefreshListener;
    
    /** screen fields */
    private static int HEADER_HEIGHT;
    /**
     * All three sizes are computed once at class load from dip values: base 245, cap 320, padding
     * 35.
     */
    private static final int MAX_HEIGHT;
    static {
    	DensityUtil.init();
        HEADER_HEIGHT = DensityUtil.dipToPx(245);
    	DensityUtil.init();
        MAX_HEIGHT = DensityUtil.dipToPx(320);    	
    }
    private static final int SCROLL_PADDING;
    static {
    	DensityUtil.init();
    	SCROLL_PADDING = DensityUtil.dipToPx(35);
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

    /**
     * Must be called before init and before any touch, since setHeaderHeight and onMove
     * dereference mHeaderView. The header is added as not selectable.
     */
    public void setHeader(View view) {
        this.mHeaderView = view;
        addHeaderView(mHeaderView, null, false);
    }

    public void setFooter(View view) {
        addFooterView(view, null, false);
    } 

    /**
     * Sets the header to its base height (delta 0), asks the refresh listener for the first load
     * if one is set, then creates the scroll listener.
     */
    public void init() {
        setHeaderHeight(0);
        
        if (mRefreshListener != null) {
        	mRefreshListener.loadData();
        }
        
        mScrollListener = new ParallaxListView$ParallaxScrollListener(this);
        setOnScrollListener(mScrollListener);
    }

    private void onDown(MotionEvent event) {
        // Records the start Y only when tracking is not already active.
        if(!mTouchDown) {
            mLastTouchY = event.getY();
        	mTouchDown = true;
        }
    }
    
    private void onUp(MotionEvent event) {
        if(isListOnTop()) {			
			// The refresh threshold is the smaller of MAX_HEIGHT and 40% of screen height. With a
			// 1920 px screen, a 960 px cap and a 735 px base, the threshold is min(960, 768) =
			// 768, so mDeltaCount must reach 33.
			final int max = (int)(ResourceHelper.getScreenHeight() * 1.0f/2.5);
			boolean maxIsValid = HEADER_HEIGHT + mDeltaCount >= Math.min(MAX_HEIGHT, max);
			if (mDeltaCount > 0 && maxIsValid) {
				mRefreshListener.showLoading();
				mRefreshListener.loadData();
				// Resetting preLast lets load-more trigger again at the same count after the list
				// reloads.
				preLast = -1;
			} else {
			    mRefreshListener.hideLoading();
			}
			
			// Eases back here only while the first child is no more than SCROLL_PADDING above the
			// top; otherwise the scroll listener does it when scrolling goes idle.
			if(mDeltaCount > 0 && getChildAt(0).getTop() >= - SCROLL_PADDING) {
			    decreaseHeaderHeight();
			}
			
		}
		mTouchDown = false; //reset flag
    }
    
    private void onMove(MotionEvent event) {
        if(isListOnTop()) {
            float y = event.getY();
            if(mTouchDown) {
                // Travel since the start point divided by DELTA_UNIT (3.0): a 90 px drag down
                // gives 30, and an upward drag gives a negative value that is not applied.
                mDeltaCount = (int)((y - mLastTouchY) / DELTA_UNIT);
                if(mDeltaCount > 0 && mHeaderView.getBottom() >= HEADER_HEIGHT) {
                    // Bumping the generation makes messages from a running ease-back stale, so
                    // they cannot overwrite the dragged height.
                    mEaseGeneration++;
                    setHeaderHeight(mDeltaCount);
                }
            } else {
                // When tracking was reset, this move becomes the new start point instead of
                // resizing.
                mLastTouchY = y;
                mTouchDown = true;
            }
        }
    }
    
    private boolean isListOnTop() {
        // The null check guards an empty list.
        return getFirstVisiblePosition() == 0 && getChildAt(0) != null;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// The list handles the event first, so normal scrolling continues; its result is returned
    	// unchanged.
    	boolean isSupper = super.onTouchEvent(event);
        
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	onDown(event);
            break;
        case MotionEvent.ACTION_UP:
        	onUp(event);
            break;
        case MotionEvent.ACTION_MOVE:
        	onMove(event);
        	break;
        default:
        	// Any other action, such as cancel, stops tracking, so the next move restarts from its
        	// own Y.
        	mTouchDown = false;
            break;
        }
        return isSupper;
    }
    
    
    
    public void setLoadMoreListener(ParallaxListView$LoadMoreListener listener) {
    	mScrollListener.setLoadMoreListener(listener);
    }

    
    public void setRefreshListener(ParallaxListView$RefreshListener listener) {
    	mRefreshListener = listener;
    }
    
    
    public void showProgress() {
    }
    
    private void hideProgress() {
    }
    
    public void stopRefreshing() {
    }
    
    public void stopLoadingMore() {
    }

    /** sets the base header height used by all parallax list views */
    public void setHeaderSize(int headerHeight) {
        // The value is static, so it changes the base for every instance and the refresh threshold
        // in onUp. The current header is not resized until the next setHeaderHeight.
        HEADER_HEIGHT = headerHeight;
    }
    
    //Add and Decrease head views
    final void setHeaderHeight(int delta) {
        // Clamps at the cap: with base 735, cap 960 and delta 300, the sum 1035 becomes 960.
        int headHeight = HEADER_HEIGHT + delta;
        if (headHeight > MAX_HEIGHT) {
            headHeight = MAX_HEIGHT;
        }
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, headHeight, AbsListView.LayoutParams.WRAP_CONTENT);        
        mHeaderView.setLayoutParams(lp);
  }

    // handle event go decrease headView's height
    int preLast;
    final void decreaseHeaderHeight() {
        final int startDelta = mDeltaCount;
        // The captured start delta and fresh generation tie every message to this run, so the
        // handler drops them once a newer run or drag begins.
        final int generation = ++mEaseGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int TIME = 70;
                int delta = startDelta;
                // Sends 71 messages: 70 eased steps about 10 ms apart (roughly 0.7 s), then a
                // final 0, so the header always ends at base height unless a newer generation
                // supersedes the run.
                for (int i = 0; i <= TIME; i++) {
                    if (i == TIME) {
                    	delta = 0;
                    } else {
                        // cosine easing to shrink the delta smoothly
                    	float f = (float) (Math.cos((i * 1.0 / TIME + 1) * Math.PI) / 2.0) + 0.5f;
                		// Each step removes fraction f of what remains, truncated toward zero, so
                		// 100 at f 0.5 becomes 50.
                		delta = delta-(int) (f*delta);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {

                        }
                    }
                    Message m = Message.obtain();
                    // Must equal the case in handleMessage.
                    m.what = DECREASE_HEADVIEW_HEIGHT;    	
                    m.arg1 = delta;
                    m.arg2 = generation;
                    handler.sendMessage(m);
                }
            }
        }).start();
    }
    
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
            int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY,
            boolean isTouchEvent) {
        int mOverFlingDistance = 0;
        // Passes 0 as the vertical overscroll limit, so the list never overscrolls vertically; the
        // other values pass through.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX,scrollRangeY, maxOverScrollX, mOverFlingDistance, isTouchEvent);
    }
    
    /**
     * applies the current delta to the header height on the thread that created the view
     */
        Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case DECREASE_HEADVIEW_HEIGHT:
                // Only messages from the current generation are applied; a newer drag or ease run
                // makes older ones no-ops.
                if (msg.arg2 == mEaseGeneration) {
                    mDeltaCount = msg.arg1;
                    setHeaderHeight(mDeltaCount);
                }
                break;
            }
        }
    };
}
