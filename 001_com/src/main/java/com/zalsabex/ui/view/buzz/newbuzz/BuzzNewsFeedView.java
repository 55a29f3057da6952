/*
 * Drives a pull-to-refresh timeline list: it owns the timeline data, adapter, header list and
 * notification header, and leaves its fields package-visible so the neighbouring listener and task
 * classes can update them. refreshData starts latest loads, limited by lastRefreshTime.
 * loadNearbyBuzz walks BuzzListState pages, either asking for missing items over the event bus or
 * falling back to loadOlder. Results come back through the subscribers bound in registerListeners,
 * and many end in loadLocationBuzz, which draws the location, empty or end-of-list state.
 * onHostInit builds the views the other methods use, and unregisterListeners clears and nulls
 * buzzData and adapter.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.contact.VoiceNotePlayer;
import com.zalsabex.buzz.state.BuzzListState;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.cell.BBDLNotificationHost;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBPullRefreshListView;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BuzzNewsFeedView extends AttachedViewController<BBPullRefreshListView>
{
    /**
     * Created in the constructor and set to null by unregisterListeners, which is why several
     * methods check it before use.
     */
    NewBuzzTimeLineAdapter buzzData;
    BBPullRefreshListView  pullListView;
    BBNoScrollListView     headerList;
    /**
     * Ids of the current page waiting to be shown. BuzzListRefreshTask and the two nearby request
     * listeners replace it with a copy, and ClearPendingTask drains it.
     */
    List<Long>             pendingIds;
    BBDLNotificationHost   notificationHost;
    private FailedPostAdapter   headerAdapter;
    TimelineAdapter     adapter;
    /**
     * Posted 15 seconds ahead by loadNearbyBuzz after loadOlder starts. It is reused so
     * stopDelayedRefresh cancels the exact instance that was posted, and is then nulled.
     */
    RefreshRunnable  pendingLoadTask;
    /**
     * Same pattern for refreshData after loadLatest starts; stopRefreshTask cancels and nulls it.
     */
    ListRefreshRunnable        refreshTask;
    /**
     * Set through setLoadMoreView. refreshData and updateLoadMore use it without a null check, so
     * it must be set before they run.
     */
    BBBuzzLoadMoreView loadMoreView;
    private VoiceNotePlayer        searchHelper;

    List<Long> removedIds = new ArrayList<Long>();
    /**
     * Whether the notification header is showing. updateNotification syncs it with the unread
     * state, the comment and item arrival listeners set it, and a header click clears it.
     */
    boolean    notificationShown = false;

    /**
     * Request id string posted with NEIGHOURS_BUZZ_ITEMS when every item of a page is already
     * stored locally. ClubInfoListener, subscribed to that topic, accepts "-1" as well as
     * currentId.
     */
    final private String noneId = "-1";
    /**
     * Replaced on each refreshData call that passes the throttle. ClubInfoListener ignores results
     * whose id differs, so only the newest refresh is acted on.
     */
    RequestId currentId         = new RequestId();
    RequestId currentRequest;
    RequestId nearbyRequest;
    Map<String, RequestId> pendingRequests = new HashMap<String, RequestId>();
    /**
     * Field names here do not match their classes; the topic each one serves is fixed in
     * registerListeners. For example, postDeletedListener is a NearbyIdsArrivalListener on
     * buzz_posts_deleted.
     */
    private Subscriber                   commentListener           = new ItemIdListener(this);
    private MainThreadSubscriber         postSuccessListener       = new ItemDeletedListener(this);
    private MainThreadSubscriber         dailyIdListListener       = new DailyIdListListener(this);
    private MainThreadSubscriber         dailyItemListener         = new ItemChangedListener(this);
    private MainThreadSubscriber         commentPostingListener    = new CommentItemListener(this);
    private Subscriber                   postDeletedListener       = new NearbyIdsArrivalListener(this);
    private Subscriber                   ownPostDeletedListener    = new BuzzRemovedListener(this);
    private Subscriber                   relatedCommentListener    = new CommentArrivalListener(this);
    private Subscriber                   relatedItemListener       = new ItemArrivalListener(this);
    private Listener                     postingStatusHandler      = new CommentDeletedHandler(this);
    private Subscriber                   myInfoListener            = new LocationChangedListener(this);
    private Listener                     blacklistHandler          = new StatusChangedHandler(this);
    private Subscriber                   updatesListener           = new RefreshEventListener(this);
    private Subscriber                   blacklistListener         = new StatusCodeListener(this);
    private Subscriber                   commentDeletedListener    = new CommentRemovedListener(this);
    private Subscriber                   nearbyDataListener        = new LocationRefreshListener(this);
    private Subscriber                   nearbyListListener        = new NearbyRequestListener(this);
    private Subscriber                   nearbyItemsListener       = new ClubInfoListener(this);
    private Subscriber                   clubInfoListener          = new PublicClubListener(this);
    private Subscriber                   publicClubListener        = new ClubBuzzRequestListener(this);

    private int                          scrollPosition;
    /**
     * Timestamp in seconds of the last refresh that started a load. Starting at 0 lets the first
     * refreshData call pass the 30-second check.
     */
    private int                          lastRefreshTime = 0;

    public final int getItemCount()
    {
        return buzzData.getCount();
    }

    public final void setScrollPosition(int position)
    {
        scrollPosition = position;
    }

    public BuzzNewsFeedView()
    {
        buzzData = new NewBuzzTimeLineAdapter();
    }

    /**
     * Builds the header, notification and list views from the host activity and attaches the
     * adapters. updateNotification runs last because it uses the notificationHost and headerList
     * created above.
     */
    @Override
    public final void onHostInit()
    {
        Activity hostActivity = this._getHostView().getActivity();
        notificationHost = new BBDLNotificationHost(hostActivity);
        notificationHost.setOnClickListener(new NotificationClickListener(this, hostActivity));
        pullListView = _getAttachedView();
        headerList = new BBNoScrollListView(hostActivity);
        headerList.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerList.setOrientation(LinearLayout.VERTICAL);
        headerAdapter = new FailedPostAdapter(this, (byte) 0);
        headerList.setAdapter(headerAdapter);
        adapter = new TimelineAdapter(this, hostActivity);
        pullListView.setAdapter(adapter);
        // Automatic change notification is off, so loadLocationBuzz calls notifyDataSetChanged
        // itself. The club listeners also switch it off again before a background reload.
        adapter.setNotifyOnChange(false);
        BackgroundTasks.getInstance().post(new ListLoadRunnable(this));
        updateNotification();
    }

    /**
     * Moves lastRefreshTime 50 seconds back, past the 30-second window, so the refreshData call
     * that follows is not throttled. For example, last=1000 and now=1010 gives 1010-950=60 > 30.
     */
    public final void retryLoad()
    {
        lastRefreshTime -= 50;
        refreshData();
    }

    /**
     * Makes the same shift without refreshing; repeated calls keep moving the timestamp further
     * back.
     */
    public final void reduceRefreshCooldown()
    {
        lastRefreshTime -= 50;
    }

    /**
     * Shows the loading footer first. It then either starts a latest load or, when throttled or
     * when buzzData is null, only ends the pull state after 600 ms. With lastRefreshTime=1000, a
     * call at 1020 gives 20 and is throttled, while a call at 1031 gives 31 and proceeds.
     */
    public final void refreshData()
    {
        loadMoreView.showLoading();
        BTBuzzView.loadedFlags[0] = true;
        // at most one server refresh every 30 seconds
        if ((TimeUtils.getCurrentSeconds() - lastRefreshTime > 30) && this.buzzData != null)
        {
            BuzzListState.getInstance().resetRetry();
            currentId = new RequestId();
            if (buzzData.loadLatest(currentId))
            {
                // The window is used up only when loadLatest returns true. A false result leaves
                // lastRefreshTime unchanged, so the next pull can try again at once.
                lastRefreshTime = TimeUtils.getCurrentSeconds();
                if (refreshTask == null)
                    refreshTask = new ListRefreshRunnable(this, (byte) 0);
                MainThread.getInstance().postDelayed(refreshTask, 15 * 1000);
            }
            else if (this.buzzData.getCount() == 0)
            {
                loadLocationBuzz();
            }
            else
            {
                MainThread.getInstance().post(new DelayedStopRefreshTask(this));
            }
        }
        else
        {
            // SafeStopRefreshTask ends the pull indicator and tolerates a null pullListView.
            pullListView.postDelayed(new SafeStopRefreshTask(this), 600);
        }
    }

    /**
     * Mirrors notificationHost.updateUnread() into notificationShown; the nested checks assign
     * only when the value changes. It then repopulates the header list and posts
     * buzz_comments_read with no payload on every call.
     */
    final void updateNotification()
    {
        if (notificationHost.updateUnread())
        {
            if (!notificationShown)
            {
                notificationShown = true;
            }
        }
        else
        {
            if (notificationShown)
            {
                notificationShown = false;
            }
        }
        headerList.populateViews();
        EventBus2.getInstance().post("buzz_comments_read", null);
    }

    /**
     * Advances BuzzListState one page before checking it, so the last-page test and getPageItems
     * both see the new page. Off the last page, it splits the page by local completeness. For
     * example, page [1,2,3] where only item 2 is absent or incomplete posts NEIGHOURS_BUZZ_LIST
     * with [2] for NearbyRequestListener. A page with nothing missing posts NEIGHOURS_BUZZ_ITEMS
     * with noneId for ClubInfoListener. On the last page it counts a retry and asks buzzData for
     * older items.
     */
    public final void loadNearbyBuzz()
    {
        if (this.buzzData != null)
        {
            BuzzListState.getInstance().nextPage();
            if (!BuzzListState.getInstance().isLastPage())
            {
                List<Long> toAdd = BuzzListState.getInstance().getPageItems();
                List<Long> toLoad = new ArrayList<Long>();
                List<Long> localItems = new ArrayList<Long>();
                for (long item : toAdd)
                {
                    BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().itemDao.getItem(item);
                    if (itemInfo != null && itemInfo.isComplete())
                    {
                        localItems.add(item);
                    }
                    else
                    {
                        toLoad.add(item);
                    }
                }
                if (toLoad.size() > 0)
                {
                    IdListEvent busEvent = new IdListEvent(toLoad);
                    EventBus2.getInstance().post("NEIGHOURS_BUZZ_LIST", busEvent);
                }
                else
                {
                    EventBus2.getInstance().post("NEIGHOURS_BUZZ_ITEMS", new BusEvent(new RequestId(noneId)));
                }
            }
            else
            {
                BuzzListState.getInstance().incrementRetry();
                nearbyRequest = new RequestId();
                // When loadOlder starts a request, pendingLoadTask is posted 15 seconds ahead;
                // otherwise updateLoadMore settles the footer at once.
                if (this.buzzData.loadOlder(nearbyRequest))
                {
                    if (pendingLoadTask == null)
                        pendingLoadTask = new RefreshRunnable(this, (byte) 0);
                    MainThread.getInstance().postDelayed(pendingLoadTask, 15 * 1000);
                }
                else
                {
                    updateLoadMore();
                }
            }
        }
    }

    /**
     * Hides the spinner, and shows the end line only when buzzData is non-null and has reached its
     * end.
     */
    final void updateLoadMore()
    {
        loadMoreView.hideLoading();
        if (this.buzzData != null && this.buzzData.isReachedEnd())
        {
            loadMoreView.showEndLine();
        }
    }

    public final void setLoadMoreView(BBBuzzLoadMoreView view)
    {
        loadMoreView = view;
    }

    /**
     * Binds buzzData to the VoiceNotePlayer singleton on the first call only; later calls clear
     * its queue first. Each call then enqueues the tag and calls stopPlaying.
     */
    public final void filterBy(String tag)
    {
        if (searchHelper != null)
        {
            searchHelper.clearQueue();
        }
        else
        {
            searchHelper = VoiceNotePlayer.getInstance();
            searchHelper.bindView(buzzData);
        }
        searchHelper.enqueue(tag);
        searchHelper.stopPlaying();
    }

    /**
     * Posts buzz_load_nearby_completed on the UI bus, then picks one state. If location is
     * available but the location preference is off, it adds cell 4101. If location is available
     * and allowed, it redraws the list, resetting it when empty or showing the end line once the
     * end is reached. If location is unavailable, it adds cell 4102 when location is disabled and
     * 4097 otherwise.
     */
    final void loadLocationBuzz()
    {
        pullListView.setShowViewWhileRefreshing(true);
        EventBus2.post("buzz_load_nearby_completed", null, BusType.UI_BUS);
        if (DeviceLocator.getInstance().isLocationAvailable())
        {
            if (!PrivacyPrefs.getInstance()._getBoolean("location", true))
            {
                this.buzzData.addLocationOffCell(4101);
                this.adapter.notifyDataSetChanged();
                MainThread.getInstance().post(new StopRefreshTaskOne(this));
            }
            else
            {
                // This branch ends the pull state directly instead of through a posted task.
                if (this.buzzData != null && this.pullListView != null && this.adapter != null)
                {
                    if (this.buzzData.isEmpty())
                    {
                        this.buzzData.onDataReset();
                        this.loadMoreView.hideLoading();
                        this.loadMoreView.hideEndLine();
                    }
                    else
                    {
                        if (this.buzzData.isReachedEnd())
                        {
                            this.loadMoreView.showEndLine();
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                    this.pullListView.finishRefresh();
                }
            }
        }
        else
        {
            if (DeviceLocator.getInstance().isLocationDisabled())
            {
                this.buzzData.addLocationOffCell(4102);
            }
            else
            {
                this.buzzData.addLocationOffCell(4097);
            }
            this.adapter.notifyDataSetChanged();
            MainThread.getInstance().post(new StopRefreshTaskTwo(this));
        }
    }

    /**
     * Detaches the adapter and unsubscribes every topic that registerListeners subscribed,
     * including both topics of commentDeletedListener. It then clears and nulls buzzData, nulls
     * adapter and cancels both timers. Methods that guard on buzzData do nothing afterwards.
     */
    public final void unregisterListeners()
    {
        if (pullListView != null)
            pullListView.setAdapter(null);
        EventBus2.getInstance().unsubscribe("on_daily_id_list_arrival", dailyIdListListener);
        EventBus2.getInstance().unsubscribe("on_daily_item_list_arrival", dailyItemListener);
        EventBus2.getInstance().unsubscribe("on_buzz_comment_arrival", commentListener);
        EventBus2.getInstance().unsubscribe("on_buzz_related_comment_arrival", relatedCommentListener);
        EventBus2.getInstance().unsubscribe("on_buzz_related_item_arr", relatedItemListener);
        EventBus2.getInstance().unsubscribe("on_comment_posting", commentPostingListener);
        EventBus2.getInstance().unsubscribe("buzz_posts_deleted", postDeletedListener);
        EventBus2.getInstance().unsubscribe("on_post_item_success", postSuccessListener);
        BuzzEvents.getInstance().getBuzzImageThumbUpdate().removeListener(postingStatusHandler);
        EventBus2.getInstance().unsubscribe("buzz_own_p_deleted", ownPostDeletedListener);
        EventBus2.getInstance().unsubscribe("on_blacklist_updated", blacklistListener);
        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().removeListener(blacklistHandler);
        EventBus2.getInstance().unsubscribe("buzz_updates_refreshed", updatesListener);
        EventBus2.getInstance().unsubscribe("buzz_comments_deleted", commentDeletedListener);
        EventBus2.getInstance().unsubscribe("buzz_own_c_deleted", commentDeletedListener);
        EventBus2.getInstance().unsubscribe("my_info_changed", myInfoListener);
        EventBus2.getInstance().unsubscribe("NEIGHOURS_BUZZ_LIST", nearbyListListener);
        EventBus2.getInstance().unsubscribe("NEIGHOURS_BUZZ_ITEMS", nearbyItemsListener);
        EventBus2.getInstance().unsubscribe("on_nearby_buzz_data_ready", nearbyDataListener);
        EventBus2.getInstance().unsubscribe("CLUB_INFO_LOAD", clubInfoListener);
        EventBus2.getInstance().unsubscribe("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", publicClubListener);
        if (buzzData != null)
        {
            buzzData.clear();
            buzzData = null;
        }
        adapter = null;
        stopRefreshTask();
        stopDelayedRefresh();
    }

    /**
     * Subscribes each listener field to its topic and adds the two handlers to BuzzEvents, with
     * commentDeletedListener bound to two topics. Calls must be paired with unregisterListeners.
     */
    public final void registerListeners()
    {
        EventBus2.getInstance().subscribe("on_daily_id_list_arrival", dailyIdListListener);
        EventBus2.getInstance().subscribe("on_daily_item_list_arrival", dailyItemListener);
        EventBus2.getInstance().subscribe("on_buzz_comment_arrival", commentListener);
        EventBus2.getInstance().subscribe("on_buzz_related_comment_arrival", relatedCommentListener);
        EventBus2.getInstance().subscribe("on_buzz_related_item_arr", relatedItemListener);
        EventBus2.getInstance().subscribe("on_comment_posting", commentPostingListener);
        EventBus2.getInstance().subscribe("on_post_item_success", postSuccessListener);
        BuzzEvents.getInstance().getBuzzImageThumbUpdate().addListener(postingStatusHandler);
        EventBus2.getInstance().subscribe("buzz_posts_deleted", postDeletedListener);
        EventBus2.getInstance().subscribe("buzz_own_p_deleted", ownPostDeletedListener);
        EventBus2.getInstance().subscribe("on_blacklist_updated", blacklistListener);
        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().addListener(blacklistHandler);
        EventBus2.getInstance().subscribe("buzz_updates_refreshed", updatesListener);
        EventBus2.getInstance().subscribe("buzz_comments_deleted", commentDeletedListener);
        EventBus2.getInstance().subscribe("buzz_own_c_deleted", commentDeletedListener);
        EventBus2.getInstance().subscribe("my_info_changed", myInfoListener);
        EventBus2.getInstance().subscribe("NEIGHOURS_BUZZ_LIST", nearbyListListener);
        EventBus2.getInstance().subscribe("NEIGHOURS_BUZZ_ITEMS", nearbyItemsListener);
        EventBus2.getInstance().subscribe("on_nearby_buzz_data_ready", nearbyDataListener);
        EventBus2.getInstance().subscribe("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", publicClubListener);
        EventBus2.getInstance().subscribe("CLUB_INFO_LOAD", clubInfoListener);
    }

    /**
     * Cancels the loadNearbyBuzz timer if one is pending and nulls it so the next call creates a
     * new one. finishRefresh runs even when no timer was pending.
     */
    public final void stopDelayedRefresh()
    {
        if (pendingLoadTask != null)
        {
            MainThread.getInstance().cancel(pendingLoadTask);
            pendingLoadTask = null;
        }
        pullListView.finishRefresh();
    }

    public final void stopRefreshTask()
    {
        if (refreshTask != null)
        {
            MainThread.getInstance().cancel(refreshTask);
            refreshTask = null;
        }
        pullListView.finishRefresh();
    }
}
