package com.zalsabex.ui.view.buzz.newbuzz;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.contact.VoiceNotePlayer;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.adapter.BuzzAdapter;
import com.zalsabex.ui.view.buzz.cell.BBDLNotificationHost;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.dailylife.DailyLifeItemStore;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBPullRefreshListView;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class NewBuzzPage extends AttachedViewController<BBPullRefreshListView>
{
    List<List<Long>> dailyIdLists;
    List<List<Long>> dailyItemLists;
    BuzzAdapter buzzModel;
    BBDLNotificationHost notificationHost;
    List<Long> currentIds;
    ScrollRefreshTask refreshTask;
    TimelineReloadTask pollTask;
    RequestId pageIdsA;
    RequestId pageIdsB;
    BuzzTimelineAdapter adapter;
    boolean hasUnread;
    private VoiceNotePlayer commentInput;
    BBPullRefreshListView pullRefreshList;
    BBNoScrollListView headerList;
    private PendingPostAdapter headerAdapter;
    private int lastLoadTime;
    List<RequestId> pendingRequests;
    BBBuzzLoadMoreView loadMoreView;
    private MainThreadSubscriber commentArrivalListener;
    private MainThreadSubscriber postCommentListener;
    private MainThreadSubscriber postItemListener;
    private MainThreadSubscriber dailyIdListListener;
    private MainThreadSubscriber dailyItemListListener;
    private Listener friendBuzzDataListener;
    private MainThreadSubscriber commentPostingListener;
    private Subscriber postsDeletedListener;
    private Subscriber ownPostDeletedListener;
    private Subscriber relatedCommentListener;
    private Subscriber relatedItemListener;
    private Listener friendChangeListener;
    private MainThreadSubscriber myInfoListener;
    private Listener friendDataListener;
    private Subscriber updatesRefreshedListener;
    private Listener blockListListener;
    private int viewMode;
    private final int MODE_IDLE;
    private final int MODE_REFRESH;
    private final int MODE_NO_DATA;
    private Subscriber buddyListListener;
    private Subscriber commentsDeletedListener;
    private Subscriber friendBuzzReadyListener;

    public NewBuzzPage()
    {
        this.dailyIdLists = new ArrayList<List<Long>>();
        this.dailyItemLists = new ArrayList<List<Long>>();
        this.buzzModel = new BuzzAdapter();
        this.currentIds = new ArrayList<Long>();
        this.hasUnread = false;
        this.lastLoadTime = 0;
        this.pendingRequests = new ArrayList<RequestId>();
        this.commentArrivalListener = new ItemIdEventHandler(this);
        this.postCommentListener = new ItemAckEventHandler(this);
        this.postItemListener = new PendingItemRemoveHandler(this);
        this.dailyIdListListener = new DailyIdListArrivalHandler(this);
        this.dailyItemListListener = new UserBuzzRefreshHandler(this);
        this.friendBuzzDataListener = new PendingRemovalListener(this);
        this.commentPostingListener = new CommentPostedHandler(this);
        this.postsDeletedListener = new ListRemovalHandler(this);
        this.ownPostDeletedListener = new OwnPostDeletedListener(this);
        this.relatedCommentListener = new RelatedCommentArrivalListener(this);
        this.relatedItemListener = new BuzzCommentArrivalListener(this);
        this.friendChangeListener = new PostCommentSuccessListener(this);
        this.myInfoListener = new PostItemSuccessListener(this);
        this.friendDataListener = new DailyIdListArrivalListener(this);
        this.updatesRefreshedListener = new UpdatesRefreshedListener(this);
        this.blockListListener = new FriendBuzzDataListener(this);
        this.MODE_IDLE = 1;
        this.MODE_REFRESH = 2;
        this.MODE_NO_DATA = 3;
        this.buddyListListener = new ItemUpdateEventHandler(this);
        this.commentsDeletedListener = new CommentCountEventHandler(this);
        this.friendBuzzReadyListener = new PostLoadEventHandler(this);
    }

    public final int getItemCount()
    {
        return this.buzzModel.getCount();
    }
    public final void setViewMode(int viewMode)
    {
        this.viewMode = viewMode;
    }

    @Override
    public final void onHostInit()
    {
        Activity notificationHost = this._getHostView().getActivity();
        this.notificationHost = new BBDLNotificationHost(notificationHost);
        this.notificationHost.setOnClickListener(new PageNotificationClickListener(this,
                notificationHost));
        this.pullRefreshList = this._getAttachedView();
        this.headerList = new BBNoScrollListView(notificationHost);
        this.headerList.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.headerList.setOrientation(LinearLayout.VERTICAL);
        this.headerAdapter = new PendingPostAdapter(this, (byte) 0);
        this.headerList.setAdapter(this.headerAdapter);
        this.adapter = new BuzzTimelineAdapter(this, notificationHost);
        this.pullRefreshList.setAdapter(adapter);
        this.scheduleLoad(2);
        this.updateNotificationState();
    }

    public final void loadBuzzData()
    {
        int i2;
        i2 = 1;
        if (this.buzzModel != null && this.pullRefreshList != null)
        {
            BTBuzzView.loadedFlags[i2] = true;
            if (UnreadManager.getInstance().getCountForUser(UnreadManager.newBuzzKey) <= 0)
                i2 = 0;
            // Skip reloading when nothing is unread and the last load was recent
            if (TimeUtils.getCurrentSeconds() - this.lastLoadTime <= 30 && i2 == 0)
                this.pullRefreshList.postDelayed(new DelayedRefreshRunnable(this), 2000L);
            else
            {
                this.pageIdsA = new RequestId();
                this.pageIdsB = new RequestId();
                if (this.buzzModel.loadBuzz(this.pageIdsA, this.pageIdsB))
                {
                    if (i2 != 0)
                    {
                        UnreadManager.getInstance().clearSession(UnreadManager.newBuzzKey);
                        DailyLifeItemStore.getInstance();
                        DailyLifeItemStore.clearByType(0);
                        EventBus2.getInstance().post("buzz_comments_read",
                                (BusEvent) null);
                    }
                    if (this.refreshTask == null)
                        this.refreshTask = new ScrollRefreshTask(this, (byte) 0);
                    MainThread.getInstance().postDelayed(this.refreshTask,
                            15000);
                }
                else
                    this.scheduleLoad(this.MODE_NO_DATA);
            }
        }
    }

    /**
     * Ends a load of the friends' list (the buzz tab takes its loading mark off on
     * "buzz_load_friend_completed", as the nearby page's loadLocationBuzz does for its own) and
     * redraws the list after the model changed: an empty model shows its placeholder without the
     * loading and end lines, a model that reached its end shows the end line.
     */
    static void notifyDataChanged(NewBuzzPage page)
    {
        page.pullRefreshList.setShowViewWhileRefreshing(true);
        EventBus2.post("buzz_load_friend_completed", null, BusType.UI_BUS);
        if (page.buzzModel != null && page.pullRefreshList != null && page.adapter != null)
        {
            if (page.buzzModel.isEmpty())
            {
                page.buzzModel.onDataReset();
                page.loadMoreView.hideLoading();
                page.loadMoreView.hideEndLine();
            }
            else if (page.buzzModel.isReachedEnd())
                page.loadMoreView.showEndLine();
            page.adapter.notifyDataSetChanged();
            page.pullRefreshList.completeRefresh();
        }
    }

    final void updateNotificationState() {
        if (notificationHost.updateUnread()) {
            if (!hasUnread) {
                hasUnread = true;
            }
        } else if (hasUnread) {
            hasUnread = false;
        }
        headerList.populateViews();
        EventBus2.getInstance().post("buzz_comments_read",
                (BusEvent) null);
    }

    public final void loadMore()

    {
        if (this.buzzModel != null)
        {
            RequestId k = new RequestId();
            this.pendingRequests.add(k);
            if (this.buzzModel.loadOlder(k))
            {
                if (this.pollTask == null)
                    this.pollTask = new TimelineReloadTask(this,
                            (byte) 0);
                MainThread.getInstance().postDelayed(this.pollTask,
                        15000);
            }
            else
                this.scheduleLoad(this.MODE_IDLE);
        }
    }

    final void scheduleLoad(int mode)
    {
        BackgroundTasks.getInstance().post(new PageLoadRunnable(this, mode));
    }

    public final void openCommentInput(String value)
    {
        if (this.commentInput != null)
            this.commentInput.clearQueue();
        else
        {
            this.commentInput = VoiceNotePlayer.getInstance();
            this.commentInput.bindView(this.buzzModel);
        }
        this.commentInput.enqueue(value);
        this.commentInput.stopPlaying();
    }

    public final void unregisterListeners()
    {
        if (this.pullRefreshList != null)
            this.pullRefreshList.setAdapter(null);

        EventBus2.getInstance().unsubscribe("on_daily_id_list_arrival",
                this.dailyIdListListener);
        EventBus2.getInstance().unsubscribe("on_daily_item_list_arrival",
                this.dailyItemListListener);
        EventBus2.getInstance().unsubscribe("on_buzz_comment_arrival",
                this.commentArrivalListener);
        EventBus2.getInstance().unsubscribe("on_buzz_related_comment_arrival",
                this.relatedCommentListener);
        EventBus2.getInstance().unsubscribe("on_buzz_related_item_arr",
                this.relatedItemListener);
        EventBus2.getInstance().unsubscribe("on_post_comment_success",
                this.postCommentListener);
        EventBus2.getInstance().unsubscribe("on_comment_posting",
                this.commentPostingListener);
        BuzzEvents.getInstance().getItemPosting().removeListener(this.friendBuzzDataListener);
        EventBus2.getInstance().unsubscribe("on_post_item_success",
                this.postItemListener);
        EventBus2.getInstance().unsubscribe("buzz_posts_deleted",
                this.postsDeletedListener);
        BuzzEvents.getInstance().getBuzzImageThumbUpdate().removeListener(this.friendChangeListener);
        EventBus2.getInstance().unsubscribe("buzz_own_p_deleted",
                this.ownPostDeletedListener);
        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().removeListener(
                this.friendDataListener);
        EventBus2.getInstance().unsubscribe("buzz_updates_refreshed",
                this.updatesRefreshedListener);
        BuzzEvents.getInstance().navigationEvents.getFailedPostDetected().removeListener(
                this.blockListListener);
        EventBus2.getInstance().unsubscribe("buzz_comments_deleted",
                this.commentsDeletedListener);
        EventBus2.getInstance().unsubscribe("buzz_own_c_deleted",
                this.commentsDeletedListener);
        EventBus2.getInstance().unsubscribe("on_friend_buzz_data_ready",
                this.friendBuzzReadyListener);
        EventBus2.getInstance().unsubscribe("my_info_changed",
                this.myInfoListener);
        EventBus2.getInstance().unsubscribe("buddy_list_change",
                this.buddyListListener);
        if (this.buzzModel != null) {
            this.buzzModel.clear();
            this.buzzModel = null;
        }
        this.adapter = null;
        this.stopRefreshTask();
        this.stopPollTask();
    }

    public final void registerListeners()
    {
        EventBus2.getInstance().subscribe("on_daily_id_list_arrival",
                this.dailyIdListListener);
        EventBus2.getInstance().subscribe("on_comment_posting",
                this.commentPostingListener);
        EventBus2.getInstance().subscribe("on_daily_item_list_arrival",
                this.dailyItemListListener);
        EventBus2.getInstance().subscribe("on_buzz_comment_arrival",
                this.commentArrivalListener);
        EventBus2.getInstance().subscribe("on_buzz_related_comment_arrival",
                this.relatedCommentListener);
        EventBus2.getInstance().subscribe("on_buzz_related_item_arr",
                this.relatedItemListener);
        EventBus2.getInstance().subscribe("on_post_comment_success",
                this.postCommentListener);
        BuzzEvents.getInstance().getItemPosting().addListener(this.friendBuzzDataListener);
        EventBus2.getInstance().subscribe("on_post_item_success",
                this.postItemListener);
        BuzzEvents.getInstance().getBuzzImageThumbUpdate().addListener(this.friendChangeListener);
        EventBus2.getInstance().subscribe("buzz_posts_deleted",
                this.postsDeletedListener);
        EventBus2.getInstance().subscribe("buzz_own_p_deleted",
                this.ownPostDeletedListener);
        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().addListener(
                this.friendDataListener);
        EventBus2.getInstance().subscribe("buzz_updates_refreshed",
                this.updatesRefreshedListener);
        BuzzEvents.getInstance().navigationEvents.getFailedPostDetected().addListener(
                this.blockListListener);
        EventBus2.getInstance().subscribe("buzz_comments_deleted",
                this.commentsDeletedListener);
        EventBus2.getInstance().subscribe("buzz_own_c_deleted",
                this.commentsDeletedListener);
        EventBus2.getInstance().subscribe("my_info_changed",
                this.myInfoListener);
        EventBus2.getInstance().subscribe("buddy_list_change",
                this.buddyListListener);
        EventBus2.getInstance().subscribe("on_friend_buzz_data_ready",
                this.friendBuzzReadyListener);
    }

    public final void stopPollTask()
    {
        if (this.pollTask != null)
        {
            MainThread.getInstance().cancel(this.pollTask);
            this.pollTask = null;
        }
        this.pullRefreshList.completeRefresh();
    }

    public final void stopRefreshTask()
    {
        if (this.refreshTask != null)
        {
            MainThread.getInstance().cancel(this.refreshTask);
            this.refreshTask = null;
        }
        this.pullRefreshList.completeRefresh();
    }

    public final void setLoadMoreView(BBBuzzLoadMoreView loadMoreView)
    {
        this.loadMoreView = loadMoreView;
    }
}
