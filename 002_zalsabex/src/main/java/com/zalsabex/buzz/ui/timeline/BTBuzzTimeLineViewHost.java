/*
 * Runs a user's buzz timeline inside a pull-to-refresh list, turning the list's refresh and
 * load-more gestures into requests on a BTBuzzTimeLineHostSection and applying the replies when
 * bus events arrive. Each refresh or load-more request gets a new RequestId and starts a 15-second
 * timer that stops the spinner if no reply comes. A reply comes in two steps: the buddy-buzz
 * success event records the cursor and collects item ids into loadingIDList, then the item-list
 * arrival event loads those ids into the section and redraws. Posting, deleting, thumbnail and
 * recent-item events change the section directly, then call refreshListView or updateView.
 * onHostInit registers the listeners and the gesture callbacks, and onDestroy unregisters the same
 * set.
 */
package com.zalsabex.buzz.ui.timeline;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.veltenex.data.RequestId;
import com.veltenex.loop.EventLoop;
import com.veltenex.account.UserSession;
import com.veltenex.account.state.BuzzStateManager;
import com.veltenex.event.SimpleCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.ItemEventListener;
import com.veltenex.event.bus.events.ItemRemovedEvent;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.ViewHost;
import com.veltenex.ui.control.ListViewStyle;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzTimeLineViewHost extends ViewHost<BBBuzzRefreshListView> {
    /**
     * Fallback for a refresh request that got no reply: it stops the pull spinner and clears its
     * own field, so the next startRefreshingTimer creates a new runnable.
     */
    class RefreshingTimer implements Runnable {
        public void run() {
            if (mListView != null)
                mListView.stopRefreshing();
            mRefreshingTimer = null;
        }
    }

    /**
     * Fallback for a load-more request that got no reply: it stops the footer spinner and, if the
     * section already reached its end, puts the footer into its end state.
     */
    class LoadingMoreTimer implements Runnable {
        public void run() {
            if (mListView != null)
                mListView.stopLoadingMore();
            if (m_itemSection != null && m_itemSection.isEnd()){
            	if(mListView != null)
            		mListView.endLoadingMore();
            }
            mLoadingMoreTimer = null;
        }
    }

    /**
     * Ids from success events that are waiting to be loaded into the section. Null means nothing
     * has been collected since the last refresh; after each batch load it is cleared rather than
     * set to null.
     */
    List<Long> loadingIDList;
    BBBuzzTimeLineListViewAdapter m_adapter;
    BBBuzzRefreshListView mListView;
    /**
     * Delay in milliseconds before either timeout runnable fires, so 15000 means 15 seconds.
     */
    private final int REQUEST_TIME_OUT = 15000;
    RefreshingTimer mRefreshingTimer;
    LoadingMoreTimer mLoadingMoreTimer;
    /**
     * Ids of the latest refresh and load-more requests. A reply whose RequestId matches neither
     * one does not move the cursor, stop a spinner or mark the end.
     */
    RequestId mRefreshId;
	RequestId mLoadMoreId;
    /**
     * Must be set through setUserId before onHostInit, because init and onInstallNotification read
     * it to pick the user-specific listeners and the compose item.
     */
    private int userId;
    private BBVoiceNoteBuzzManager voiceNotePlaylistManager;

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    /**
     * Gets the shared voice-note manager only once, and empties its playlist on every call.
     */
    private void __initVoiceNotePlaylistManager() {
        if (voiceNotePlaylistManager != null) {
            voiceNotePlaylistManager.clearPlaylist();
        } else {
            voiceNotePlaylistManager = BBVoiceNoteBuzzManager.getInstance();
            voiceNotePlaylistManager.clearPlaylist();
        }
    }

    /**
     * Plays a single clip: the playlist is cleared, so it holds only audioPath when playAll
     * starts.
     */
    public void commenceVoiceNotePlay(String audioPath) {
        __initVoiceNotePlaylistManager();
        voiceNotePlaylistManager.addToPlaylist(audioPath);
        voiceNotePlaylistManager.playAll();
    }

    @Override
    public void onHostInit() {
        // The section gets the user id before the listeners are registered, so the first events
        // are handled for the right user.
        m_itemSection.setUserId(userId);
        onInstallNotification();
        // The adapter is built before the list is set up, because setAdapter below needs it.
        m_adapter = new BBBuzzTimeLineListViewAdapter(_getHostView().getActivity());
        mListView = (BBBuzzRefreshListView) this._getAttachedView();
        mListView.setUserID(userId);
        mListView.setLoadMoreCallback(loadMoreCallback);
        mListView.setRefreshCallback(refreshCallback);
        mListView.init(ListViewStyle.TIMELINE);
        mListView.setAdapter(m_adapter);
        // The compose entry is added only when this timeline belongs to the signed-in user.
        if (UserSession.getInstance().isCurrentUser(userId)) {
            m_itemSection.addComposeItemHost(true);
        }
    }

    /**
     * Redraws the list after any change to the section. If the section is empty or at its end, the
     * footer goes into its end state; otherwise the footer stays as it was.
     */
    final void refreshListView() {
        if (m_itemSection.isEnd()) {
            m_itemSection.refreshLastDate();
        }
        // The save/restore of the list state runs only on platform versions before Honeycomb;
        // newer versions just notify the adapter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // keep the list position across the data change
            Parcelable state = mListView.onSaveInstanceState();
            if (m_itemSection != null && m_adapter != null && mListView != null) {
                m_adapter.notifyDataSetChanged();
                mListView.onRestoreInstanceState(state);
                mListView.stopRefreshing();
                if (m_itemSection.isEmpty() || m_itemSection.isEnd())
                    mListView.endLoadingMore();
                else {
                    if (m_itemSection.isEnd()) {
                        mListView.endLoadingMore();
                    }
                }
            }
        } else {
            if (m_itemSection != null && m_adapter != null && mListView != null) {
                m_adapter.notifyDataSetChanged();
                mListView.stopRefreshing();
                if (m_itemSection.isEmpty() || m_itemSection.isEnd())
                    mListView.endLoadingMore();
                else {
                    if (m_itemSection.isEnd()) {
                        mListView.endLoadingMore();
                    }
                }
            }
        }
    }

    public void refreshTimeLine() {
        if (m_itemSection == null)  return;
        // A hidden timeline is cleared and marked as ended without any network request, so the
        // redraw shows an empty list with the end footer.
        if (BuzzStateManager.getInstance().isTimelineHidden(userId)) {
            m_itemSection.clear();
            m_itemSection.setEnd();
            loadingIDList = null;
            refreshListView();
            return;
        }
        // The list jumps to the top, and the pending ids are dropped so ids from an earlier cycle
        // are not merged into this one.
        mListView.setSelection(0);
        loadingIDList = null;
        mRefreshId = new RequestId();
        // When the request is sent, only the timer or a matching reply will stop the spinner. When
        // it is not sent, cached rows are read only if fewer than 20 items are shown. For example,
        // 12 items triggers a database load, while 20 or more loads nothing and just stops the
        // spinner.
        if (m_itemSection.requestNew(mRefreshId)) {
            startRefreshingTimer();
        } else {
            if (m_itemSection.getCount() < 20) {
                if (m_itemSection.loadItemsFromDB(null) > 0) {
                    refreshListView();
                }
            }
            mListView.stopRefreshing();
        }
    }

    public void loadMoreTimeLine() {
        if (m_itemSection == null || m_itemSection == null) {
            return;
        }
        // The footer spinner is shown before the request, and either the timer or the else branch
        // below stops it.
        mListView.showLoadingMore();
        mLoadMoreId = new RequestId();
        // When no request is sent, the code tries cached rows from the database. Only if none load
        // and the section is at its end does the footer switch to its end state.
        if (m_itemSection.requestNextWithoutCheckTheEnd(mLoadMoreId)) {
            startLoadingMoreTimer();
        } else {
            if (m_itemSection.loadItemsFromDB(null) > 0) {
                refreshListView();
            }
            else if(m_itemSection.isEnd()){
                mListView.endLoadingMore();
            }

            mListView.stopLoadingMore();
        }
    }

    /**
     * Rebinds only the visible row whose item id equals postId, and rows off screen are left
     * alone. The child index is the position minus the first visible position: if position 5 is
     * first visible and the match is at 7, child 2 is passed to getView so it is updated in place.
     */
    final void updateView(final long postId) {
        int firstVisibleIndex = mListView.getFirstVisiblePosition();
        int lastVisibleIndex = mListView.getLastVisiblePosition();
        for (int idx = firstVisibleIndex; idx <= lastVisibleIndex; idx++) {
            long id = mListView.getItemIdAtPosition(idx);
            if (postId == id){
                View postview = mListView.getChildAt(idx - firstVisibleIndex);
                m_adapter.getView(idx, postview, mListView);
                break;
            }
        }
    }

    /**
     * This set of registrations must match onDestroy exactly, including the user check, so that
     * every listener added here is removed there.
     */
    public void onInstallNotification() {
        EventBus2.getInstance().register("on_request_buddy_buzz_success", m_onBuddyDailyLifeInfoArrival);
        EventBus2.getInstance().register("on_buzz_item_list_arrival", m_onDailyItemListArrival);
        EventBus2.getInstance().register("buzz_posts_deleted", m_onDailyItemRemoved);
        BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().addListener(m_onThumbChange);
        EventBus2.getInstance().register("on_buzz_recent_item_arrival", m_recentArrival);
        if (UserSession.getInstance().isCurrentUser(userId)) {
            BBUIDLNotificationManager.getInstance().onItemPosting().addListener(m_onItemPosting);
            EventBus2.getInstance().register("on_post_item_success", m_onPostItemSuccess);
            EventBus2.getInstance().register("buzz_own_p_deleted", m_onOwnDailyItemRemoved);
            BBUIDLNotificationManager.getInstance().local.onDeletingPost().addListener(m_onDeletingPost);
        }
    }

    /**
     * The section is cleared and set to null, and both timers are cancelled so that queued
     * timeouts do not run after teardown.
     */
    @Override
    public void onDestroy() {
        // Unregister all of buzz item related events
        EventBus2.getInstance().unregister("on_request_buddy_buzz_success", m_onBuddyDailyLifeInfoArrival);
        EventBus2.getInstance().unregister("on_buzz_item_list_arrival", m_onDailyItemListArrival);
        EventBus2.getInstance().unregister("buzz_posts_deleted", m_onDailyItemRemoved);
        BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().removeListener(m_onThumbChange);
        EventBus2.getInstance().unregister("on_buzz_recent_item_arrival", m_recentArrival);
        if (UserSession.getInstance().isCurrentUser(userId)) {
            BBUIDLNotificationManager.getInstance().onItemPosting().removeListener(m_onItemPosting);
            EventBus2.getInstance().unregister("on_post_item_success", m_onPostItemSuccess);
            EventBus2.getInstance().unregister("buzz_own_p_deleted", m_onOwnDailyItemRemoved);
            BBUIDLNotificationManager.getInstance().local.onDeletingPost().removeListener(m_onDeletingPost);
        }
        m_adapter = null;
        if (m_itemSection != null) {
            m_itemSection.clear();
            m_itemSection = null;
        }
        cancelRefreshingTimer();
        cancelLoadingMoreTimer();
    }

    /**
     * Reuses the existing runnable, so cancelRefreshingTimer can remove it from the event loop by
     * reference.
     */
    public void startRefreshingTimer() {
        if (mRefreshingTimer == null) {
            mRefreshingTimer = new RefreshingTimer();
        }
        EventLoop.getInstance().postDelayed(mRefreshingTimer, REQUEST_TIME_OUT);
    }

    public void cancelRefreshingTimer() {
        if (mRefreshingTimer != null) {
            EventLoop.getInstance().removeCallbacks(mRefreshingTimer);
            mRefreshingTimer = null;
        }
    }

    public void startLoadingMoreTimer() {
        if (mLoadingMoreTimer == null) {
            mLoadingMoreTimer = new LoadingMoreTimer();
        }
        EventLoop.getInstance().postDelayed(mLoadingMoreTimer, REQUEST_TIME_OUT);
    }

    public void cancelLoadingMoreTimer() {
        if (mLoadingMoreTimer != null) {
            EventLoop.getInstance().removeCallbacks(mLoadingMoreTimer);
            mLoadingMoreTimer = null;
        }
    }

    /**
     * Created together with the host, so it exists before onHostInit runs; onDestroy sets it to
     * null.
     */
    BTBuzzTimeLineHostSection m_itemSection = new BTBuzzTimeLineHostSection();
    /**
     * First step of a reply: it records the paging cursor and collects the returned ids, but does
     * not load items or redraw while more ids are coming.
     */
    private BusEventListener m_onBuddyDailyLifeInfoArrival = new BusEventListener() {
        public void onEvent(BusEvent event) {
            if (event != null && event.data != null) {
                BBBuzzRequestBuddyBuzzSuccessInfo info = (BBBuzzRequestBuddyBuzzSuccessInfo) event.data;
                RequestId requestId = info.getRequestId();
                // The cursor moves only for this host's own requests. Its last id is the final id
                // in the reply, or INVALID_BUZZ_ID when the id list is empty.
                if (requestId != null && info.getCursor() != null) {
                    if (requestId.equals(mRefreshId)
                            || requestId.equals(mLoadMoreId)) {
                        List<Long> idList = info.getIdList();
                        long lastId = BTBuzzTimeLineHostSection.CursorBuzzId.INVALID_BUZZ_ID;
                        if (idList != null && idList.size() > 0) {
                            lastId = idList.get(idList.size() - 1).longValue();
                        }
                        m_itemSection.setCurrentCursor(info.getCursor(), lastId);
                    }
                }

                // Ids are collected from any success event, matching or not. A count below 20 is
                // treated as the last page: for example, 7 ids marks the end and hides the footer,
                // while 20 ids keeps the footer. A count of zero marks the end, redraws, and
                // cancels both timers.
                if (info.getCount() > 0) {
                    if (loadingIDList == null) {
                        loadingIDList = new ArrayList<Long>(info.getIdList());
                    }
                    else {
                        loadingIDList.addAll(info.getIdList());
                    }

                    if (info.getCount() < 20) {
                        m_itemSection.setEnd();
                        mListView.hideLoadingMore();
                    } else {
                        mListView.showLoadingMore();
                    }
                }else {
                    m_itemSection.setEnd();

                    refreshListView();
                    cancelRefreshingTimer();
                    cancelLoadingMoreTimer();
                }
            } else {
                // Event without data: the list is redrawn and both timers are cancelled, so the
                // spinners do not wait for the timeout.
                refreshListView();
                cancelRefreshingTimer();
                cancelLoadingMoreTimer();
            }
        }
    };

    /**
     * Second step of a reply: it loads the ids collected in the first step into the section and
     * redraws once.
     */
    private BusEventListener m_onDailyItemListArrival = new BusEventListener() {
        public void onEvent(BusEvent event) {
            if (event != null && event.data != null && event.data instanceof RequestId) {
                RequestId id = (RequestId) event.data;
                boolean empty = false;
                if (loadingIDList != null && loadingIDList.size() > 0) {
                    // Change notification is turned off while the batch loads; refreshListView
                    // below calls notifyDataSetChanged once.
                    m_adapter.setNotifyOnChange(false);
                    m_itemSection.loadItemsByIdList(loadingIDList);
                    // Cleared rather than set to null, so the next page's ids are added to the
                    // same list.
                    loadingIDList.clear();
                } else {
                    empty = true;
                }

                refreshListView();

                // For a load-more reply, an empty batch marks the section as ended, which puts the
                // footer into its end state.
                if (id.equals(mLoadMoreId)) {
                    mListView.stopLoadingMore();
                    cancelRefreshingTimer();
                    if (empty) {
                       m_itemSection.setEnd();
                    }
                    if(m_itemSection.isEnd()){
                        mListView.endLoadingMore();
                    }

                }

                // A refresh reply stops the pull spinner and its timeout.
                if (id.equals(mRefreshId)) {
                    cancelRefreshingTimer();
                    mListView.stopRefreshing();
                }
            }
        }
    };

    /**
     * Redraws only when the section reports that at least one of the listed posts was removed.
     */
    private ItemEventListener m_onDailyItemRemoved = new BusEventListener() {
        public void onEvent(BusEvent event) {
            if(event instanceof ItemRemovedEvent) {
                List postIdList = ((ItemRemovedEvent) event).idList;
                if (m_itemSection.removeItemList(postIdList)) {
                    refreshListView();
                }
            }
        }
    };

    /**
     * After a successful post, the posting entry is matched by its request id and updated with the
     * item id, then the list is redrawn.
     */
    private BusEventListener m_onPostItemSuccess = new BusEventListener() {
        public void onEvent(BusEvent event) {
            if (event != null && event.data != null) {
                final BBBuzzItemCommentResultMapping resultMapping = (BBBuzzItemCommentResultMapping) event.data;
                m_itemSection.updatePostedItem(resultMapping.requestId, resultMapping.itemId);
                refreshListView();
            }
        }
    };

    /**
     * Removes one of the user's own posts by id, then redraws the list.
     */
    private BusEventListener m_onOwnDailyItemRemoved = new BusEventListener() {
        public void onEvent(BusEvent event) {
            if (event != null && event.data instanceof Long) {
                long id = (Long) event.data;
                m_itemSection.removeSpecifiedItem(id);
                refreshListView();
            }
        }
    };

    /**
     * Adds an entry for a post still being sent right away, so it shows before the server confirms
     * it.
     */
    private SimpleCallback m_onItemPosting = new SimpleCallback() {
        public void fire(Object data) {
            if (data != null) {
                long itemId = (Long) data;
                m_itemSection.addPostingItem(itemId);
                refreshListView();
            }
        }
    };

    /**
     * A new thumbnail marks the item dirty and rebinds only its visible row, with no full redraw.
     */
    private SimpleCallback m_onThumbChange = new SimpleCallback() {
        public void fire(Object data) {
            Long itemId = (Long) data;
            m_itemSection.setSpecificItemDirty(itemId);
            updateView(itemId);
        }
    };

    /**
     * The post is removed from the list first. Then its id is stored in the item manager's delete
     * map under a new request id, and the delete call is sent with that same request id.
     */
    private SimpleCallback m_onDeletingPost = new SimpleCallback() {
        public void fire(Object data) {
            if (data != null) {
                long id = (Long) data;
                m_itemSection.removeSpecifiedItem(id);
                refreshListView();
                RequestId requestId = new RequestId();
                BBBuzzItemManager.getInstance().addItemToDeleteMap(requestId.getId(), id);
                BBBuzzNetworkAction.getInstance().deletePostItem(requestId, id);
            }
        }
    };

    /**
     * Redraws only when addItem reports that the section changed.
     */
    private ItemEventListener m_recentArrival = new BusEventListener() {
        public void onEvent(BusEvent event) {
            if (event != null && event.data instanceof Long) {
                long id = (Long) event.data;
                if (m_itemSection.addItem(id)) {
                    refreshListView();
                }
            }
        }
    };

    /**
     * The list's load-more gesture calls loadMoreTimeLine, and the refresh gesture calls
     * refreshTimeLine.
     */
    private BBBuzzRefreshListView.LoadMoreCallback loadMoreCallback = new BBBuzzRefreshListView.LoadMoreCallback(){
        @Override
        public void LoadData() {
            loadMoreTimeLine();
        }
    };

    private BBBuzzRefreshListView.RefreshCallback refreshCallback = new BBBuzzRefreshListView.RefreshCallback(){
        @Override
        public void LoadData() {
            refreshTimeLine();
        }
    };
    /**
     * Reads the host's section directly, so the list only changes when the section changes and the
     * adapter is then notified.
     */
    class BBBuzzTimeLineListViewAdapter extends BaseListAdapter {

        public BBBuzzTimeLineListViewAdapter(Context context) {
            super(context);
        }

        @Override
        protected Section _getSection() {
            return m_itemSection;
        }

        /**
         * Two item view types are used by the timeline.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Each item's view type must be 0 or 1, because Android list views need types below
            // getViewTypeCount.
            return m_itemSection.getItem(position).getItemViewType();
        }
    }
}
