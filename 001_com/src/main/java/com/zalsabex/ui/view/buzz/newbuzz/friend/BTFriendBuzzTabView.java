/*
 * Shows the friend buzz feed as a pull-to-refresh list and hands its refresh and scroll callbacks
 * to a NewBuzzPage controller, which does the actual loading. When the list end comes into view,
 * onScroll sets a pending flag, and onScrollStateChanged turns that flag into a load-more once
 * scrolling goes idle. The bus, voice-note and comment-input listeners are added in onTabShow and
 * removed in onTabHide. The controller's own listeners follow window attach and detach instead.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.contact.VoiceNotePlayer;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzCommentInputController;
import com.zalsabex.ui.view.buzz.newbuzz.NewBuzzPage;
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

public class BTFriendBuzzTabView extends GBaseTabContentView implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Package-private so the helper listener classes in this package can read its refreshing state
     * and trigger the indicator.
     */
    BBPullRefreshListView listView;
    NewBuzzPage listController;
    private BBBuzzLoadMoreView loadMoreView;

    /**
     * Stays true from the moment the end is reached until the next idle scroll state consumes it,
     * so each idle fires at most one load-more.
     */
    private boolean loadMorePending = false;
    /**
     * Starts true and is flipped by onTabShow and onTabHide. FriendBuzzVisitTask reads it when it
     * runs, so a tab hidden during the delay skips the visit work.
     */
    boolean hidden = true;

    private BuzzCommentInputController touchHandler;

    public BTFriendBuzzTabView(Context context) {
        super(context);
        inflate(context, R.layout.bt_buzz_friend_tab_layout, this);
        listView = (BBPullRefreshListView) findViewById(R.id.buzz_list);
        listView.setOnRefreshListener(this);
        listView.setShowViewWhileRefreshing(false);
        loadMoreView = new BBBuzzLoadMoreView(this.getContext());
        loadMoreView.setVisibility(View.GONE);
        // The footer is added as non-selectable and stays GONE until a load-more begins in
        // onScrollStateChanged.
        listView.getRefreshableView().addFooterView(loadMoreView, null, false);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        listView.getRefreshableView().setFooterDividersEnabled(false);
        listView.getRefreshableView().setOnScrollListener(this);

        this.listController = new NewBuzzPage();
        // The context must be a BBBaseActivity whose R.id.content view is an ActivityHost;
        // otherwise either cast throws ClassCastException.
        final ActivityHost activityHost = (ActivityHost) ((BBBaseActivity) getContext()).findViewById(R.id.content);
        this.listController.setViewMode(MyUserInfoManager.getInstance().getUserId());
        this.listController.setLoadMoreView(loadMoreView);
        this.listController.attach(listView, activityHost);

        touchHandler = new BuzzCommentInputController(this);
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.ListView> view) {
        // A pull gesture reloads the whole feed through the controller.
        listController.loadBuzzData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While flinging, avatar loading is paused and the image store is marked busy; any other
        // state lifts both.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            AvatarManager.getInstance().setPaused(true);
            ImageStore.getInstance().setBusy(true);
        } else {
            AvatarManager.getInstance().setPaused(false);
            ImageStore.getInstance().setBusy(false);

            // A worked case: onScroll saw first=40, visible=10, total=50, so the flag is set. The
            // next IDLE state then clears it, calls loadMore and shows the footer.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.loadMorePending) {
                this.loadMorePending = false;
                listController.loadMore();
                loadMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Marks a pending load once the list end comes into view while not refreshing
        if (!loadMorePending) {
            // totalItemCount includes the footer row, so the sum matches only when the last row is
            // on screen. An empty controller or a running refresh keeps the flag false.
            loadMorePending = this.listController != null && this.listController.getItemCount() > 0 && !this.listView.isRefreshing()
                    && (firstVisibleItem + visibleItemCount == totalItemCount);
        }
    }

    @Override
    public void onTabShow() {
        super.onTabShow();
        this.hidden = false;
        // If loadedFlags[1] is still false, a visit task is posted 1000 ms later; it checks hidden
        // when it runs, not now.
        if (!BTBuzzView.loadedFlags[1]) {
            MainThread.getInstance().postDelayed(new FriendBuzzVisitTask(this), 1000);
        }
        touchHandler.registerListeners();
        EventBus.getInstance().register("REFRESH_LIST", this.refreshListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(this.filterCallback);
    }

    @Override
    public void onTabHide() {
        super.onTabHide();
        this.hidden = true;
        touchHandler.unregisterListeners();
        EventBus.getInstance().unregister("REFRESH_LIST", this.refreshListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(this.filterCallback);
        // Hiding the tab also stops any voice note that is playing.
        VoiceNotePlayer.getInstance().stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Controller listeners are tied to window attachment rather than tab visibility, so they
        // stay active while the tab is hidden but attached.
        listController.registerListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        listController.unregisterListeners();

        // This resets the fling pause, so a detach in the middle of a fling does not leave avatar
        // and image loading paused.
        AvatarManager.getInstance().setPaused(false);
        ImageStore.getInstance().setBusy(false);
    }

    /**
     * Each listener is created once per view, so register and unregister receive the same instance
     * and removal can match it.
     */
    private EventListener refreshListener = new FriendBuzzRefreshListener(this);

    private Listener reloadCallback = new FriendBuzzReloadCallback(this);

    private Listener filterCallback = new FriendBuzzFilterCallback(this);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // New and old heights go to the comment input controller so it can react to the keyboard
        // changing the view size.
        touchHandler.onKeyboardResize(h, oldh);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children receive the event first, and their result is passed to the touch handler,
        // which decides the value returned.
        return touchHandler.dispatchOutsideTouch(ev, super.dispatchTouchEvent(ev));
    }
}
