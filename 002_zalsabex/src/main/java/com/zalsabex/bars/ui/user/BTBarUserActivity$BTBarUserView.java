/*
 * Shows a user's activity as four tabs (threads, posts, comments, likes) under a title built from
 * that user's display name, and keeps the tabs in step with bus notifications. The constructor
 * stores the counts, user id and starting tab. onViewInit wraps the counts and user id in a
 * BTBarUserTabHost and gives it to the GTabView made in _createContentView.
 * onInstallBBNotification subscribes handlers that adjust the host's counts and tab lists and then
 * refresh the tab view, and onFreeBBNotification removes those same subscriptions. Show, hide and
 * destroy calls are passed on to the tab view.
 */
package com.zalsabex.bars.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.event.UpdateNumberEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.account.AccountInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.eventbus.core.BusEvent;
import com.veltenex.eventbus.core.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.eventbus.core.network.ResponseEvent;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
class BTBarUserActivity$BTBarUserView extends BBBaseCloseActionView{

    /**
     * Tab selected once onViewInit has attached the adapter; it comes from the constructor's
     * default_index.
     */
    private int defaultIndex = 0;

    BTBarUserTabHost host;
    GTabView tabView;

    /**
     * Per-tab counts handed to BTBarUserTabHost, which changes this same list in place as events
     * arrive; it needs at least four entries, in THREAD, POST, COMMENT, LIKE order.
     */
    private ArrayList<Integer> numbers;
    /**
     * Profile owner; most handlers act only when it equals AccountInfo.currentUserId, so a profile
     * of another user ignores create and delete notifications.
     */
    int userId;

    public BTBarUserActivity$BTBarUserView(Context context, ArrayList<Integer> numbers, int userId, int default_index)
    {
        super(context);
        this.numbers = numbers;
        // The name is looked up once here, and nothing in this class updates the title again if it
        // changes.
        String userName = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_users_forum_activity, userName));
        defaultIndex = default_index;
        this.userId = userId;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // host stays null until this runs, so the bus handlers below depend on firing only after
        // initialization; tabView must already exist, and it is created only in
        // _createContentView.
        host = new BTBarUserTabHost(numbers, userId);
        tabView.setAdapter(host);
        tabView.refresh();
        // Selection comes after setAdapter and refresh so that the chosen index refers to tabs
        // that have been built.
        tabView.setSelectedIndex(defaultIndex);
    }

    /**
     * Returns 0; the content is built in code by _createContentView rather than from a layout id.
     */
    protected int _getContentViewId() {
        return 0;
    }

    protected View _createContentView(Context context)
    {
        tabView = new GTabView(context);
        return tabView;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // The base class handles each lifecycle call first, and then the tab view gets the same
        // show, hide or destroy call in the same order.
        tabView.onViewShown();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        tabView.onViewHidden();
    }
    public void onDestroy()
    {
        super.onDestroy();
        tabView.onViewDestroyed();
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Every register here has a matching unregister in onFreeBBNotification with the same
        // name, subscriber and bus; add or remove them in pairs so that no subscriber outlives the
        // view.
        register("delete_thread_received", mDeleteThreadReceived, ChatEvents.EVENT_BUS);
        register("create_thread_received", mCreateThreadReceived, ChatEvents.EVENT_BUS);
        register("delete_post_received", mDeletePostReceived, ChatEvents.EVENT_BUS);
        register("create_post_received", mCreatePostReceived, ChatEvents.EVENT_BUS);
        register("create_comment", mCreateCommentReceived, ChatEvents.EVENT_BUS);
        register("delete_comment_received", mDeleteCommentReceived, ChatEvents.EVENT_BUS);
        register("create_like", mCreateLikeReceived, ChatEvents.EVENT_BUS);
        register("delete_like_received", mDeleteLikeReceived, ChatEvents.EVENT_BUS);
        // Count updates and the loading display arrive on UI_BUS, while the content changes above
        // arrive on EVENT_BUS.
        register("update_user_number", mUpdateNumber, ChatEvents.UI_BUS);
        register("show_loading", mShowLoading, ChatEvents.UI_BUS);
        register("hide_loading", mHideLoading, ChatEvents.UI_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("delete_thread_received", mDeleteThreadReceived, ChatEvents.EVENT_BUS);
        unregister("create_thread_received", mCreateThreadReceived, ChatEvents.EVENT_BUS);
        unregister("delete_post_received", mDeletePostReceived, ChatEvents.EVENT_BUS);
        unregister("create_post_received", mCreatePostReceived, ChatEvents.EVENT_BUS);
        unregister("create_comment", mCreateCommentReceived, ChatEvents.EVENT_BUS);
        unregister("delete_comment_received", mDeleteCommentReceived, ChatEvents.EVENT_BUS);
        unregister("create_like", mCreateLikeReceived, ChatEvents.EVENT_BUS);
        unregister("delete_like_received", mDeleteLikeReceived, ChatEvents.EVENT_BUS);
        unregister("update_user_number", mUpdateNumber, ChatEvents.UI_BUS);
        unregister("show_loading", mShowLoading, ChatEvents.UI_BUS);
        unregister("hide_loading", mHideLoading, ChatEvents.UI_BUS);
    }

    /**
     * The thread, post and like handlers share one pattern: check the event class, check that this
     * is the signed-in user's own profile, and on success pass the event's ObjectId to the host
     * and call tabView.refresh().
     */
    private EventSubscriber mDeleteThreadReceived = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            if(event instanceof ThreadEvent && userId==AccountInfo.currentUserId){
                ThreadEvent threadEvent = (ThreadEvent)event;
                if(threadEvent.isSuccess()) {
                    host.delete(BTBarUserTabContent.Type.THREAD, threadEvent.toObjectId());
                    tabView.refresh();
                }
            }
        }
    };

    private EventSubscriber mCreateThreadReceived = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            if(event instanceof ThreadEvent && userId==AccountInfo.currentUserId){
                ThreadEvent threadEvent = (ThreadEvent)event;
                if(threadEvent.isSuccess()) {
                    host.create(BTBarUserTabContent.Type.THREAD, threadEvent.toObjectId());
                    tabView.refresh();
                }
            }
        }
    };

    private EventSubscriber mDeletePostReceived = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            if(event instanceof PostEvent && userId==AccountInfo.currentUserId){
                PostEvent postEvent = (PostEvent)event;
                if(postEvent.isSuccess()) {
                    host.delete(BTBarUserTabContent.Type.POST, postEvent.toObjectId());
                    tabView.refresh();
                }
            }
        }
    };

    /**
     * Unlike the other create handlers, post creation arrives through onNetworkEvent of a
     * BTBarEventUISubscriber built with FIRE_FOR_ALL_REQUEST_ID. It is still limited to a
     * successful PostEvent on the signed-in user's own profile.
     */
    private BTBarEventUISubscriber mCreatePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

       @Override
       public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof PostEvent && userId==AccountInfo.currentUserId){
                PostEvent postEvent = (PostEvent)event;
                if(postEvent.isSuccess()) {
                    host.create(BTBarUserTabContent.Type.POST, postEvent.toObjectId());
                    tabView.refresh();
                }
            }
        }
    };

    private EventSubscriber mCreateCommentReceived = new EventSubscriber() {
        public void onEvent(BusEvent busEvent) {
            // Comment events carry their id in data rather than through toObjectId; a successful
            // event whose data is not an ObjectId is ignored.
            if(busEvent instanceof NetworkEvent  && userId==AccountInfo.currentUserId && ((NetworkEvent) busEvent).isSuccess() && busEvent.data instanceof ObjectId){
                host.create(BTBarUserTabContent.Type.COMMENT, (ObjectId)busEvent.data);
                tabView.refresh();
            }
        }
    };

    private EventSubscriber mDeleteCommentReceived = new EventSubscriber() {
        public void onEvent(BusEvent busEvent) {
            // Same filter as comment creation; whether the count actually drops is decided in
            // BTBarUserTabHost.delete, which also checks the comment's own user id.
            if(busEvent instanceof NetworkEvent  && userId==AccountInfo.currentUserId && ((NetworkEvent) busEvent).isSuccess() && busEvent.data instanceof ObjectId){
                host.delete(BTBarUserTabContent.Type.COMMENT, (ObjectId)busEvent.data);
                tabView.refresh();
            }
        }
    };

    /**
     * Likes are read from ThreadEvent but are filed under the LIKE tab, not THREAD.
     */
    private EventSubscriber mCreateLikeReceived = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            if(event instanceof ThreadEvent && userId==AccountInfo.currentUserId){
                ThreadEvent threadEvent = (ThreadEvent)event;
                if(threadEvent.isSuccess()) {
                    host.create(BTBarUserTabContent.Type.LIKE, threadEvent.toObjectId());
                    tabView.refresh();
                }
            }
        }
    };

    private EventSubscriber mDeleteLikeReceived = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            if(event instanceof ThreadEvent && userId==AccountInfo.currentUserId){
                ThreadEvent threadEvent = (ThreadEvent)event;
                if(threadEvent.isSuccess()) {
                    host.delete(BTBarUserTabContent.Type.LIKE, threadEvent.toObjectId());
                    tabView.refresh();
                }
            }
        }
    };

    private EventSubscriber mUpdateNumber = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            // There is no current-user or success check here. Any UpdateNumberEvent replaces the
            // count for its type and rewrites that tab's header; for example, type POST with
            // number 12 sets list entry 1 to 12.
            if(event instanceof UpdateNumberEvent){
                UpdateNumberEvent numEvent = (UpdateNumberEvent)event;
                host.updateNumber(numEvent.type, numEvent.number);
                tabView.refresh();
            }
        }

    };

    private EventSubscriber mShowLoading = new EventSubscriber(){
        @Override
        public void onEvent(BusEvent event)
        {
            // Any event posted under this name triggers it, and the payload is not read.
            _displayOp("", false);
        }

    };

    private EventSubscriber mHideLoading = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // Hides what mShowLoading displayed; like it, this ignores the event's contents.
            _hideOp();
        }
    };
}
