/*
 * Shows a list of suggested or pending contacts, chosen by activityType, in a ListView that
 * RelateListManager fills. The view builds the list in _createContentView, hands it to the manager
 * in onViewInit, and reloads it when shown and whenever one of its bus or hub listeners fires. The
 * listener classes in this package share state through this view's package-private fields: the
 * pending notification request and its requested value, the pending user id with its timeout task,
 * the reject target and the reused popup. Each listener added in onInstallBBNotification is
 * removed again in onFreeBBNotification.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupBase;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.util.ResourceHelper;

public class BTBuddyRelateView extends BBBaseCloseActionView implements ConfirmBoxCallback {
    /**
     * Read in onViewInit to configure the list manager, so setActivityType must run before
     * onViewInit. Later changes still alter the caption, the unread clearing in onShowView and the
     * clear action, but not which rows are loaded.
     */
    public String activityType = "recommend";
    protected ListView listView;
    /**
     * Id of the last notification-setting request sent; NotificationSettingAckListener acts only
     * on an ack whose id equals it.
     */
    RequestId pendingRequest;
    /**
     * User id from the latest RequestSentListener call; UserNotFoundListener removes this user.
     */
    int pendingUserId;
    RelateListManager listManager;
    boolean notifyEnabled;
    /**
     * Latest ten-second timeout task. Each RequestSentListener call replaces it, so a cancel
     * reaches only the newest one.
     */
    RequestTimeoutTask timeoutTask;
    /**
     * Created on the first reject event and reused afterwards.
     */
    PopupBase popup;
    PopupBaseCallback confirmCallback;
    MenuItemListener menuCallback;
    /**
     * Set by RejectHintListener and read by DeleteConfirmCallback once the user answers the popup.
     */
    int targetUserId;

    public BTBuddyRelateView(Context context) {
        super(context);
    }

    /**
     * Only the two known types change the caption; any other string is stored with the caption
     * left as it was.
     */
    public void setActivityType(final String type) {
        this.activityType = type;
        if (type.equals("recommend")) {
            setCaption(ResourceHelper.getString(R.string.title_recommended));
        } else if (type.equals("invite")) {
            setCaption(ResourceHelper.getString(R.string.title_request));
        }
    }

    @Override
    protected View _createContentView(Context context) {
        listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        listView.setDivider(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));
        // Long clicks are wired here, while plain clicks are wired by RelateListManager.attach.
        listView.setOnItemLongClickListener(new RelateItemLongClickHandler(this));
        this._addActionButton(new ClearRequestAction(this));
        return listView;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onViewInit() {
        listManager = new RelateListManager();
        listManager.setActivityType(activityType);
        // attach dereferences listView, so _createContentView must already have run.
        listManager.attach(listView, this);
        confirmCallback = new DeleteConfirmCallback(this);
        super.onViewInit();
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        AuthEvents.getInstance().eventHub.getLocationBus().addListener(connectionListener);
        AuthEvents.getInstance().getBuddyInvitationAccepting().addListener(friendStateListener);
        AuthEvents.getInstance().getAcceptDeletedUser().addListener(reloadListener);
        register("buddy_list_change", buddyListChangeListener);
        // inviteReceivedListener serves two events, and both must be unregistered.
        register("remote_invitation_received", inviteReceivedListener);
        register("nonbody_chat_arrived", inviteReceivedListener);
        register("reject_buddy_info", rejectListener);
        register("change_buddy_notification_setting", notifySettingListener, BusType.NETWORK_BUS);
        register("event_acked", ackListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().eventHub.getLocationBus().removeListener(connectionListener);
        AuthEvents.getInstance().getBuddyInvitationAccepting().removeListener(friendStateListener);
        AuthEvents.getInstance().getAcceptDeletedUser().removeListener(reloadListener);
        unregister("buddy_list_change", buddyListChangeListener);
        unregister("reject_buddy_info", rejectListener);
        unregister("remote_invitation_received", inviteReceivedListener);
        unregister("nonbody_chat_arrived", inviteReceivedListener);
        unregister("change_buddy_notification_setting", notifySettingListener, BusType.NETWORK_BUS);
        unregister("event_acked", ackListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        listView = null;
        if (listManager != null) {
            // Drops the manager's host and list references.
            listManager.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onShowView() {
        super.onShowView();
        if (listManager != null) {
            listManager.reload();
        }

        BuddyManager.getInstance();
        UserDatabase.getInstance().buddyDao.refresh();

        if (activityType.equals("invite")) {
            // Showing the invite list marks friend-request and non-buddy message counts as read. A
            // notification goes out only if either clear removed something: 2 + 0 posts, 0 + 0
            // does not.
            int tuId = UnreadManager.getInstance().clearByPrefix(UnreadManager.buddyReqKey);
            int nbuId = UnreadManager.getInstance().clearByPrefix(UnreadManager.nonBuddyMsgPrefix);

            if (tuId + nbuId > 0) {
                BusEvent e = new BusEvent();
                e.data = 0;
                // This is the same event name that inviteReceivedListener is registered for.
                EventBus2.getInstance().post("nonbody_chat_arrived", e);
            }
        }

        if (activityType.equals("recommend")) {
            if (UnreadManager.getInstance().clearByPrefix(UnreadManager.buddyRecommendKey) > 0) {
                BusEvent e = new BusEvent();
                e.data = 0;
                EventBus2.getInstance().post("nonbody_chat_arrived", e);
            }
        }
    }

    @Override

    public void onHideView() {
        super.onHideView();
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isLeftButton) {
        // Only the right-hand button clears; the left one closes with nothing changed. The toast
        // and reload follow whichever clear ran.
        if (!isLeftButton) {
            if (activityType.equals("recommend")) {
                BuddyManager.getInstance();
                UserDatabase.getInstance().buddyDao.clearRecommendations();
            }

            if (activityType.equals("invite")) {
                BuddyManager.getInstance();
                UserDatabase.getInstance().buddyDao.clearInvites();
            }
            ToastManager.getInstance().showToastRes(R.string.label_delete_buddy_request_success);

            if (listManager != null) {
                listManager.reload();
            }
        }
    }

    /**
     * These listeners are created once per view instance, so the same objects reach the add and
     * remove calls.
     */
    private MainThreadSubscriber ackListener = new NotificationSettingAckListener(this);
    private MainThreadSubscriber notifySettingListener = new NotificationSettingRequestListener(this);


    private MainThreadSubscriber buddyListChangeListener = new ConnectionStateListener(this);
    private MainThreadSubscriber rejectListener = new RejectHintListener(this);

    private Listener connectionListener = new ReloadListener(this);
    private Listener friendStateListener = new RequestSentListener(this);
    private Listener reloadListener = new UserNotFoundListener(this);
    private MainThreadSubscriber inviteReceivedListener = new BuddyListRefreshListener(this);
}
