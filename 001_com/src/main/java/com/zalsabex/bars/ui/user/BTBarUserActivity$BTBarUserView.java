/*
 * Builds a closable view whose content is a GTabView, fed by a BTBarUserTabHost adapter for one
 * user id. The constructor stores its inputs and titles the action bar with that user's display
 * name. onViewInit then creates the host and attaches it to the tab view built in
 * _createContentView. Eleven subscriber fields are registered on install and unregistered on free:
 * eight on the network bus and three on the UI bus. Each one calls back into host, tabView or the
 * loading display methods. Show, hide and destroy are forwarded to the tab view.
 */
package com.zalsabex.bars.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.UserInfoManager;
import com.veltenex.notification.bus.EventBusType;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

import java.util.ArrayList;

/**
 * Lint's ViewConstructor check is suppressed because this view has only a custom four-argument
 * constructor, not the standard View constructors, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class BTBarUserActivity$BTBarUserView extends BBBaseCloseActionView
{
    /**
     * Adapter for tabView. It is null until onViewInit, and the subscribers call create, delete
     * and updateNumber on it, so they rely on onViewInit having run first.
     */
    BTBarUserTabHost host;
    /**
     * Set in _createContentView. It is used by onViewInit, by the lifecycle forwards and by every
     * subscriber that reloads.
     */
    GTabView tabView;
    /**
     * Kept only until onViewInit hands it to the tab host.
     */
    private ArrayList<Integer> numbers;
    private int defaultIndex = 0;
    /**
     * The profile owner. The create and delete subscribers compare it with SessionInfo.userId, so
     * only the signed-in user's own view applies those changes.
     */
    int userId;

    public BTBarUserActivity$BTBarUserView(Context context, ArrayList<Integer> numbers, int userId, int defaultIndex)
    {
        super(context);
        this.numbers = numbers;
        // The display name looked up here is passed as the format argument to the title string
        // resource.
        String name = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
        this.m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_users_forum_activity, name));
        this.defaultIndex = defaultIndex;
        this.userId = userId;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // The host is built here rather than in the constructor and then set as the adapter.
        // setSelectedIndex comes after reload, so the default index is applied to the reloaded
        // tabs.
        this.host = new BTBarUserTabHost(this.numbers, this.userId);
        this.tabView.setAdapter(this.host);
        this.tabView.reload();
        this.tabView.setSelectedIndex(this.defaultIndex);
    }

    @Override
    protected View _createContentView(Context cxt)
    {
        // This is the only assignment of tabView. onViewInit dereferences it, so this must run
        // before onViewInit.
        this.tabView = new GTabView(cxt);
        return this.tabView;
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Lifecycle calls reach the tab view only after the base class has handled them.
        // onHideView and onDestroy keep the same order.
        this.tabView.onShow();
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        this.tabView.onHide();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.tabView.onDestroy();
    }

    @Override
    public void onInstallBBNotification()
    {
        // Every key registered here is unregistered in onFreeBBNotification with the same
        // subscriber and bus. The two lists must stay in step so that each registration is
        // removed.
        super.onInstallBBNotification();
        register("delete_thread_received", this.mDeleteThreadReceived, EventBusType.NETWORK_BUS);
        register("create_thread_received", this.mCreateThreadReceived, EventBusType.NETWORK_BUS);
        register("delete_post_received", this.mDeletePostReceived, EventBusType.NETWORK_BUS);
        register("create_post_received", this.mCreatePostReceived, EventBusType.NETWORK_BUS);
        // Unlike the other network keys, create_comment and create_like have no _received suffix.
        // Each key must match the one its events are posted under.
        register("create_comment", this.mCreateCommentReceived, EventBusType.NETWORK_BUS);
        register("delete_comment_received", this.mDeleteCommentReceived, EventBusType.NETWORK_BUS);
        register("create_like", this.mCreateLikeReceived, EventBusType.NETWORK_BUS);
        register("delete_like_received", this.mDeleteLikeReceived, EventBusType.NETWORK_BUS);
        // The last three keys go on the UI bus, not the network bus.
        register("update_user_number", this.mUpdateNumber, EventBusType.UI_BUS);
        register("show_loading", this.mShowLoading, EventBusType.UI_BUS);
        register("hide_loading", this.mHideLoading, EventBusType.UI_BUS);
    }
    
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("delete_thread_received", this.mDeleteThreadReceived, EventBusType.NETWORK_BUS);
        unregister("create_thread_received", this.mCreateThreadReceived, EventBusType.NETWORK_BUS);
        unregister("delete_post_received", this.mDeletePostReceived, EventBusType.NETWORK_BUS);
        unregister("create_post_received", this.mCreatePostReceived, EventBusType.NETWORK_BUS);
        unregister("create_comment", this.mCreateCommentReceived, EventBusType.NETWORK_BUS);
        unregister("delete_comment_received", this.mDeleteCommentReceived, EventBusType.NETWORK_BUS);
        unregister("create_like", this.mCreateLikeReceived, EventBusType.NETWORK_BUS);
        unregister("delete_like_received", this.mDeleteLikeReceived, EventBusType.NETWORK_BUS);
        unregister("update_user_number", this.mUpdateNumber, EventBusType.UI_BUS);
        unregister("show_loading", this.mShowLoading, EventBusType.UI_BUS);
        unregister("hide_loading", this.mHideLoading, EventBusType.UI_BUS);
    }
    
    /**
     * Subscribers are held in fields so that the same instances passed to register can later be
     * passed to unregister.
     */
    private EventSubscriber mDeleteThreadReceived = new BTBarUserActivity$BTBarUserView$DeleteThreadSubscriber(this);

    private EventSubscriber mCreateThreadReceived = new BTBarUserActivity$BTBarUserView$CreateThreadSubscriber(this);

    private EventSubscriber mDeletePostReceived = new BTBarUserActivity$BTBarUserView$DeletePostSubscriber(this);

    /**
     * The create-post subscriber is a BTBarEventUISubscriber built with FIRE_FOR_ALL_REQUEST_ID,
     * unlike the plain EventSubscriber fields around it.
     */
    private BTBarEventUISubscriber mCreatePostReceived = new BTBarUserActivity$BTBarUserView$CreatePostSubscriber(this,
            BTBarSubscriberCommon$OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    
    private EventSubscriber mCreateCommentReceived = new BTBarUserActivity$BTBarUserView$CreateCommentSubscriber(this);
    
    private EventSubscriber mDeleteCommentReceived = new BTBarUserActivity$BTBarUserView$DeleteCommentSubscriber(this);
    
    private EventSubscriber mCreateLikeReceived = new BTBarUserActivity$BTBarUserView$CreateLikeSubscriber(this);
    
    private EventSubscriber mDeleteLikeReceived = new BTBarUserActivity$BTBarUserView$DeleteLikeSubscriber(this);
    
    private EventSubscriber mUpdateNumber = new BTBarUserActivity$BTBarUserView$UpdateNumberSubscriber(this);

    private EventSubscriber mShowLoading = new BTBarUserActivity$BTBarUserView$ShowLoadingSubscriber(this);
    
    private EventSubscriber mHideLoading = new BTBarUserActivity$BTBarUserView$HideLoadingSubscriber(this);

    // The content view is built in _createContentView instead of from a layout
    @Override
    protected int _getContentViewId()
    {
        return 0;
    }
}
