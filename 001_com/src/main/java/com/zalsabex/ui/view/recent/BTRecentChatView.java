/*
 * Home tab that shows the recent-chat ListView, with a banner strip above it and an empty view
 * below that starts hidden. The constructor runs onViewInit, which attaches a
 * RecentChatListController to the list. onShowView rebuilds the banner and registers the
 * controller's listeners; onHideView unregisters them; onDestroy releases the controller. The
 * banner shown depends on connectivity and on the notification and do-not-disturb preferences.
 * Small listener classes in this package read and write the package-private fields to change the
 * banner and to track a pending notification request.
 */
package com.zalsabex.ui.view.recent;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.UiPrefs;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

public class BTRecentChatView extends BTHomeTabView {
	LinearLayout bannerContainer;
	BTRecentChatEmptyView emptyView;
	protected BBActionBar actionBar;
	/**
	 * Replaced by AddMenuAction every time the add menu is opened.
	 */
	MenuItemListener menuListener = null;
	
	/**
	 * Non-null while a turn-on request is waiting for its ack. Only
	 * EnableNotificationClickListener arms it; it is cleared when the timeout fires or when
	 * SaveConfigListener sees the matching ack.
	 */
	NotificationTimeoutTask notificationTimeoutTask;
	/**
	 * Time of the last do-not-disturb check, in TimeUtil.now() units. A new check starts only when
	 * the gap since this value exceeds 600.
	 */
	private int lastBannerTime = 0;

	/**
	 * asTabView is ignored; the superclass always receives true.
	 */
	public BTRecentChatView(Context context, boolean asTabView) {
		super(context, true);
		this.onViewInit();
	}

	protected ListView listView;

	@Override
	protected View _createContentView(Context context) {
		// The vertical column holds three children in order: the banner container, the list and
		// the empty view. The empty view starts hidden and is not linked to the list, so it stays
		// out of sight until HideOpEventListener hands it to setEmptyView.
		LinearLayout layout = new LinearLayout(context);
		bannerContainer = new LinearLayout(context);
		bannerContainer.setOrientation(LinearLayout.VERTICAL);

		// add banner
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(bannerContainer);

		listView = new ListView(context);
		listView.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));
		listView.setDividerHeight(1);
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		// A zero height with weight 1 lets the list fill whatever space the banner container
		// leaves.
		listParams.weight = 1;
		layout.addView(listView, listParams);

		// The string and drawable ids fill the serverId and clientId parameters, which the empty
		// view does not read.
		emptyView = new BTRecentChatEmptyView(context,
				R.string.text_recent_chat_start_chat,
				R.drawable.empty_chat);
		emptyView.setVisibility(View.GONE);
		layout.addView(emptyView);
		listView.setEmptyView(null);
		return layout;
	}

	@Override
	protected int _getContentViewId() {
		return 0;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		// The controller is attached to listView, which _createContentView assigns, so the content
		// view must already exist when this runs.
		controller = new RecentChatListController();
		controller.attach(listView, this);
		((Activity) getContext()).getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		_displayOp("", false);
	}

	// @formatter:off

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Request acks reach SaveConfigListener, which reacts only to the id stored in
		// pendingToken.
		AuthEvents.getInstance().getRequestAck().addListener(saveConfigListener);
		// The hide-op event on the UI bus is what finally lets the list show emptyView.
		EventBus2.subscribe("recent_chat_hide_op",
				hideOpListener, BusType.UI_BUS);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		AuthEvents.getInstance().getRequestAck().removeListener(saveConfigListener);
		EventBus2.unsubscribe("recent_chat_hide_op",
				hideOpListener, BusType.UI_BUS);
	}

	// @formatter:on
	@Override
	public final void configureActionBar(BBActionBar actionbar) {
		super.configureActionBar(actionbar);
		this.actionBar = actionbar;
		this.actionBar.setTitle(ResourceHelper.getString(R.string.title_chats));
		this.actionBar.addAction(new AddMenuAction(this));
		this.actionBar.showSearchView();
		this.actionBar.setQueryChangedListener(this.controller);
		this.actionBar.setQueryChangedListener(this.controller);
	}

	@Override
	public void onShowView() {
		super.onShowView();

		// The banner is rebuilt on every show. Listeners are live only between show and hide, and
		// registerListeners also triggers a reload.
		onNetworkStateChanged();
		controller.registerListeners();
	}

	@Override
	public void onHideView() {
		super.onHideView();
		controller.unregisterListeners();
		actionBar.clearSearchFocus();
	}

	@Override
	public void onDestroy() {
		// The null check lets a second destroy pass through without touching a released
		// controller.
		if (controller != null) {
			controller.destroy();
			controller = null;
		}
		listView = null;
		actionBar = null;
		super.onDestroy();
	}

	private RecentChatListController controller;

	/**
	 * Id of the latest notification-change request. Each click on the turn-on button replaces it,
	 * so acks for older requests are ignored.
	 */
	RequestId pendingToken;

	@Override
	protected final void onNetworkStateChanged() {
		// Every branch starts from an empty container and inflates at most one banner.
		bannerContainer.removeAllViews();
		// While offline, only the network error banner appears; no notification check runs.
		if (NetworkUtils.isConnected() == false) {
			inflate(getContext(), R.layout.bt_network_error_banner,
					bannerContainer);
		} else {
			// Notifications are treated as on when the preference is unset. When they are off, the
			// alerts-off banner offers a turn-on button.
			if (!NotificationPrefs.getInstance()._getBoolean(
					"notification", true)) {
				View notificationOffBanner = inflate(getContext(),
						R.layout.action_bar_item_type1, bannerContainer);
				final TextView txtMessage = (TextView) notificationOffBanner
						.findViewById(R.id.action_bar_item1_text);
				final Button btnClick = (Button) notificationOffBanner
						.findViewById(R.id.action_bar_item1_button);
				btnClick.setText(ResourceHelper.getString(R.string.bt_turn_on));
				txtMessage.setText(ResourceHelper.getString(R.string.label_alerts_are_off));
				txtMessage.setCompoundDrawablesWithIntrinsicBounds(
						ResourceHelper.getDrawable(R.drawable.notification_banner_icon), null, null, null);
				OnClickListener enableNotificationsClickListener = new EnableNotificationClickListener(this);
				btnClick.setOnClickListener(enableNotificationsClickListener);
			} else if( (UiPrefs.getInstance()._getInt("do_not_disturb_banner", -1) == 2) || NotificationPrefs.getInstance().isDoNotDisturbActive() ) {
				bannerContainer.removeAllViews();
			} else if( UiPrefs.getInstance()._getInt("do_not_disturb_banner", -1) == 1 ) {
				View banner = inflate(
					this.getContext(),
					R.layout.bt_in_chat_banner_layout,
					bannerContainer
				);
				
				TextView bannerText = (TextView) banner.findViewById(R.id.banner_text); 
				bannerText.setText(Html.fromHtml(ResourceHelper.getString(R.string.label_do_not_disturb_banner_html)));
				bannerText.setOnClickListener(
					new NightModeBannerClickListener(this)	
				);
				
				ImageView closeButton = (ImageView) banner.findViewById(R.id.close_btn);
				closeButton.setOnClickListener(
					new CloseBannerClickListener(this)	
				);
			} else {
				// The preference is unset (-1) or holds another value, so no banner is shown now.
				// The background task only writes the preference, so its result appears on a later
				// refresh. For example, with the last check at 1000, a call at 1500 (gap 500) does
				// nothing, while a call at 1601 posts the task and stores 1601.
				bannerContainer.removeAllViews();
				// only start another check once enough time has passed since the last one
				if( TimeUtil.now()-this.lastBannerTime > 10*60 ) {
					this.lastBannerTime = TimeUtil.now();
					BackgroundTasks.getInstance().post(
						new DoNotDisturbCheckTask(this)
					);
				}
			}
			AppLog.debug("verify notification "
					+ NotificationPrefs.getInstance()._getBoolean(
							"notification", true), "state :");
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public final void scrollToTop() {
		// On API 11 and later the list scrolls smoothly to row 0 at offset 0 over 100 ms. Older
		// versions fall back to a plain smooth scroll to position 0.
		if (GoogleServices.isApi11OrLater()) {
			listView.smoothScrollToPositionFromTop(0, 0, 100);
		} else {
			listView.smoothScrollToPosition(0);
		}
	}

	/**
	 * Added in onInstallBBNotification and removed in onFreeBBNotification, so the same instance
	 * must be used for both.
	 */
	private Listener saveConfigListener = new SaveConfigListener(this);

	private MainThreadSubscriber hideOpListener = new HideOpEventListener(this);
}
