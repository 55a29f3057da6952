/*
 * Shows one of a user's four lists (threads, posts, comments or likes), chosen by the type passed
 * to the constructor, as a tab page with a paged list, a retry footer and an empty-state view. The
 * constructor subscribes to network-bus topics for that type; the first onTabShow builds the list
 * and asks the adapter for the first page. A user-list response stores the paging cursor and, for
 * threads and likes, requests thread info at once, while posts and comments first pass through a
 * multi-fetch step. The thread-info handler then reads the shared objectIds, keeps the entries
 * found in the local database and enables or disables paging. onDestroy removes the same
 * subscriptions.
 */
package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.event.UpdateNumberEvent;
import com.zalsabex.bars.network.GetCommentFromMultiplePostsRequest;
import com.zalsabex.bars.network.GetPostFromMultipleThreadsRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.ScrollToEndListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserTabContent extends GBaseTabContentView
{
    private ListView resultView;
    private View networkErrorView;
    private View noResultView;
    BTBarUserTabContent.ResultAdapter resultAdapter;
    // loads the next page once the list is scrolled to its end
    ScrollToEndListener scrollToEndListener = new ScrollToEndListener(() -> resultAdapter.loadMore(), null, null);
    /**
     * Paging cursor copied from the latest user-list response; it stays -1 until one arrives, and
     * onGetThreadInfo treats only a value above 0 as "more pages exist".
     */
    protected int start = -1;
    /**
     * Chooses which topics are subscribed, which adapter is built, which empty-state text is shown
     * and how onGetThreadInfo filters rows.
     */
    BTBarUserTabContent.Type type;
    /**
     * Ids from the latest list or multi-fetch response; onGetThreadInfo walks this field rather
     * than the ids carried by its own event, so it must be set before the thread-info request is
     * sent.
     */
    List<ObjectId> objectIds;
    /**
     * Stamped onto each post id before it is added to the post list.
     */
    int userId;

    /**
     * On a successful list response, gathers the thread id of every entry, saves the entries and
     * cursor, and asks for thread info; a failure, or an event of another type, shows the retry
     * footer.
     */
    BTBarEventUISubscriber onUserThreads = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if ((event instanceof CursorObjectEvent) && (event.isSuccess())) {
                CursorObjectEvent e = (CursorObjectEvent) event;
                List<Long> ids = new ArrayList<Long>();
                for (ObjectId i: e.objectIds) {
                    ids.add(i.getThreadId());
                }
                objectIds = e.objectIds;
                start = e.start;
                GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(ids), true);
                // The request id is registered with onGetThreadInfo before the request starts, so
                // that handler accepts the matching response.
                onGetThreadInfo.addRequestId(request.getId());
                request.start();
            } else {
                showNetworkError();
            }
        }
    };

    /**
     * Same path as onUserThreads: liked entries are checked through their thread ids.
     */
    BTBarEventUISubscriber onUserLikes = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if ((event instanceof CursorObjectEvent) && (event.isSuccess())) {
                CursorObjectEvent e = (CursorObjectEvent) event;
                List<Long> ids = new ArrayList<Long>();
                for (ObjectId i: e.objectIds) {
                    ids.add(i.getThreadId());
                }
                objectIds = e.objectIds;
                start = e.start;
                GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(ids), true);
                onGetThreadInfo.addRequestId(request.getId());
                request.start();
            } else {
                showNetworkError();
            }
        }
    };

    /**
     * Posts take an extra step: the listed ids go to a multi-thread post request, and objectIds is
     * set only when onPostFromMultipleThreads receives that result.
     */
    BTBarEventUISubscriber onUserPosts = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if ((event instanceof CursorObjectEvent) && (event.isSuccess())) {
                CursorObjectEvent e = (CursorObjectEvent) event;
                // An empty page shows the empty state only when nothing is listed yet; with rows
                // already shown, the request is still sent and the existing rows stay.
                if (e.objectIds.isEmpty() && resultAdapter.getCount() == 0) {
                    showNoResult();
                } else {
                    start = e.start;
                    GetPostFromMultipleThreadsRequest request = new GetPostFromMultipleThreadsRequest(e.objectIds);
                    request.start();
                    onPostFromMultipleThreads.addRequestId(request.getId());
                }
            } else {
                showNetworkError();
            }
        }
    };

    /**
     * Stores the cursor and requests the comments for the listed ids; emptiness is checked later,
     * in onCommentFromMultiplePosts.
     */
    BTBarEventUISubscriber onUserComments = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if ((event instanceof CursorObjectEvent) && (event.isSuccess())) {
                CursorObjectEvent e = (CursorObjectEvent) event;
                start = e.start;
                GetCommentFromMultiplePostsRequest request = new GetCommentFromMultiplePostsRequest(e.objectIds);
                request.start();
                onCommentFromMultiplePosts.addRequestId(request.getId());
            } else {
                showNetworkError();
            }
        }
    };

    /**
     * Final step for every type: turns the thread-info reply into list rows and decides whether
     * scrolling may load another page.
     */
    BTBarEventUISubscriber onGetThreadInfo = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if (event.isTimeOut()) {
                showNetworkError();
                return;
            }
            if(!(event instanceof LongIdsEvent)){
                Logger.log("Shouldn't go here!");
                return;
            }

            LongIdsEvent e = (LongIdsEvent) event;
            // No valid ids on an empty list gives the empty state; if rows already exist, it
            // continues and appends whatever passes the filters below.
            if ((e.validIds == null || e.validIds.isEmpty()) && resultAdapter.getCount() == 0) {
                showNoResult();
                return;
            }
            showResultView();

            DBBarThreadInfo bean;
            BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();

            // Threads and likes keep only entries whose thread is in the local thread table with a
            // status other than 1.
            if (type == Type.THREAD) {
                for (ObjectId id: objectIds) {
                    bean = threadDao.get(id.getThreadId());
                    if (bean != null && bean.getStatus() != 1)
                        resultAdapter.add(id);
                }
            } else if (type == Type.LIKE) {
                for (ObjectId id: objectIds) {
                    bean = threadDao.get(id.getThreadId());
                    if (bean != null && bean.getStatus() != 1)
                        resultAdapter.add(id);
                }
            } else if (type == Type.POST) {
                // Posts keep only entries whose post is in the local post table, and each kept
                // entry gets this tab's userId.
                BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
                for (ObjectId id: objectIds) {
                    if (postDao.get(id.getPostId()) != null) {
                        id.setUserId(userId);
                        resultAdapter.add(id);
                    }
                }
            } else if (type == Type.COMMENT){
                // Comments are added without any local lookup.
                for (ObjectId id: objectIds) {
                    resultAdapter.add(id);
                }
            }

            // For example, a response with start 20 keeps load-more on; start 0 or -1 turns it off
            // and publishes the final row count, such as 7, on "update_user_number".
            boolean more = start > 0;
            if (!more)
                EventBus2.fire("update_user_number", new UpdateNumberEvent(type, resultAdapter.getCount()), EventBusType.UI_BUS);
            scrollToEndListener.setLoadMoreEnabled(more);
        }
    };

    /**
     * Unlike the list handlers, this does not check isSuccess: a timeout shows the retry footer,
     * an empty first result shows the empty state, and otherwise the returned entries replace
     * objectIds and their thread ids are sent for thread info.
     */
    BTBarEventUISubscriber onPostFromMultipleThreads = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if (event instanceof CursorObjectEvent) {
                List<Long> ids = new ArrayList<Long>();
                CursorObjectEvent e = (CursorObjectEvent) event;

                if (e.isTimeOut()) {
                    showNetworkError();
                } else if (e.objectIds.isEmpty() && resultAdapter.getCount() == 0) {
                    showNoResult();
                } else {
                    objectIds = e.objectIds;
                    for (ObjectId i: e.objectIds) {
                        ids.add(i.getThreadId());
                    }
                    GetThreadInfoRequest rt = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(ids), true);
                    onGetThreadInfo.addRequestId(rt.getId());
                    rt.start();
                }
            }
        }
    };

    /**
     * Comment counterpart of onPostFromMultipleThreads, with the same timeout, empty and
     * thread-info steps.
     */
    BTBarEventUISubscriber onCommentFromMultiplePosts = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(final ResponseEvent event) {
            if (event instanceof CursorObjectEvent) {
                List<Long> ids = new ArrayList<Long>();
                CursorObjectEvent e = (CursorObjectEvent) event;

                if (e.isTimeOut()) {
                    showNetworkError();
                } else if (e.objectIds.isEmpty() && resultAdapter.getCount() == 0) {
                    showNoResult();
                } else {
                    objectIds = e.objectIds;
                    for (ObjectId i: e.objectIds) {
                        ids.add(i.getThreadId());
                    }
                    GetThreadInfoRequest rt = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(ids), true);
                    onGetThreadInfo.addRequestId(rt.getId());
                    rt.start();
                }
            }
        }
    };

    /**
     * Does nothing before the first onTabShow, because the adapter is created there.
     */
    public void remove(ObjectId id) {
        if (resultAdapter != null) {
            resultAdapter.remove(id);
        }
    }

    /**
     * Inserts at position 0, so the new entry appears at the top of the list.
     */
    public void add(ObjectId id) {
        if (resultAdapter != null) {
            resultAdapter.insert(id, 0);
        }
    }


    /**
     * Subscriptions are installed here, but the list and adapter wait until the tab is first
     * shown.
     */
    public BTBarUserTabContent(final Context context, final Type type_, int userId) {
        super(context);
        type = type_;
        this.userId = userId;

        setOrientation(LinearLayout.VERTICAL);

        onInstallNotification();
    }


    /**
     * Builds the list for the current type and starts the first load; scrolling to the end then
     * calls loadMore for later pages.
     */
    private void initResultView(final Context context) {

        resultView = new ListView(context);

        switch (type) {
            case THREAD: resultAdapter = new ThreadAdapter(context);
                break;

            case POST: resultAdapter = new PostAdapter(context);
                break;

            case COMMENT: resultAdapter = new CommentAdapter(context);
                break;

            case LIKE: resultAdapter = new LikeAdapter(context);
                break;
        };

        resultView.setAdapter(resultAdapter);
        resultAdapter.loadMore();
        resultView.setOnScrollListener(scrollToEndListener);
        ColorDrawable drawable = new ColorDrawable(ResourceUtil.getColor(R.color.opacity_12_black));
        resultView.setDivider(drawable);
        // Only post and comment lists draw a 1-pixel divider; thread and like lists get height 0.
        resultView.setDividerHeight((type == Type.POST || type == Type.COMMENT) ? 1 : 0);
        this.addView(resultView);

        // Network error
        networkErrorView = inflate(context, R.layout.bt_bar_network_error, null);
        networkErrorView.setVisibility(View.GONE);
        // Retry simply asks the adapter for the next page again.
        networkErrorView.findViewById(R.id.bar_try_again).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                resultAdapter.loadMore();
            }
        });
        // Added as a footer, so the retry control appears below rows already loaded instead of
        // replacing them.
        resultView.addFooterView(networkErrorView);

        //no result
        noResultView = (View) inflate(context, R.layout.bt_bar_user_no_result, null);
        int tipStr;
        switch (type) {
            case THREAD: tipStr = R.string.bt_bar_user_no_thread;
                break;

            case POST: tipStr = R.string.bt_bar_user_no_post;
                break;

            case COMMENT: tipStr = R.string.bt_bar_user_no_comment;
                break;

            // The default branch covers LIKE.
            default: tipStr = R.string.bt_bar_user_no_like;
        }
        ViewHelper.setText(noResultView, R.id.bt_bar_user_no_result, tipStr);

        noResultView.setVisibility(View.GONE);
        // Added as a sibling of the list, filling this view when shown.
        this.addView(noResultView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    final void showNoResult() {

        hideLoading();
        noResultView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);

        // Publishes the current count, which may be 0, so listeners get a number even when the
        // list is empty.
        EventBus2.fire("update_user_number", new UpdateNumberEvent(type, resultAdapter.getCount()), EventBusType.UI_BUS);
    }

    final void showNetworkError() {

        hideLoading();
        noResultView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        // The list stays visible here because the error view is its footer; earlier rows remain on
        // screen.
        resultView.setVisibility(View.VISIBLE);
    }

    final void showResultView() {
        hideLoading();
        noResultView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
    }

    final void showLoading() {
        EventBus2.fire("show_loading", new BusEvent(), EventBusType.UI_BUS);
    }

    private void hideLoading() {
        EventBus2.fire("hide_loading", new BusEvent(), EventBusType.UI_BUS);
    }

    /**
     * Changes only the field; the subscriptions from the constructor and any adapter already built
     * stay as they were.
     */
    public void setType(Type type) {
        this.type = type;
    }

    /*
     * Notification.
     */

    private void onInstallNotification() {
        if (type == Type.THREAD) {
            EventBus2.subscribe("user_threads_received", onUserThreads, EventBusType.NETWORK_BUS);
        } else if (type == Type.POST) {
            EventBus2.subscribe("user_posts_received", onUserPosts, EventBusType.NETWORK_BUS);
            EventBus2.subscribe("get_post_from_multiple_thread", onPostFromMultipleThreads, EventBusType.NETWORK_BUS);
        } else if (type == Type.LIKE) {
            EventBus2.subscribe("user_likes_received", onUserLikes, EventBusType.NETWORK_BUS);
        } else if (type == Type.COMMENT) {
            EventBus2.subscribe("user_comments_received", onUserComments, EventBusType.NETWORK_BUS);
            EventBus2.subscribe("get_comment_from_multiple_post", onCommentFromMultiplePosts, EventBusType.NETWORK_BUS);
        }

        EventBus2.subscribe("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (type == Type.THREAD) {
            EventBus2.unsubscribe("user_threads_received", onUserThreads, EventBusType.NETWORK_BUS);
        } else if (type == Type.POST) {
            EventBus2.unsubscribe("user_posts_received", onUserPosts, EventBusType.NETWORK_BUS);
            EventBus2.unsubscribe("get_post_from_multiple_thread", onPostFromMultipleThreads, EventBusType.NETWORK_BUS);
        } else if (type == Type.LIKE) {
            EventBus2.unsubscribe("user_likes_received", onUserLikes, EventBusType.NETWORK_BUS);
        } else if (type == Type.COMMENT) {
            EventBus2.unsubscribe("user_comments_received", onUserComments, EventBusType.NETWORK_BUS);
            EventBus2.unsubscribe("get_comment_from_multiple_post", onCommentFromMultiplePosts, EventBusType.NETWORK_BUS);
        }

        EventBus2.unsubscribe("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onTabShow() {
        super.onTabShow();
        hideLoading();
        if (resultAdapter == null) {
            initResultView(this.getContext());

        } else if (type == Type.THREAD || type == Type.LIKE){
            resultAdapter.notifyDataSetChanged();
        }
    }
}
