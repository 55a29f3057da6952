/*
 * Shows the buzz notification list: on init it loads unread notifications from the database, marks
 * them read and posts "buzz_comments_read" on the event bus. After that, bus events and listener
 * callbacks keep the list host in step with data changes. Deletions of posts, own posts, comments,
 * notifications and buddies remove rows, and arrival events look up a notification by id and
 * append it. Bus handlers and the delete-message listener live between onInstallBBNotification and
 * onFreeBBNotification, while the navigate-to-item listener lives only between onShowView and
 * onHideView.
 */
package com.zalsabex.buzz.ui.notification;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventHandler;
import com.veltenex.event.bus.BusEventReceiver;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.model.IdListEvent;
import com.veltenex.logic.buddy.BuddyListChangeInfo;
import com.veltenex.logic.navigation.ProfileNavigator;
import com.veltenex.resources.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.ConfirmDialogCallback;

import java.util.List;

public class BBBuzzNotificationView extends BBBaseCloseActionView implements ConfirmDialogCallback {

    /**
     * Built in _createContentView, handed to the list host in onViewInit and set to null in
     * onDestroy.
     */
    private ListView m_view;
    /**
     * Owns the list contents; every handler below edits rows through it. Only
     * m_onRelatedItemArrived checks it for null.
     */
    BBBuzzNotificationListViewHost m_notificationListViewHost;

    @Override
    protected View _createContentView(Context context) {
        setBackgroundColor(ResourceHelper.getColor(com.zalsabex.buzz.R.color.zalsabex_common_white_bg));

        setCaption(ResourceHelper.getString(R.string.bt_buzz_menu_messages));
        m_view = new BBExceptionHandlingBaseListView(context);
        m_view.setCacheColorHint(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        m_view.setDividerHeight(1);
        m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
        m_view.setDivider(ResourceHelper.getDrawable(com.zalsabex.buzz.R.drawable.zalsabex_list_item_divider));

        // The clear button opens a confirm dialog with this view as its callback, so the answer
        // arrives in onBBPopupConfirmBoxButtonClicked.
        _addActionButton(new ActionBarAction() {

            @Override
            public int getDrawable() {
                return com.zalsabex.buzz.R.drawable.clear_btn_icon;
            }

            @Override
            public void doAction(final View view) {

                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                        ResourceHelper.getString(R.string.text_confirm_clear_messages));
                confirmDialog.setCallback(BBBuzzNotificationView.this);
                confirmDialog.showAtCenter(BBBuzzNotificationView.this);
            }
        });
        return m_view;
    }

    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean b) {
        // The list is emptied only when the dialog reports false. The read event is posted and the
        // host is cleared, but no database rows are deleted here.
        if (!b){
            EventBus2.getInstance().post("buzz_comments_read", (BusEvent) null);
            m_notificationListViewHost.clear();
        }
    }

    public BBBuzzNotificationView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // Created after _createContentView has built m_view, so attach receives the real list view
        // before firstLoad fills it.
        m_notificationListViewHost = new BBBuzzNotificationListViewHost();
        m_notificationListViewHost.attach(m_view);
        firstLoad();
    }

    private void firstLoad(){
        // Unread rows are read before updateUnReadStatus runs, so the list shows the notifications
        // that were unread on entry; swapping the two calls would load nothing unread.
        List<BBBuzzNotificationInfo> lstNotifications = DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadNotifications();
        m_notificationListViewHost.setData(lstNotifications);

        DatabaseManager.getInstance().dailyNotificationInfoDao.updateUnReadStatus();
        EventBus2.getInstance().post("buzz_comments_read", (BusEvent) null);
    }

    /**
     * Handles "buzz_posts_deleted"; only an IdListEvent carries the ids to drop, and any other
     * event type is ignored.
     */
    private BusEventHandler m_onRemoveItem = new BusEventReceiver() {
        @Override
        public void onEvent(BusEvent evt) {
            if (evt instanceof IdListEvent) {
                final List<Long> lstIds = ((IdListEvent) evt).ids;
                m_notificationListViewHost.removeByIdList(lstIds);
            }
        }

    };

    /**
     * Handles "buzz_own_p_deleted", whose data must be a Long item id; it removes that item's rows
     * with the flag set to true.
     */
    private BusEventHandler onRemoveItemEvent = new BusEventReceiver() {
        @Override
        public void onEvent(BusEvent evt) {
            if (evt == null || !(evt.data instanceof Long)) {
                return;
            }
            final long itemId = (Long) evt.data;
            m_notificationListViewHost.removeByItemId(itemId, true);
        }
    };

    /**
     * Called by the local notification manager with a notification id; the database row is deleted
     * first and then the matching row leaves the list. A null argument does nothing.
     */
    private Listener m_onRemoveNotification = new Listener() {

        @Override
        public void fire(Object arg0) {
            if (arg0 != null){
                final long notificationId = (Long)arg0;
                DatabaseManager.getInstance().dailyNotificationInfoDao.delete(notificationId);
                m_notificationListViewHost.removeByNotificationId(notificationId);
            }
        }

    };

    /**
     * Opens the item whose id is passed; it is attached only while the view is shown.
     */
    private Listener m_navigateToDetailView = new Listener() {
        @Override
        public void fire(Object arg0) {
            final long itemId = (Long)arg0;
            ProfileNavigator.openItem(getActivity(), itemId, false, null, -1L);
        }
    };

    /**
     * Shared by the comment-arrival and item-arrival events; the Long in evt.data is a
     * notification id that is fetched from the database and appended. "buzz_updates_refreshed" is
     * posted even when the host is null.
     */
    private BusEventHandler m_onRelatedItemArrived = new BusEventReceiver() {

        @Override
        public void onEvent(BusEvent evt) {
            if (evt == null || !(evt.data instanceof Long)) {
                return;
            }
            final long notificationId = (Long)evt.data;
            if (m_notificationListViewHost != null){
                final BBBuzzNotificationInfo notificationInfo = DatabaseManager.getInstance().dailyNotificationInfoDao.get(notificationId);
                m_notificationListViewHost.addData(notificationInfo);
            }
            EventBus2.getInstance().post("buzz_updates_refreshed", (BusEvent) null);
        }

    };

    /**
     * Reacts only to buddy deletions; removeByUserId takes no id, so the host decides which rows
     * go.
     */
    private BusEventReceiver m_buddyListUpdate = new BusEventReceiver(){
        @Override
        public void onEvent(BusEvent evt) {
            if(evt == null)
            {
                return;
            }
            if(((BuddyListChangeInfo) evt.data).type == BuddyListChangeInfo.TYPE_DELETED){
                m_notificationListViewHost.removeByUserId();
            }
        }
    };

    /**
     * A commentId of 0 stands for the whole item. For example, commentId 0 with itemId 42 deletes
     * every notification for item 42 in the database and the list, with the flag false. A non-zero
     * commentId is deleted as a notification id.
     */
    private BusEventReceiver m_onCommentDelete = new BusEventReceiver() {

        @Override
        public void onEvent(BusEvent event) {
            if (event == null || !(event.data instanceof BBBuzzItemCommentResultMapping)) {
                return;
            }
            final BBBuzzItemCommentResultMapping mapping = (BBBuzzItemCommentResultMapping)event.data;
            final long commentId = mapping.commentId;
            if (commentId == 0){
                long itemId = mapping.itemId;
                DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, false);
                m_notificationListViewHost.removeByItemId(itemId, false);
            } else {
                DatabaseManager.getInstance().dailyNotificationInfoDao.delete(commentId);
                m_notificationListViewHost.removeByNotificationId(commentId);
            }
        }

    };

    @Override
    public void onInstallBBNotification() {
        // Both arrival events share one handler; onFreeBBNotification must unregister the same
        // name and handler pairs.
        register("buzz_posts_deleted", m_onRemoveItem, ChatEvents.DEFAULT);
        register("buzz_own_p_deleted", onRemoveItemEvent, ChatEvents.DEFAULT);
        register("buzz_comments_deleted", m_onCommentDelete, ChatEvents.DEFAULT);
        register("on_buzz_related_comment_arrival", m_onRelatedItemArrived, ChatEvents.DEFAULT);
        register("on_buzz_related_item_arr", m_onRelatedItemArrived, ChatEvents.DEFAULT);
        register("buddy_list_change", m_buddyListUpdate, ChatEvents.DEFAULT);
        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().addListener(m_onRemoveNotification);
    }

    @Override
    public void onFreeBBNotification() {
        // Mirrors onInstallBBNotification one for one, so no handler stays attached after the view
        // is freed.
        unregister("buzz_posts_deleted", m_onRemoveItem, ChatEvents.DEFAULT);
        unregister("buzz_own_p_deleted", onRemoveItemEvent, ChatEvents.DEFAULT);
        unregister("buzz_comments_deleted", m_onCommentDelete, ChatEvents.DEFAULT);
        unregister("on_buzz_related_comment_arrival", m_onRelatedItemArrived, ChatEvents.DEFAULT);
        unregister("on_buzz_related_item_arr", m_onRelatedItemArrived, ChatEvents.DEFAULT);
        unregister("buddy_list_change", m_buddyListUpdate, ChatEvents.DEFAULT);
        BBUIDLNotificationManager.getInstance().local.onDeleteMessage().removeListener(m_onRemoveNotification);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Paired with the removal in onHideView, so item navigation happens only while the view is
        // visible.
        BBUIDLNotificationManager.getInstance().local.onNavigateToItem().addListener(m_navigateToDetailView);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        BBUIDLNotificationManager.getInstance().local.onNavigateToItem().removeListener(m_navigateToDetailView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list view reference once the base class has torn the view down.
        m_view = null;
    }
}
