/*
 * Tab view for buzz with two feed tabs. Their indices come from BuzzConfig's platformType and
 * environment, and each has a dirty flag meaning its data has not arrived yet. onViewInit
 * registers activity-result callbacks, shows progress and schedules LoadDataTask, which builds the
 * tabs and registers the EventBus listeners that onDestroy removes. Loaded events from EventBus2
 * clear the flags and hide progress, and showing, hiding or switching tabs shows or hides progress
 * according to the selected tab's flag. Report events attach AuthEvents listeners guarded by
 * reportPending, with loadTimeout as the shared timeout task.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.ui.view.buzz.compose.BuzzComposeMenu;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

public class BTBuzzView extends BTHomeTabView {
	
	ActionBarItemView actionBarItem;
	BuzzComposeMenu postPopup;

	/**
	 * Set when a report first attaches its AuthEvents listeners and cleared on success, so
	 * repeated reports attach them only once.
	 */
	boolean reportPending = false;
	/**
	 * Both flags start true and are cleared by the loaded-event listeners; while a tab's flag is
	 * set, showing or selecting that tab brings up progress.
	 */
	boolean friendDirty = true;
	boolean nearbyDirty = true;

	EventListener tabClickListener = new BuzzCountListener(this);

	private MainThreadSubscriber nearbyLoadedListener = new NearbyLoadedListener(this);
	private MainThreadSubscriber friendLoadedListener = new FriendLoadedListener(this);

	/**
	 * One instance is posted for every report and cancelled on ack or error, so every post and
	 * cancel refers to this same object.
	 */
	NoResponseTask loadTimeout = new NoResponseTask(this, (byte) 0);
	Listener reportSuccessCallback = new ReportSuccessCallback(this);
	Listener hideCallback = new HideProgressCallback(this);
	EventListener reportBuzzListener = new ReportBuzzListener(this);
	EventListener unreadCountListener = new UnreadCountTabListener(this);

    private LinearLayout bannerContainer;
	/**
	 * Static, so every instance shares it; LoadDataTask resets both entries to false each time it
	 * runs.
	 */
	public static boolean[] loadedFlags = new boolean[] { false, false };

	public BTBuzzView(Context context, boolean isOnTop) {
		super(context, isOnTop);
		onViewInit();
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_tab_layout;
	}

	@Override
	public final void configureActionBar(BBActionBar actionBar) {
		super.configureActionBar(actionBar);

		setId(R.id.content);
		actionBar.setTitle(ResourceHelper.getString(R.string.bt_buzz));

		actionBarItem = new ActionBarItemView(getContext());
		actionBarItem.setIcon(R.drawable.icon_btn_message);
		actionBarItem.setOnClickListener(new NotificationClickListener(this));
		actionBar.addActionView(actionBarItem, 0);

		actionBar.addAction(new NewPostAction(this));

		postPopup = new BuzzComposeMenu();

		// The badge starts from the stored unread notification count, narrowed to int; later
		// updates arrive through UnreadCountTabListener.
		int notiCount = (int) UserDatabase.getInstance().notificationDao.getUnreadCount();
		actionBarItem.setUnreadCount(notiCount);
	}

	@Override
	protected final void onNetworkStateChanged() {
		super.onNetworkStateChanged();

		// The banner is rebuilt on every change: cleared first, then the error layout is added
		// only when offline and networkEnabled is set.
		bannerContainer.removeAllViews();

		if (!NetworkUtils.isConnected() && networkEnabled) {
			inflate(getContext(), R.layout.bt_network_error_banner, bannerContainer);
		}
	}

	@Override
	public void onViewInit() {
        bannerContainer = (LinearLayout) findViewById(R.id.bt_network_banner_view);
		// Each request code sends its returned intent to a callback that opens BTBuzzPostActivity
		// with a different post_type: 4, 5 and 6.
		registerActivityForResultCallback(1202, new DoodlePostResultCallback(this));
        registerActivityForResultCallback(1111, new FlashPostResultCallback(this));
		registerActivityForResultCallback(BTPluginActivity.PLUGIN_REQUEST, new MessageTextResultCallback(this));
		
		super.onViewInit();
		
		_displayOp("loading data", true);

		
		// Tab setup waits 600 ms; tabView is assigned later in this same call, so it is already
		// set when LoadDataTask runs.
		MainThread.getInstance().postDelayed(new LoadDataTask(this), 600);

		EventBus2.subscribe("buzz_load_nearby_completed", nearbyLoadedListener, BusType.UI_BUS);
		EventBus2.subscribe("buzz_load_friend_completed", friendLoadedListener, BusType.UI_BUS);

        // onShowView and onHideView use tabView without a null check, so they depend on this
        // method having run first.
        tabView = (GTabView) findViewById(R.id.tab_view);
		tabView.setTabChangeListener(new TabChangeListener(this));
	}

	GTabView tabView;

	public final void updateSelectedTab() 
	{
		// With unread new buzz, for example a count of 3, the platformType tab is selected; with 0
		// the environment tab is selected.
		int buzzCount = UnreadManager.getInstance().getCountBySession(UnreadManager.newBuzzKey);
		
		if (this.tabView != null)
		{
			if (buzzCount > 0)
			{
			    this.tabView.setSelectedIndex (BuzzConfig.getInstance().platformType);
			}
			else
			{
				this.tabView.setSelectedIndex (BuzzConfig.getInstance().environment);
			}
		}
	}

	@Override
	public void onShowView() {
		super.onShowView();

		// Only the selected tab's header animation starts, and progress appears only if that tab's
		// data is still dirty.
		int selectedTab = tabView.getSelectedIndex();
		
		if (selectedTab == BuzzConfig.getInstance().platformType) 
		{
			GBaseTabContentView anim = (GBaseTabContentView) tabView.findViewById (R.id.anim_right_img);
			
			if (anim != null)
			{
				anim.onTabShow();;
			}
			
			if (nearbyDirty) 
			{
				_displayOp("", true);
			}
		} 
		else 
		{
			GBaseTabContentView anim = (GBaseTabContentView) tabView.findViewById (R.id.anim_left_img);
			if (anim != null)
			{
			    anim.onTabShow();
			}
			if (friendDirty)
			{
				_displayOp("", true);
			}
		}
	}

	@Override
	public void onHideView() {
		super.onHideView();

		// Mirrors onShowView: stops the selected tab's animation and hides progress if that tab
		// was still waiting.
		int selectedTab = tabView.getSelectedIndex();
		
		if (selectedTab == BuzzConfig.getInstance().platformType) 
		{
			GBaseTabContentView anim = (GBaseTabContentView) tabView.findViewById(R.id.anim_right_img);
			
			if (anim != null)
			{
			    anim.onTabHide();
			}
			
			if (nearbyDirty)
			{
				_hideOp();
			}
		} 
		else 
		{
			GBaseTabContentView anim = (GBaseTabContentView) tabView.findViewById(R.id.anim_left_img);
			
			if (anim != null)
			    anim.onTabHide();
			
			if (friendDirty)
			{
				_hideOp();
			}
		}
	}

	@Override
	public void onFreeBBNotification() {
		// Drops the bus subscriptions and report listeners; the EventBus listeners are removed
		// separately in onDestroy.
		EventBus2.unsubscribe("buzz_load_nearby_completed", nearbyLoadedListener, BusType.UI_BUS);
		EventBus2.unsubscribe("buzz_load_friend_completed", friendLoadedListener, BusType.UI_BUS);
		AuthEvents.getInstance().getRequestAckError().removeListener(hideCallback);
		AuthEvents.getInstance().getRequestAck().removeListener(reportSuccessCallback);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister("BUZZ_COUNT_UNREAD", unreadCountListener);
		EventBus.getInstance().unregister("REPORT_BUZZ", reportBuzzListener);
		EventBus.getInstance().unregister("CLICK_TAB", tabClickListener);
	}
}
