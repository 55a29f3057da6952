/*
 * Pull-to-refresh frame from the cube ptr library that wraps a ListView it creates itself in a
 * FrameLayout and registers itself as both its PtrHandler and PtrUIHandler. initViews builds the
 * list, finds the header's text, arrow and loading views, and installs the callbacks; callers then
 * supply an adapter, an optional empty view and a refresh Runnable. A pull may start only when the
 * list cannot scroll further up and canRefresh is true. onRefreshBegin sets refreshing and runs
 * the Runnable, onUIRefreshComplete clears it and stamps the update time, and position callbacks
 * turn the arrow and swap the prompt text while the user drags.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.AnimRes;
import com.zalsabex.ResourceIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.StringResources;
import com.zalsabex.DrawableIds;
import com.veltenex.device.CompatUtils;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.lang.reflect.Field;

public class BBPTRListView extends PtrClassicFrameLayout implements PtrUIHandler, PtrHandler {

    public BBPTRListView(Context context) {
        super(context);
        initViews(context);
    }

    public BBPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BBPTRListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Field initializers run right after the super constructor returns, so canRefresh is already
     * true when initViews runs from any constructor.
     */
    private boolean canRefresh = true;
    /**
     * Stays null until setRefreshRunnable; a refresh started before that only logs.
     */
    private Runnable refreshRunnable;
    /**
     * True from onRefreshBegin until onUIRefreshComplete; the Runnable does not reset it.
     */
    private boolean refreshing;
    
    private ListView listView;
    private TextView pullText;
    private TextView updateTimeText;
    private ImageView arrowView;
    private ImageView loadingView;
    
    private View emptyView;
    
    private Animation loadingAnimation;
    private FrameLayout container;
            
    private void initViews(Context context) {
        // Inflated without a parent and installed later through setHeaderView.
        View header = LayoutInflater.from(context).inflate(LayoutIds.ptr_header, null);

        listView = new ListView(context);
        // A transparent cache hint and zero fading length keep list edges from being painted in a
        // solid color while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(ResourceUtil.getDrawable(DrawableIds.zalsabex_list_item_divider));
        listView.setFadingEdgeLength(0);
        
        // replaces or clears the list's overscroll glow through reflection
        if (CompatUtils.canReplaceEdgeGlow()) {
            try {
                // Same edge handling as BBListView, but aimed at the inner listView instead of
                // this view; one drawable serves both edges.
                EdgeGlowDrawable d = new EdgeGlowDrawable(getContext());
                Field field = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                field.setAccessible(true);
                Object edge = field.get(listView);
                
                if (edge != null) {
                    field.set(listView, d);
                }
                
                field = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                field.setAccessible(true);
                edge = field.get(listView);
                if (edge != null) {
                    field.set(listView, d);
                }
               
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (CompatUtils.canClearEdgeGlow()) {
            try {
                Field field = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                field.setAccessible(true);
                Object edge = field.get(listView);
                if (edge != null) {
                    Class<?> clazz = edge.getClass();
                    Field mEdge = clazz.getDeclaredField("mEdge");
                    mEdge.setAccessible(true);
                    mEdge.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    field = clazz.getDeclaredField("mGlow");
                    field.setAccessible(true);
                    field.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    
                    field = AbsListView.class.getDeclaredField("mEdgeGlowTop");
                    field.setAccessible(true);
                    field.set(listView, edge);
                }
                
                field = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                field.setAccessible(true);
                Object bottomEdge = field.get(listView);
                if (bottomEdge != null) {
                    // the top edge object is cleared again and reused for the bottom edge
                    Class<?> clazz = bottomEdge.getClass();
                    Field mEdge = clazz.getDeclaredField("mEdge");
                    mEdge.setAccessible(true);
                    mEdge.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    field = clazz.getDeclaredField("mGlow");
                    field.setAccessible(true);
                    field.set(edge, new ColorDrawable(Color.TRANSPARENT));
                    
                    field = AbsListView.class.getDeclaredField("mEdgeGlowBottom");
                    field.setAccessible(true);
                    field.set(listView, edge);
                }
            
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        
        // The list sits in its own container so an empty view can be added beside it and toggled
        // against it.
        container = new FrameLayout(context);
        container.addView(listView);
        
        pullText = (TextView) header.findViewById(ResourceIds.pull_to_refresh_text);
        
        updateTimeText = (TextView) header.findViewById(ResourceIds.ptr_update_time);
        // Hidden until setShowLastUpdate(true) is called.
        updateTimeText.setVisibility(GONE);
        
        arrowView = (ImageView) header.findViewById(ResourceIds.ptr_indicator);
        loadingView = (ImageView) header.findViewById(ResourceIds.ptr_loading);
        
        addView(container);
        setHeaderView(header);
        setPtrHandler(this);
        // This view also takes the pull state callbacks below.
        addPtrUIHandler(this);
        
        // Loaded once and restarted on the loading image at each refresh start.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.progress_anim);
    }
    
    public void setRefreshRunnable(Runnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    public void setCanRefresh(boolean can) {
        canRefresh = can;
    }
    
    public void setShowLastUpdate(boolean show) {
        updateTimeText.setVisibility(show ? VISIBLE : GONE);
    }
    
    public final boolean isRefreshing() {
        return refreshing;
    }
    
    public void setLastUpdateTime(int laestUpdate) {
        // The seconds value is widened to long before multiplying, since an int such as
        // 1,700,000,000 times 1000 would overflow int range.
        updateTimeText.setText(ResourceUtil.getString(StringResources.label_last_updated) + " " + TimeUtils.formatTime((long) laestUpdate * 1000));
    }
    
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView, boolean show) {
        // Passing the view that is already set does nothing, even when show differs.
        if (this.emptyView != emptyView) {
            // The old view is removed only if it still belongs to the container.
            if (this.emptyView != null && this.emptyView.getParent() == container) {
                container.removeView(this.emptyView);
            }
            
            this.emptyView = emptyView;

            // Clearing the empty view makes the list visible again.
            if (this.emptyView == null) {
                listView.setVisibility(VISIBLE);
            } else {
                // A view can have only one parent, so it is detached from any other one before
                // being added here.
                if (this.emptyView.getParent() != null) {
                    ((ViewGroup) this.emptyView.getParent()).removeView(this.emptyView);
                }
                
                container.addView(this.emptyView);
                
                // With show false, the empty view keeps its current visibility and the list
                // visibility is unchanged.
                if (show) {
                    this.emptyView.setVisibility(VISIBLE);
                    listView.setVisibility(GONE);
                }
            }
        }
    }

    public ListView getListView() {
        return listView;
    }
    
    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        boolean can = false;
        
        View _listView = listView;
        
        // canScrollVertically exists only from API 14, so older releases test the first visible
        // position and the first child's top against the top padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (_listView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) _listView;
                can = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                                .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                can = _listView.getScrollY() > 0;
            }
        } else {
            // A negative direction asks whether the list can still scroll toward its top.
            can = _listView.canScrollVertically(-1);
        }

        // A pull is accepted only when the list is already at its top and refreshing has not been
        // turned off.
        return !can && canRefresh;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // Without a Runnable, refreshing stays false and only a log line is written.
        if (refreshRunnable == null) {
            Logger.log("Please set refreshRunnable");
        } else {
            refreshing = true;
            refreshRunnable.run();
        }
    }

    @Override
    public final void onUIReset(PtrFrameLayout frame) {
        pullText.setVisibility(VISIBLE);
        arrowView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        // Resets the prompt to its idle text after a refresh or a cancelled pull.
        pullText.setText(StringResources.label_pull_down_to_refresh);
    }

    @Override
    public final void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public final void onUIRefreshBegin(PtrFrameLayout frame) {
        pullText.setText(StringResources.label_pull_down_to_refresh_loading);
        arrowView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        // The arrow is replaced by the spinning loading image for the whole refresh.
        loadingView.startAnimation(loadingAnimation);
    }

    @Override
    public final void onUIRefreshComplete(PtrFrameLayout frame) {
        loadingView.setVisibility(GONE);
        loadingView.clearAnimation();

        // Clearing refreshing here lets isRefreshing report false once the header finishes its
        // completion step.
        refreshing = false;
        
        // Each completed refresh records the current time in seconds as the last update.
        setLastUpdateTime(TimeUtils.currentTimeSeconds());
    }

    @Override
    public final void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
            PtrIndicator ptrIndicator) {
        if (isUnderTouch) {
            // Only finger-driven moves with this status value change the arrow and text.
            if (status == 2) {
                final int offsetToRefresh = frame.getOffsetToRefresh();
                final int currentPos = ptrIndicator.getCurrentPosY();
                final int lastPos = ptrIndicator.getLastPosY();

                // The arrow turns over the second half of the refresh offset. Example with
                // offsetToRefresh 200: position 150 gives (150 - 100) / 100 = 0.5, or -90 degrees;
                // position 50 clamps to 0, and 250 gives 1.5, capped at 1 for -180.
                float ratio = Math.max(
                        (float) (currentPos - offsetToRefresh / 2) / (offsetToRefresh / 2), 0);
                
                if (CompatUtils.canRotateViews()) {
                    arrowView.setRotation(-Math.min(1.0f, ratio) * 180f);
                }
                
                // The text changes only when the pull crosses the threshold between the last and
                // current positions; landing exactly on it changes nothing.
                if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
                    pullText.setText(StringResources.label_pull_down_to_refresh);
                } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
                    pullText.setText(StringResources.label_pull_down_to_refresh_release);
                }
            }
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	boolean result = false;
    	// Errors thrown inside the frame layout's dispatch are logged, and the event is sent once
    	// more through dispatchTouchEventSupper.
    	try {
    	    result = super.dispatchTouchEvent(ev);
    	} catch (Exception e) {
    	    Logger.logException(e);
    	    
    	    // If this second dispatch throws, the error reaches the caller.
    	    result = dispatchTouchEventSupper(ev);
    	} catch (NoSuchMethodError e) {
    	    Logger.logException(e);
    	}
    	return result;
    }
}
