package com.zalsabex.ui.view.buzz.notification;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

import java.util.List;

/**
 * Notification list screen; it is also the callback for its own clear-all confirm popup.
 */
public class BBDLNotificationView
    extends BBBaseCloseActionView
    implements ConfirmBoxCallback {

    /**
     * Handlers are kept in fields so the same instances can be unregistered in
     * onFreeBBNotification.
     */
    private Subscriber deletedIdsHandler = new DeletedIdsHandler(this);
    private Subscriber ownPostDeletedHandler = new OwnPostDeletedHandler(this);
    private Listener itemDeleteListener = new ItemDeleteListener(this);
    private Subscriber commentArrivalHandler = new CommentArrivalHandler(this);
    private MainThreadSubscriber buddyListChangeHandler = new BuddyListChangeHandler(this);
    private MainThreadSubscriber commentDeletedHandler = new CommentDeletedHandler(this);
    private Listener openDetailHandler = new OpenDetailHandler(this);
    
    public BBDLNotificationView(Context context) {
        super(context);
    }

    private ListView listView;

    @Override
    protected View _createContentView(Context context) {
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        setCaption(ResourceHelper.getString(R.string.bt_buzz_menu_messages));
        // The list view must exist before onViewInit, which attaches the controller to it.
        listView = new BBExceptionHandlingBaseListView(context);
        listView.setCacheColorHint(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        listView.setDivider(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));
        //add the clear-all button of this page
        _addActionButton( new ClearButtonAction(this) );
        return this.listView;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isOK) {
        // Only the false button clears; a true answer leaves the list alone.
        if (!isOK) {
            //clear all the notification
            EventBus2.getInstance().post("buzz_comments_read", (BusEvent)null);
            // clearAll also empties the notification table, so this cannot be undone.
            listController.clearAll();
        }

    }


    NotificationListController listController;
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // The controller is created here, not in the constructor, so bus handlers that dereference
        // it assume onViewInit has run.
        listController = new NotificationListController();
        listController.attachToListView(listView);
        // Unread items are read before markAllRead; swapping the two would show an empty list.
        List<BBDailyNotificationInfo> items = UserDatabase.getInstance().notificationDao.getUnread();
        listController.addItems(items);

        UserDatabase.getInstance().notificationDao.markAllRead();
        // Tells other screens that the unread count is now zero.
        EventBus2.getInstance().post("buzz_comments_read", (BusEvent)null);
    }

    //go into the view
    @Override
    public void onInstallBBNotification() {
        // Each register here has a matching unregister in onFreeBBNotification; add or remove them
        // in pairs.
        register("buzz_posts_deleted", deletedIdsHandler);
        register("buzz_own_p_deleted", ownPostDeletedHandler);
        register("buzz_comments_deleted", commentDeletedHandler);
        register("on_buzz_related_comment_arrival", commentArrivalHandler);

        register("buddy_list_change", buddyListChangeHandler);

        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().addListener(itemDeleteListener);
    }
    //go out of the view
    @Override
    public void onFreeBBNotification() {
        unregister("buzz_posts_deleted", deletedIdsHandler);
        unregister("buzz_own_p_deleted", ownPostDeletedHandler);
        unregister("buzz_comments_deleted", commentDeletedHandler);
        unregister("on_buzz_related_comment_arrival", commentArrivalHandler);
        
        unregister("buddy_list_change", buddyListChangeHandler);

        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().removeListener(itemDeleteListener);
        
    }
    
    //go into the view
    @Override
    public void onShowView() {
        super.onShowView();
        // Detail opening listens only while visible, so selections made elsewhere do not open it
        // from this screen.
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().addListener(openDetailHandler);
    }    
    
    //go out of the view
    @Override
    public void onHideView() {
        super.onHideView();
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().removeListener(openDetailHandler);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped on destroy; the controller keeps its own reference to the list view.
        this.listView = null;
    }
}
