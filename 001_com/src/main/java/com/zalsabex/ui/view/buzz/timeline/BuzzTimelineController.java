/*
 * Drives one user's buzz timeline list. onHostInit subscribes the listener objects to the event
 * bus and BuzzEvents, builds the adapter, and wires the list view's pull-to-refresh and load-more
 * gestures to refresh and loadMore. Those two methods issue a new RequestId and post a timeout
 * task. BuddyDailyListener and DailyItemListListener match responses against those ids, fill
 * postIds, turn them into items, then call updateView and the cancel methods. The package-visible
 * fields are state shared with those helper classes, and unregisterListeners reverses onHostInit
 * and nulls items.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.os.Build;
import android.os.Parcelable;

import com.zalsabex.buzz.ui.ActionCallback;
import com.zalsabex.buzz.ui.ActionListener;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.zalsabex.contact.VoiceNotePlayer;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.UserActionType;

import java.util.List;

public final class BuzzTimelineController extends AttachedViewController<BBBuzzRefreshListView>
{
    /**
     * Set from the attached view in onHostInit and null before it, so no method that touches the
     * list may run earlier.
     */
    BBBuzzRefreshListView listView;
    BuzzTimelineAdapter adapter;
    
    private int userId;
    /**
     * Created on the first requestFeed call and reused on every later one.
     */
    private VoiceNotePlayer dailyRequest;
    /**
     * Post ids from the latest page responses, waiting for DailyItemListListener to turn them into
     * items. refresh sets it to null until the first page arrives.
     */
    List<Long> postIds;
    /**
     * Milliseconds before a refresh or load-more task runs, unless a response cancels it first.
     */
    final private int timeoutMs = 15000;

    TimeLineItemList items = new TimeLineItemList();
    /**
     * Ids of the outstanding first-page and load-more requests. Each refresh or loadMore replaces
     * them, and the listeners compare incoming ids against them to ignore stale responses.
     */
    RequestId firstPageRequest;
    RequestId loadMoreRequest;
    
    /**
     * Tasks posted on MainThread after timeoutMs. They are kept so the cancel methods can remove
     * them, and are built only when the field is null.
     */
    ListUpdateTask refreshTask;
    ListRefreshTask loadMoreTask;

    /**
     * Call before onHostInit, which copies the id into items. Keep it unchanged until
     * unregisterListeners, because both methods run the same isMe check to choose which listeners
     * to add or remove.
     */
    public final void setUserId(int userId)
    {
        this.userId = userId;
    }

    /**
     * The first call binds the shared VoiceNotePlayer to items. Later calls clear its queue
     * instead, so only the newest tag stays queued when stopPlaying runs.
     */
    public final void requestFeed(String feedTag)
    {
        if (dailyRequest != null)
        {
            dailyRequest.clearQueue();
        }
        else
        {
            dailyRequest = VoiceNotePlayer.getInstance();
            dailyRequest.bindView(items);
        }
        dailyRequest.enqueue(feedTag);
        dailyRequest.stopPlaying();
    }

    @Override
    public final void onHostInit()
    {
        items.setUserId(this.userId);

        // These topic strings must match the ones passed to unsubscribe in unregisterListeners, or
        // the listener stays attached.
        EventBus2.getInstance().subscribe("on_request_buddy_daily_success", buddyDailyListener);
        EventBus2.getInstance().subscribe("on_daily_item_list_arrival", dailyItemListListener);
        /* posts deletion listener */
        EventBus2.getInstance().subscribe("buzz_posts_deleted", postsDeletedListener);
        BuzzEvents.getInstance().getBuzzImageThumbUpdate().addListener(itemUpdateCallback);
        /* recent item fetching success */
        EventBus2.getInstance().subscribe("on_buzz_recent_item_arrival", recentItemListener);
        // Posting, own-deletion and deleting-post listeners are added only when the timeline
        // belongs to the signed-in user.
        if (MyUserInfoManager.getInstance().isMe(this.userId))
        {
            /* own post success listener */
            BuzzEvents.getInstance().getItemPosting().addListener(postDeletedCallback);
            EventBus2.getInstance().subscribe("on_post_item_success", postSuccessListener);
            /* own post deletion success listener */
            EventBus2.getInstance().subscribe("buzz_own_p_deleted", ownPostDeletedListener);
            BuzzEvents.getInstance().navigationEvents.getDeletingPost().addListener(deleteCallback);
        }

        // The adapter needs the host's activity as its context, so this runs only after the host
        // view exists.
        adapter = new BuzzTimelineAdapter(this, this._getHostView().getActivity());
        listView = this._getAttachedView();
        listView.setUserID(this.userId);
        listView.setLoadMoreCallback(loadMoreCallback);
        listView.setRefreshCallback(refreshCallback);
        listView.initHeader(UserActionType.USER_INFO);
        listView.setAdapter(adapter);

        if (MyUserInfoManager.getInstance().isMe(this.userId))
            items.ensurePlaceholder(true);
    }

    /**
     * Redraws the list from items. Group headers are rebuilt once the end is reached, the adapter
     * is notified, the refresh spinner is finished, and the end line is shown for an empty or
     * exhausted list.
     */
    final void updateView()
    {
        // refresh group header
        if (items.isReachedEnd()) {
            items.refreshGroupHeaders();
        }
        
        // Before Honeycomb (API 11), the list's scroll state is saved before notifyDataSetChanged
        // and restored after it, so the visible position survives the redraw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            Parcelable listViewState = listView.onSaveInstanceState();
            if (items != null && adapter != null && listView != null) {
                adapter.notifyDataSetChanged();
                listView.onRestoreInstanceState(listViewState);
                listView.finishRefresh();
                if (items.isEmpty() || items.isReachedEnd())
                {
                    listView.showEndLine();
                }
                else if (items.isReachedEnd())
                {
                    listView.showEndLine();
                }
            }
        }
        else {
            if (items != null && adapter != null && listView != null) {
                adapter.notifyDataSetChanged();
                listView.finishRefresh();
                if (items.isEmpty() || items.isReachedEnd())
                {
                    listView.showEndLine();
                }
                else if (items.isReachedEnd())
                {
                    listView.showEndLine();
                }
            }
        }
    }

    /**
     * Scrolls to the top, drops buffered ids and starts a new first-page request. A blacklisted
     * user instead gets an empty, ended list with no request sent. When loadLatest returns true,
     * refreshTask fires after 15000 ms unless a response cancels it. Otherwise, with fewer than 20
     * items shown, loadNextPage is tried and the list is redrawn on a positive count, and the
     * spinner is closed at once.
     */
    public final void refresh()
    {
        final int position = 0;

        if (items == null) {
            return;
        }

        if (items != null && BuddyCache.getInstance().isBlacklisted(userId)) {
            items.clear();
            items.markReachedEnd();
            postIds = null;
            updateView();
        } else {
            listView.setSelection(position);
            postIds = null;
            firstPageRequest = new RequestId();
            if (items.loadLatest(firstPageRequest)) {
                if (refreshTask == null) {
                    refreshTask = new ListUpdateTask(this, (byte) 0);
                }
                MainThread.getInstance().postDelayed(refreshTask, timeoutMs);
            } else {
                if (items.getCount() < 20 && items.loadNextPage() > 0) {
                    updateView();
                }
                listView.finishRefresh();
            }
        }
    }

    /**
     * Shows the loading footer and starts a new load-more request through loadOlder. When that
     * returns true, the wait is bounded by loadMoreTask. Otherwise loadNextPage is tried: a
     * positive count redraws the list, or the end line appears once the end is reached, and the
     * footer is closed either way.
     */
    public final void loadMore()
    {
        if (items == null) {
            return;
        }

        if (items != null) {
            listView.showLoadingMore();
            loadMoreRequest = new RequestId();
            if (items.loadOlder(loadMoreRequest)) {
                if (loadMoreTask == null) {
                    loadMoreTask = new ListRefreshTask(this, (byte) 0);
                }
                MainThread.getInstance().postDelayed(loadMoreTask, timeoutMs);
            } else {
                if (items.loadNextPage() > 0) {
                    updateView();
                }
                else if (items.isReachedEnd()) {
                    listView.showEndLine();
                }
                listView.finishLoadMore();
            }
        }
    }

    /**
     * Run once for each onHostInit. Afterwards adapter and items are null, and both pending tasks
     * are cancelled so neither fires on the cleared controller.
     */
    public final void unregisterListeners()
    {
        EventBus2.getInstance().unsubscribe("on_request_buddy_daily_success", buddyDailyListener);

        EventBus2.getInstance().unsubscribe("on_daily_item_list_arrival", dailyItemListListener);
        EventBus2.getInstance().unsubscribe("buzz_posts_deleted", postsDeletedListener);
        BuzzEvents.getInstance().getBuzzImageThumbUpdate().removeListener(itemUpdateCallback);
        EventBus2.getInstance().unsubscribe("on_buzz_recent_item_arrival", recentItemListener);

        if (MyUserInfoManager.getInstance().isMe(this.userId))
        {
            BuzzEvents.getInstance().getItemPosting().removeListener(postDeletedCallback);
            EventBus2.getInstance().unsubscribe("on_post_item_success", postSuccessListener);
            /* own post deletion success listener */
            EventBus2.getInstance().unsubscribe("buzz_own_p_deleted", ownPostDeletedListener);
            BuzzEvents.getInstance().navigationEvents.getDeletingPost().removeListener(deleteCallback);
        }

        adapter = null;

        if (items != null)
        {
            items.clear();
            items = null;
        }

        this.cancelRefreshTask();
        this.cancelLoadMoreTask();
    }

    /**
     * Each listener is built once per controller and held in a field, so the same instance reaches
     * both subscribe and unsubscribe.
     */
    private ActionListener refreshCallback = new RefreshCallback(this);
    private ActionCallback loadMoreCallback = new LoadMoreCallback(this);
    private Subscriber recentItemListener = new ItemDeleteListener(this);
    private MainThreadSubscriber ownPostDeletedListener = new ItemRemovedListener(this);
    private MainThreadSubscriber postSuccessListener = new RecentItemListener(this);
    private MainThreadSubscriber buddyDailyListener = new BuddyDailyListener(this);
    private MainThreadSubscriber dailyItemListListener = new DailyItemListListener(this);
    private Subscriber postsDeletedListener = new PostsDeletedListener(this);
    private Listener itemUpdateCallback = new ItemUpdateCallback(this);
    private Listener deleteCallback = new DeleteCallback(this);
    private Listener postDeletedCallback = new PostDeletedCallback(this);

    /**
     * Clears the field after cancelling, so the next refresh builds and posts a new task.
     */
    public final void cancelRefreshTask()
    {
        if (refreshTask != null) {
            MainThread.getInstance().cancel(refreshTask);
            refreshTask = null;
        }
    }

    public final void cancelLoadMoreTask()
    {
        if (loadMoreTask != null) {
            MainThread.getInstance().cancel(loadMoreTask);
            loadMoreTask = null;
        }
    }
}
