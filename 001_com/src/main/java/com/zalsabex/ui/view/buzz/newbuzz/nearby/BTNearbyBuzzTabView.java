/*
 * Shows the nearby buzz feed as a pull-to-refresh list and hands its refresh and scroll callbacks
 * to a BuzzNewsFeedView controller. When the list end comes into view, onScroll sets a pending
 * flag, and an idle scroll state then turns it into loadNearbyBuzz. The device's last known
 * location is read at construction and read again on each show while it is still null. Listeners
 * for refresh, time-interval and voice-note events are registered while the tab is shown, and the
 * controller's own listeners follow window attach and detach.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import android.content.Context;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.contact.VoiceNotePlayer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzCommentInputController;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzNewsFeedView;
import com.veltenex.app.AppConfig;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageStore;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.ActivityHost;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBPullRefreshListView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BTNearbyBuzzTabView extends GBaseTabContentView implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Package-private so the helper listeners can check whether a refresh is running and start the
     * indicator.
     */
    BBPullRefreshListView listView;
    BuzzNewsFeedView listController;
    private BBBuzzLoadMoreView loadMoreView;

    /**
     * Set by onScroll when the end is visible and cleared by the next idle state, so each idle
     * triggers at most one extra load.
     */
    private boolean loadMorePending = false;
    /**
     * Starts true and is toggled by tab show and hide. NearbyBuzzVisitTask reads it after its
     * delay.
     */
    boolean hidden = true;

    /**
     * May be null if no last location is known. onTabShow keeps trying until it gets one.
     */
    private Location location;
    private BuzzCommentInputController touchHandler;

    public BTNearbyBuzzTabView(Context context) {
        super(context);
        inflate(context, R.layout.bt_buzz_nearby_tab_layout, this);
        listView = (BBPullRefreshListView) findViewById(R.id.buzz_list);
        listView.setOnRefreshListener(this);
        listView.setShowViewWhileRefreshing(false);
        loadMoreView = new BBBuzzLoadMoreView(this.getContext());
        loadMoreView.setVisibility(View.GONE);
        // The footer is added as non-selectable and stays GONE until loadNearbyBuzz is started.
        listView.getRefreshableView().addFooterView(loadMoreView, null, false);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        listView.getRefreshableView().setFooterDividersEnabled(false);
        listView.getRefreshableView().setOnScrollListener(this);
        
        location = DeviceLocator.getInstance().getLastLocation();
        
        this.listController = new BuzzNewsFeedView();
        // The context must be a BBBaseActivity whose R.id.content view is an ActivityHost, or
        // either cast throws ClassCastException.
        final ActivityHost activityHost = (ActivityHost) ((BBBaseActivity) getContext()).findViewById(R.id.content);
        this.listController.setScrollPosition(MyUserInfoManager.getInstance().getUserId());
        this.listController.setLoadMoreView(loadMoreView);
        this.listController.attach(listView, activityHost);

        touchHandler = new BuzzCommentInputController(this, AppConfig.environment);
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.ListView> view) {
        // A pull gesture calls refreshData on the controller.
        listController.refreshData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Flinging pauses avatars and marks the image store busy; every other state resumes them.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            AvatarManager.getInstance().setPaused(true);
            ImageStore.getInstance().setBusy(true);
        } else {
            AvatarManager.getInstance().setPaused(false);
            ImageStore.getInstance().setBusy(false);

            // A worked case: first=20, visible=8, total=28 sets the flag in onScroll. The next
            // IDLE state then clears it, calls loadNearbyBuzz and shows the footer.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.loadMorePending) {
                this.loadMorePending = false;
                listController.loadNearbyBuzz();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Marks a pending load once the list end comes into view while not refreshing
        if (!loadMorePending) {
            // totalItemCount counts the footer, so the sum equals it only when the last row is
            // visible. No load is armed while the list is empty or refreshing.
            loadMorePending = this.listController != null && this.listController.getItemCount() > 0 && !this.listView.isRefreshing()
                    && (firstVisibleItem + visibleItemCount == totalItemCount);
        }
    }

    @Override
    public void onTabShow() {
        super.onTabShow();
        this.hidden = false;

        // retryLoad runs only on the show where a location first becomes available; after that,
        // location is non-null and this block is skipped.
        if (location==null) {
        	location = DeviceLocator.getInstance().getLastLocation();
        	if (location!=null) {
        		listController.retryLoad();
        	}
        }
        
        // If loadedFlags[0] is false, a visit task is posted 700 ms later, and it checks hidden
        // when it runs.
        if (!BTBuzzView.loadedFlags[0]) {
            MainThread.getInstance().postDelayed(new NearbyBuzzVisitTask(this), 700);
        }
        touchHandler.registerListeners();
        EventBus.getInstance().register("REFRESH_LIST", this.refreshListener);
        // The time-interval listener is registered only while the tab is shown and is removed in
        // onTabHide.
        EventBus.getInstance().register("BUZZ_TIME_INTERVAL_CHANGED", timeIntervalListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(this.filterCallback);
    }

    @Override
    public void onTabHide() {
        super.onTabHide();
        this.hidden = true;
        touchHandler.unregisterListeners();
        EventBus.getInstance().unregister("REFRESH_LIST", this.refreshListener);
        EventBus.getInstance().unregister("BUZZ_TIME_INTERVAL_CHANGED", this.timeIntervalListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(this.filterCallback);
        // Hiding the tab also stops any voice note that is playing.
        VoiceNotePlayer.getInstance().stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        listController.registerListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // REFRESH_LIST is also unregistered here, so a view detached while shown leaves no refresh
        // listener on the bus.
        EventBus.getInstance().unregister("REFRESH_LIST", refreshListener);
        listController.unregisterListeners();

        // This clears any fling pause, so detaching mid-fling does not leave image loading paused.
        AvatarManager.getInstance().setPaused(false);
        ImageStore.getInstance().setBusy(false);
    }

    /**
     * Each listener is created once per view, so the same instance reaches register and
     * unregister.
     */
    private EventListener refreshListener = new NearbyBuzzRefreshListener(this);

    private EventListener timeIntervalListener = new NearbyTimeIntervalListener(this);

    private Listener filterCallback = new NearbyBuzzFilterCallback(this);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Heights are passed on so the comment input controller can respond to the keyboard
        // resizing the view.
        touchHandler.onKeyboardResize(h, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Child views handle the event first, and the touch handler combines that result into the
        // returned value.
        return touchHandler.dispatchOutsideTouch(ev, super.dispatchTouchEvent(ev));
    }
}
