/*
 * Shows the user's buzz notifications in a list and keeps that list in step with the database and
 * the event bus. onViewInit builds the list host, attaches it to the list view made in
 * _createContentView and loads the stored unread entries. After that, the listener fields add or
 * remove rows as network-bus events and local notification-manager messages arrive, and some of
 * them also delete the matching database rows. The bus listeners are registered in
 * onInstallBBNotification and dropped in onFreeBBNotification. The navigate-to-item callback is
 * attached only between onShowView and onHideView.
 */
package com.zalsabex.buzz.ui.notification;

import com.zalsabex.buzz.ui.detail.BTBuzzDetailActivity;
import com.veltenex.event.bus.BusType;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.util.ResourceUtil;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.core.event.IndexedSelection;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.ActionButton;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.List;

public class BBBuzzNotificationView extends BBBaseCloseActionView implements ConfirmBoxCallback
{
	/**
	 * Created in onViewInit; every listener below except m_onRelatedItemArrived uses it without a
	 * null check, so they depend on onViewInit having run.
	 */
	BBBuzzNotificationListViewHost m_notificationListViewHost;
	private ListView m_view;
		
	/**
	 * Handles a batch of deleted posts: the whole id list from the IdListEvent goes to the host in
	 * one call, and other event types are ignored.
	 */
	private BusEventListener m_onRemoveItem = new BusEventListener()
	{
		@SuppressWarnings("unchecked")
		@Override
		public void onEvent(BusEvent event)
		{
			if (event instanceof IdListEvent)
			{
				List<Long> idList = ((IdListEvent) event).ids;

				m_notificationListViewHost.removeByIdList(idList);
			}
		}
	};
	
	/**
	 * Removes the rows of one deleted post whose id arrives as a Long in event.data; only the
	 * displayed list changes here, not the database.
	 */
	private BusEventListener onRemoveItemEvent = new BusEventListener()
	{
		@Override
		public void onEvent(BusEvent event)
		{
			if (event != null && event.data instanceof Long)
			{
			    long itemId = (Long)event.data;
			    m_notificationListViewHost.removeByItemId(itemId, true);
			}
		}
	};
	
	/**
	 * Fired by a cell's delete menu with that cell's notification id as a Long; the stored row is
	 * deleted first, then the same id leaves the list, and a null message does nothing.
	 */
	private BusEventCallback m_onRemoveNotification = new BusEventCallback()
	{
		@Override
		public void fire(Object msg)
		{
			if (msg != null)
			{
				long notificationId = ((Long)msg).longValue();
				
				DatabaseManager.getInstance().dailyNotificationInfoDao.delete(notificationId);
				m_notificationListViewHost.removeByNotificationId(notificationId);
			}
		}
	};

	/**
	 * Shared by the comment-arrival and item-arrival events: the id in event.data is read back
	 * from the database and appended to the list, and buzz_updates_refreshed is posted even when
	 * the host does not exist yet.
	 */
	private BusEventListener m_onRelatedItemArrived = new BusEventListener()
	{
		@Override
		public void onEvent(BusEvent event)
		{			
			if (event != null && event.data instanceof Long)
			{
			    long nid = (Long)event.data;
			    
			    if (m_notificationListViewHost != null) 
				{
					m_notificationListViewHost.addData(DatabaseManager.getInstance().dailyNotificationInfoDao.get(nid));
				}
				
				EventBus2.getInstance().post("buzz_updates_refreshed", null);
		   }
		}
	};

	private EventSubscriber m_buddyListUpdate = new EventSubscriber()
	{
		@Override
		public void onEvent(BusEvent event)
		{
			if (event != null)
			{
				// The cast assumes every buddy_list_change event carries an IndexedSelection.
				IndexedSelection selection = (IndexedSelection)(event.data);
				
				// Only deletions (the multiple-mode selection) change the list. Other change types
				// leave it untouched.
				if (selection.selectedCount == IndexedSelection.MODE_MULTIPLE)
					m_notificationListViewHost.removeByUserId();
			}
		}
	};
	
	private EventSubscriber m_onCommentDelete = new EventSubscriber()
	{
		@Override
		public void onEvent(BusEvent event)
		{
			if (event != null && event.data instanceof BBBuzzItemCommentResultMapping)
			{
				BBBuzzItemCommentResultMapping buzzItemCommentResultMapping = (BBBuzzItemCommentResultMapping)event.data;
				
				//without a comment id every notification of the item is removed
				long commentId = buzzItemCommentResultMapping.commentId;
				// For example, itemId 42 with commentId 0 clears every stored and shown
				// notification of item 42, while commentId 7 deletes only notification 7, since
				// the comment id doubles as the notification id.
				if (commentId == 0)
				{
				    long itemId = buzzItemCommentResultMapping.itemId;
				    DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, false);
				    m_notificationListViewHost.removeByItemId(itemId, false);
				    
				}
				else
				{
				    DatabaseManager.getInstance().dailyNotificationInfoDao.delete(commentId);
				    m_notificationListViewHost.removeByNotificationId(commentId);
				}
			}
		}
	};
	
	/**
	 * Opens the detail screen for the item id a cell fired; the message is cast straight to Long.
	 */
	private BusEventCallback m_navigateToDetailView = new BusEventCallback()
	{
		@Override
		public void fire(Object msg)
		{	
			long itemId = ((Long)msg).longValue();			

			BTBuzzDetailActivity.openDetail(BBBuzzNotificationView.this.getActivity(), itemId, false, null, -1);
		}
	};

	public BBBuzzNotificationView(Context context)
	{
		super(context);
	}

	@Override
	protected View _createContentView(Context context)
	{
		setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
		setCaption(ResourceUtil.getString(R.string.bt_buzz_menu_messages));
		
		m_view = new BBExceptionHandlingBaseListView(context);
		m_view.setCacheColorHint(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
		m_view.setDividerHeight(1);
		m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
		m_view.setDivider(ResourceUtil.getDrawable(R.drawable.zalsabex_list_item_divider));
		 
		// The clear button only opens a confirmation popup with this view as its callback, so the
		// answer arrives in onBBPopupConfirmBoxButtonClicked.
		_addActionButton(new ActionButton()
		{				
			@Override
			public int getDrawable()
			{
				return R.drawable.clear_btn_icon;
			}
			@Override
			public void doAction(View view)
			{		
				ConfirmPopup confirmBox = new ConfirmPopup(getActivity(), ResourceUtil.getString(R.string.text_confirm_clear_messages));
				confirmBox.setCallback(BBBuzzNotificationView.this);
				confirmBox.showAtCenter(BBBuzzNotificationView.this);			
			}
		});
		
		return m_view;
	}
	
	@Override
	protected int _getContentViewId()
	{
		return 0;
	}
	
	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean isPositiveBtnClicked)
	{
		// The list is cleared and buzz_comments_read is posted only when the callback reports
		// false; a true answer changes nothing.
		if (!isPositiveBtnClicked)
		{
			EventBus2.getInstance().post("buzz_comments_read", null);
			
			m_notificationListViewHost.clear();
		}
	}

	@Override
	public void onViewInit()
	{
		super.onViewInit();

		// The host must exist before firstLoad fills it and before any bus listener touches it.
		m_notificationListViewHost = new BBBuzzNotificationListViewHost();
		m_notificationListViewHost.attach(m_view);

		firstLoad();
	}
	
	private void firstLoad()
	{
		// The list is fetched before updateUnReadStatus runs, so it holds the entries as they were
		// stored when this method began.
		List<BBBuzzNotificationInfo> list = DatabaseManager.getInstance().dailyNotificationInfoDao.getUnReadNotifications();
		m_notificationListViewHost.setData(list);
		
		//mark all comments/tagged posts as read
		DatabaseManager.getInstance().dailyNotificationInfoDao.updateUnReadStatus();
		
		//all your unread comments are read
		EventBus2.getInstance().post("buzz_comments_read", null);
	}

	@Override
	public void onInstallBBNotification()
	{
		// Each call here has a matching unregister in onFreeBBNotification with the same name,
		// listener and bus, so a new event needs a line in both places.
		register("buzz_posts_deleted", m_onRemoveItem, BusType.NETWORK_BUS);
		register("buzz_own_p_deleted", onRemoveItemEvent, BusType.NETWORK_BUS);
		register("buzz_comments_deleted", m_onCommentDelete, BusType.NETWORK_BUS);
		register("on_buzz_related_comment_arrival", m_onRelatedItemArrived, BusType.NETWORK_BUS);
		register("on_buzz_related_item_arr", m_onRelatedItemArrived, BusType.NETWORK_BUS);
		register("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);
		
		BBUIDLNotificationManager.getInstance().local.onDeleteMessage().addListener(m_onRemoveNotification);
	}

	@Override
	public void onFreeBBNotification()
	{
		unregister("buzz_posts_deleted", m_onRemoveItem, BusType.NETWORK_BUS);
		unregister("buzz_own_p_deleted", onRemoveItemEvent, BusType.NETWORK_BUS);
		unregister("buzz_comments_deleted", m_onCommentDelete, BusType.NETWORK_BUS);
		unregister("on_buzz_related_comment_arrival", m_onRelatedItemArrived, BusType.NETWORK_BUS);
		unregister("on_buzz_related_item_arr", m_onRelatedItemArrived, BusType.NETWORK_BUS);
		unregister("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);
		
		BBUIDLNotificationManager.getInstance().local.onDeleteMessage().removeListener(m_onRemoveNotification);
	}
	
	@Override
	public void onShowView()
	{
		super.onShowView();

		// Added on show and removed on hide, so taps on cells open the detail screen only while
		// this view is visible.
		BBUIDLNotificationManager.getInstance().local.onNavigateToItem().addListener(m_navigateToDetailView);
	}

	@Override
	public void onHideView()
	{
		super.onHideView();
		BBUIDLNotificationManager.getInstance().local.onNavigateToItem().removeListener(m_navigateToDetailView);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// Dropped so the destroyed view no longer holds the list view.
		m_view = null;
	}
}
