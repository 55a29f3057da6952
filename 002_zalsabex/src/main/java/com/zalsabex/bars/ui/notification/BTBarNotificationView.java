/*
 * Shows the bar notification list, built page by page from acked notifications stored in the
 * database and topped up with newly acked ones as they arrive. Both paths park rows in a pending
 * list, oldNotifications or newNotifications, then ask BTBarNotificationManager to fetch their
 * info under a tag. The pending rows join notifications only when a bar_got_notification_info
 * event with that tag comes back, after which the host is rebound. The subscribers are registered
 * in onInstallBBNotification and removed in onFreeBBNotification, so merges happen only between
 * those two calls.
 */
package com.zalsabex.bars.ui.notification;

import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarNotificationManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.control.ScrollLoadListener;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import com.veltenex.event.bus.BusType;

public class BTBarNotificationView extends BTBarBaseListView
{
	
	/**
	 * Tags passed with each info fetch and echoed back in the event data; they tell
	 * mOnGetNotification which pending list to merge.
	 */
	private static final String REQUEST_NEW = "request_new";
	private static final String REQUEST_OLD = "request_old";
	
	/**
	 * List section that turns the view's notifications into item hosts, keeping list order.
	 */
	class BTBarNotificationListViewSection extends ListSection<BTBarNotificationItemHost>
	{

	    final BTBarNotificationView view;

	    BTBarNotificationListViewSection()
	    {
	        this.view = BTBarNotificationView.this;
	    }

	    @Override
	    public void reset()
	    {
	        super.reset();
	        // Rebuilds from the whole list after super.reset(). A notification whose user lookup
	        // returns a banned user is dropped, while one with no user id or no cached user info
	        // is kept.
	        for (DBBarNotification notification : view.notifications)
	        {
	            if (notification.getUserId() != null) {
	                BBUserInfo user = UserInfoManager.getInstance().getUserInfo(notification.getUserId());
	                if (user != null && user.isUserBanned()) {
	                    //skip notifications from banned users
	                    continue;
	                }
	            }
	            
	            BTBarNotificationItemHost host = new BTBarNotificationItemHost();
	            host.setData(notification);
	            m_hostList.add(host);
	        }
	        
	        // Every reset clears the bar notification unread session and then refreshes the badge,
	        // so the badge reflects the cleared count.
	        UnreadManager.getInstance().clearSession(UnreadManager.barNotiKey);
	        view.updateBadgeCount();
	    }
	}
	
	BTBarNotificationManager notificationManager = new BTBarNotificationManager(false);
	
	/**
	 * Rows shown, newest first: new rows are inserted at index 0 and older pages are appended.
	 */
	List<DBBarNotification> notifications = new ArrayList<DBBarNotification>();
	/**
	 * Pending batches waiting for their info fetch. Each is set to null once merged, so a repeated
	 * event cannot add the same rows twice.
	 */
	List<DBBarNotification> newNotifications;
	List<DBBarNotification> oldNotifications;
	
	/**
	 * Calls loadMore when the list is scrolled to its end; mOnGetNotification turns it off after a
	 * short page.
	 */
	final ScrollLoadListener scrollListener;

	public BTBarNotificationView(Context context)
	{
		super(context);
		m_actionBar.setTitle(ResourceHelper.getString(R.string.label_notifications));
        m_host = new BTBarNotificationView$BTBarNotificationListViewHost(this);
        m_host.attach(m_view,this);
        
        scrollListener = new ScrollLoadListener(new Runnable(){
            @Override
            public void run() {
                loadMore();
            }
        }, null, null);
        m_view.setOnScrollListener(scrollListener);
	}
	
	@Override
	public void onViewInit()
	{
		super.onViewInit();
		
		m_actionBar.refresh();
		// notifications is still empty here, so the first call passes 0 to getAcked.
		loadMore();
	}
	
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        // The same subscriber instances are passed to unregister in onFreeBBNotification, which is
        // why they are held in fields.
        register("bar_got_notification_info", mOnGetNotification, BusType.NETWORK_BUS);
        register("ack_notification_received", onAckNotification, BusType.NETWORK_BUS);

        notificationManager.installNotification();
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();

        unregister("bar_got_notification_info", mOnGetNotification, BusType.NETWORK_BUS);
        unregister("ack_notification_received", onAckNotification, BusType.NETWORK_BUS);

        notificationManager.freeNotification();
    }

    private EventSubscriber mOnGetNotification = new EventSubscriber()
	{
		@Override
	    public void onEvent(BusEvent anEvent)
		{
			// The progress shown by loadMore is hidden on every event, even one whose tag has no
			// pending list.
			_hideOp();
			if ((anEvent != null) && (anEvent.data instanceof String))
			{
				String data = (String) anEvent.data;
				if (data.equals(REQUEST_NEW) && (newNotifications != null))
				{
					notifications.addAll(0, newNotifications );
					newNotifications = null;
                    m_host.bindData();
				}
				else if (data.equals(REQUEST_OLD) && (oldNotifications != null))
				{
				    // A batch of fewer than 10 rows is taken as the last page. For example, 7 rows
				    // disables scroll loading, while 10 keeps it on.
				    scrollListener.setLoadEnabled(oldNotifications.size()>=10);
					notifications.addAll(oldNotifications);
					oldNotifications = null;
                    m_host.bindData();
				}
			}
		}
	};
	
	/**
	 * Reads acked notifications, passing the number of rows already shown (for example
	 * getAcked(20) with 20 shown). Progress stays visible until the REQUEST_OLD info event
	 * arrives.
	 */
	final void loadMore()
	{
		int num = notifications.size();
		_displayOp("", true);
		oldNotifications = DatabaseManager.getInstance().getBarNotificationDao().getAcked(num);
		notificationManager.fetchNotificationInfo(oldNotifications, REQUEST_OLD);
	}
	
	private EventSubscriber onAckNotification = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent anEvent) {
			// Only a successful NetworkEvent is handled; the rows saved under its request id
			// become pending new rows.
			if(anEvent instanceof NetworkEvent){
				NetworkEvent event = (NetworkEvent)anEvent;
				if(event.isSuccess()){
					long requestId = event.mRequestId.asLong();
					List<DBBarNotification> acked = DatabaseManager.getInstance().getBarNotificationDao().getByRequestId(requestId);
					if (newNotifications == null) newNotifications = new ArrayList<DBBarNotification>();
					// Rows from several acks that arrive before their info event pile up here,
					// later ones in front, and the first REQUEST_NEW event merges them all.
					newNotifications.addAll(0, acked);
					notificationManager.fetchNotificationInfo(acked, REQUEST_NEW);
				}
			}
		}
	};
}
