/*
 * Drives the look-around tab, a pull-to-refresh list of nearby users fed by the device location
 * and NearbyCache. A pull or a load-more goes through requestLocationUpdates, which registers
 * locationListener with DeviceLocator. onLocationReceived then resets paging, and
 * requestNearbyUsers asks NearbyCache for users while locationTimeoutTask is armed. Failures and
 * empty results go to showErrorState, which picks the empty view's icon, text and button by
 * numeric code and may clear the list. The location, pageCursor, noMoreUsers and requesting fields
 * carry state between calls, bus handlers are registered in matching pairs, and onDestroy cancels
 * the posted tasks.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.zalsabex.ui.view.buddy.add.lookaround.LookAroundListController;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLoadMoreItemView;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.zalsabex.ui.view.settings.profile.ProfileHintManager;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.NearbyCache;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.SessionState;
import com.veltenex.media.UiPrefs;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBPullRefreshListView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.CompleteProfileReminder;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BTLookAroundView extends BTHomeTabView implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	BBPullRefreshListView listView;
	LookAroundListController lookAroundHelper;
	Location location;
	/**
	 * Cleared by onLocationReceived so a new location starts paging over; while it is true and no
	 * users are appended, loadMore hides the footer instead of requesting again.
	 */
	boolean noMoreUsers;
	private LinearLayout networkBannerView;
	/**
	 * Cursor passed with each NearbyCache.requestNearby call; onLocationReceived sets it back to
	 * null together with noMoreUsers, so a new location does not continue an older cursor.
	 */
	ByteString pageCursor;
	
	/**
	 * Footer added below the list; shown when a nearby request goes out or loadMore appended
	 * users, and hidden when loadMore finds no more users or an error state is drawn.
	 */
	BTLoadMoreItemView loadMoreView;
	
	/**
	 * True after construction and between onShowView and onHideView; showErrorState posts the
	 * location popup only while it is true.
	 */
	private boolean visible;
	final CompleteProfileReminder toolbar;
	/**
	 * Read by showFilterMenu to refuse filter changes; loadMore clears it, and so does
	 * requestNearbyUsers when a request fails to start.
	 */
	boolean requesting;
	/**
	 * Set whenever the radar action or menu item is drawn with its red dot, so onShowView can hide
	 * that dot once the "radar_used" pref has turned true.
	 */
	boolean radarDotPending;
	
	HashMap<String, RequestId> userInfoCache;

	/**
	 * Gender filter read from NearbyCache in configureActionBar: 257 pairs with the male badge and
	 * males menu entry, 258 with female, 259 with all. updateMenuForMode and the 2001 error case
	 * switch on it.
	 */
	int lookAroundMode;
	/**
	 * Age bounds read from NearbyCache together with the mode and handed to LookAroundFilterDialog
	 * as its starting range.
	 */
	int ageMin;
	int ageMax;
	
	protected BBActionBar actionBar;
	
	/**
	 * Action-bar badges, one per gender mode; updateMenuForMode puts exactly one of them on the
	 * bar after clearing it.
	 */
	private Badge maleFilterListener = new MaleGenderFilterItem(this);
	private Badge femaleFilterListener = new FemaleGenderFilterItem(this);
	private Badge allFilterListener = new AllGenderFilterItem(this);

    /**
     * Radar action, added with or without its red dot by configureActionBar and updateMenuForMode.
     */
    Badge radarListener = new FilterMenuItem(this);
    MenuItemListener menuListener = new FilterMenuClickListener(this);
    MenuItemListener radarMenuListener = null;
    FilterChangeListener updateCallback = new FilterChangeListener(this);
    
    /**
     * Posted 500 ms after scheduleRefresh reloads the list, and cancelled in onDestroy so it
     * cannot run on a destroyed view.
     */
    CancelableRunnable refreshTask = new LookAroundRefreshResultTask(this);
    /**
     * Armed by requestNearbyUsers when a request goes out; cancelled when showErrorState settles
     * the request, when an error keeps existing users, and in onDestroy.
     */
    CancelableRunnable locationTimeoutTask = new LookAroundReloadTask(this);
    /**
     * One handler serves three club topics on the network bus.
     */
    MainThreadSubscriber clubEventHandler;
    
    private Listener profileListener;
    private Listener profileUpdateListener;

    /**
     * Registered only while the tab is shown, between onShowView and onHideView.
     */
    private MainThreadSubscriber networkUnavailableHandler;
    
    private LocationResultListener locationListener;
    
    private PopupBaseCallback toolbarListener;
    private MainThreadSubscriber authedEventHandler;
    private MainThreadSubscriber userInfoHandler;
    
    /**
     * Container set as the list's empty view. It holds the loading animation (loadingView) and the
     * error content (emptyContentView), and _displayOp and _hideOp switch between the two.
     */
    private View emptyView;
    private View loadingView;
    private View emptyContentView;
    private ImageView loadingImage;
    
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_look_around;
    }

    /**
     * Every handler and listener field is assigned before onViewInit runs at the end, because
     * onViewInit hands toolbarListener to the toolbar and wires the list to this view.
     */
    public BTLookAroundView(Context context, boolean onCreate) {
        super(context, true);
        visible = true;
        toolbar = new CompleteProfileReminder(getContext());
        noMoreUsers = false;
        requesting = false;
        radarDotPending = false;
        userInfoCache = new HashMap<String, RequestId>();
        clubEventHandler = new LookAroundUpdateEventHandler(this);
        profileListener = new LookAroundDataReceiver(this);
        profileUpdateListener = new LookAroundLabelListener(this);
        networkUnavailableHandler = new LookAroundHideEventHandler(this);
        locationListener = new LookAroundLocationListener(this);
        toolbarListener = new LocationSettingsDialogCallback(this);
        
        authedEventHandler = new LookAroundEventHandler(this);
        userInfoHandler = new RequestResultHandler(this);
        
        this.onViewInit();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        
        // The reminder is set up as a two-button tip: an ignore label on cancel, a settings label
        // on confirm, the location hint as its text and no icon.
        toolbar.setCallback(toolbarListener);
        toolbar.setCancelText(ResourceHelper.getString(R.string.bt_ignore));
        toolbar.setConfirmText(ResourceHelper.getString(R.string.title_settings));
        toolbar.showTitle(R.string.bt_tips);
        String text = TextUtil.getLocationHint();
        toolbar.setText(text);
        toolbar.setIcon(-1);
        toolbar.hideCheckPanel(View.GONE);
        
        networkBannerView = (LinearLayout) findViewById(R.id.bt_network_banner_view);
        
        listView = (BBPullRefreshListView) findViewById(R.id.user_list);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        // The footer starts hidden; requestNearbyUsers and loadMore show it, and showErrorState
        // and loadMore hide it.
        loadMoreView = new BTLoadMoreItemView(getContext());
        loadMoreView.setVisibility(View.GONE);
        listView.getRefreshableView().addFooterView(loadMoreView);
        // The last refresh time is stored in milliseconds with a default of 1, so only a value
        // above 1 means one was saved; it is divided by 1000 into whole seconds before formatting.
        long lastUpdated = PrivacyPrefs.getInstance()._getLong("last_lookaround", 1);
        if (lastUpdated > 1) {
        	listView.getLoadingLayoutProxy().setLastUpdatedLabel(ResourceHelper.getString(R.string.label_last_updated) + " " + TimeUtils.formatDateTime((int) (lastUpdated / 1000)));
        }
        // Pull-to-refresh is handled by this view's onRefresh, and the header stays visible while
        // refreshing.
        listView.setOnRefreshListener(this);
        listView.setShowViewWhileRefreshing(true);
        
        emptyView = findViewById(R.id.lookaround_empty_view);
        emptyContentView = emptyView.findViewById(R.id.empty_content);
        loadingView = emptyView.findViewById(R.id.empty_loading);
        loadingImage = (ImageView)loadingView.findViewById(R.id.lookaround_image);

        
        // The controller is attached before _displayOp, which makes emptyView the list's empty
        // view with the loading animation running until data or an error arrives.
        lookAroundHelper = new LookAroundListController();
        lookAroundHelper.attach(listView.getRefreshableView(), this);
        this._displayOp("", true);
        listView.getRefreshableView().setOnScrollListener(new LoadMoreScrollListener(this));
        // The first refresh starts at construction only when a login was made. Otherwise
        // onShowView fills the list.
        if (SessionState.getInstance().isLoggedIn()) {
        	this.refreshIfOnline();
        }
    }

    /**
     * Collects the ids of the users currently shown from the nearby cache, limited to the list's
     * total count, and returns only those UserInfoManager says need refreshing. A null user
     * collection gives an empty input list.
     */
    final List<Integer> getInvalidUserIdList() {
    	ArrayList<Integer> userIdList = new ArrayList<Integer>();
    	final NearbyCache cache = NearbyCache.getInstance();
    	Collection<BBUserGeoInfo> users = cache.getNearbyUsers(lookAroundHelper.getTotalCount(), true);
    	if (users != null) {
    		Iterator<BBUserGeoInfo> iter = users.iterator();
    		while (iter.hasNext()) {
    			BBUserGeoInfo info = iter.next();
    			userIdList.add(info.getUserId());
    		}
    	}
    	return UserInfoManager.getInstance().filterNeedUpdate(userIdList);
    }
        
    /**
     * Posts LookAroundInvalidUserRunnable, carrying the listener, to the background task queue
     * instead of running it on the calling thread.
     */
    void postAction(final InvalidUserIdsListener listener) {
    	BackgroundTasks.getInstance().post(new LookAroundInvalidUserRunnable(this, listener));
    }

    /**
     * Builds a new overflow menu each time it opens. The radar item (id 0) carries a red dot until
     * the "radar_used" pref is set, and drawing that dot sets radarDotPending; the flip item uses
     * id 1.
     */
    void showMoreMenu(View anchor) {
    	PopupMenu menu = new PopupMenu(getContext());
    	radarMenuListener = new MenuItemClickListener(this);
    	menu.setCallback(radarMenuListener);
    	if (UiPrefs.getInstance()._getBoolean("radar_used", false)) {
    		menu.addRadarItem(R.string.title_radar, R.drawable.radar_menu_icon, Integer.valueOf(0), false);
    	}
    	else {
    		menu.addRadarItem(R.string.title_radar, R.drawable.radar_menu_icon, Integer.valueOf(0), true);
    		radarDotPending = true;
    	}
    	// no flip entry for the "MM" region
    	if (!MyUserInfoManager.getCountryCode().equals("MM")) {
    		menu.addItem(R.string.title_flip, R.drawable.flip_menu_icon, Integer.valueOf(1));
    	}
    	menu.setNarrowWidth(210);
    	menu.buildDropdownMenu();
    	menu.showAtViewByMode(anchor);
    }

    /**
     * The filter is ignored while a refresh or request is running, so the filter cannot change
     * under an in-flight page. Regions allowed the age filter get the full dialog, the rest a gender-only
     * menu.
     */
    void showFilterMenu(LookAroundFilterDialog dialog, View anchor) {
    	if (!listView.isRefreshing() && !requesting) {
    		String countryCode = MyUserInfoManager.getCountryCode();
    		if (AppUpdateManager.getInstance().isAgeFilterAllowed(countryCode)) {
    			// A new dialog opens only when none was passed in or the passed one is not
    			// showing, so a second tap does not stack dialogs.
    			if (dialog == null || !dialog.isDialogShowing()) {
    				LookAroundFilterDialog filterDialog = new LookAroundFilterDialog(getActivity(), lookAroundMode, ageMin, ageMax);
    				filterDialog.setListener(updateCallback);
    				filterDialog.show();
    			}
    		}
    		else {
    			// The gender-only menu uses the mode values 257, 258 and 259 as item ids, the same
    			// values updateMenuForMode switches on.
    			PopupMenu menu = new PopupMenu(getActivity());
    			menu.addItem(R.string.bt_look_around_males, -999, Integer.valueOf(257));
    			menu.addItem(R.string.bt_look_around_females, -999, Integer.valueOf(258));
    			menu.addItem(R.string.bt_look_around_all, -999, Integer.valueOf(259));
    			menu.setCallback(menuListener);
    			menu.buildDropdownMenu();
    			menu.showAtViewByMode(anchor);
    		}
    	}
    }

    /**
     * Pass-through: the request id goes first to UserInfoManager, the id list second.
     */
    void requestUserInfo(List userIds, RequestId requestId) {
    	UserInfoManager.getInstance().sendUserInfoRequest(requestId, userIds);
    }

    /**
     * getLookAroundUserCount calls the controller's appendData, so users are appended here; if any
     * were, the footer stays visible. With none appended and noMoreUsers set, the footer is
     * hidden. Otherwise more users are requested, using the stored location if it is fresh and a
     * new fix if not.
     */
    void loadMore() {
    	boolean locationExpired = true;
    	if (getLookAroundUserCount() > 0) {
    		requesting = false;
    		loadMoreView.setVisibility(View.VISIBLE);
    	}
    	else if (noMoreUsers) {
    		requesting = false;
    		loadMoreView.setVisibility(View.GONE);
    	}
    	else {
    		// a location older than ten minutes is fetched again
    		if (location != null) {
    			long time = location.getTime();
    			// Example: a fix stamped 9 minutes ago gives 540000 ms, within the 600000 ms
    			// limit, so requestNearbyUsers reuses it with the current pageCursor; at 11
    			// minutes (660000 ms), or with no location, a new fix is requested.
    			if (TimeUtils.getCurrentMillis() - time <= 600000L) {
    				locationExpired = false;
    			}
    		}
    		if (locationExpired) {
    			requestLocationUpdates();
    		}
    		else {
    			requestNearbyUsers();
    		}
    	}
    }

    void scheduleRefresh() {
    	if (lookAroundHelper != null) {
    		lookAroundHelper.reloadData();
    	}
    	// The list is loaded afresh from the nearby users at once and refreshTask runs after 500 ms.
    	MainThread.getInstance().postDelayed(refreshTask, 500);
    }
    
    @Override
    protected final void onNetworkStateChanged()
    {
        super.onNetworkStateChanged();
        // Banner views are removed first so repeated state changes never stack more than one error
        // banner, and the banner is inflated only when offline.
        networkBannerView.removeAllViews();
        if (!NetworkUtils.isConnected()) {
            inflate(getContext(), R.layout.bt_network_error_banner, networkBannerView);
        }
    }
    
    /**
     * Shows the loading state: the error content is hidden, emptyView becomes the list's empty
     * view and the loading image starts swaying.
     */
    @Override
    public void _displayOp(final String text, final boolean force)
    {
    	emptyContentView.setVisibility(View.GONE);
    	
    	// Moves from -sizeTen to +sizeTen horizontally over 600 ms, then back, repeating without
    	// end.
    	TranslateAnimation translateAnim = new TranslateAnimation(-DimensionConstants.sizeTen, DimensionConstants.sizeTen, 0.0f, 0.0f);
    	translateAnim.setDuration(600);
    	translateAnim.setRepeatCount(Animation.INFINITE);
    	translateAnim.setRepeatMode(Animation.REVERSE);

    	if (listView != null) {
    		listView.setEmptyView(emptyView);
    	}
    	loadingView.setVisibility(View.VISIBLE);
    	loadingImage.startAnimation(translateAnim);    	
    }

    /**
     * Reverse of _displayOp: loading hidden and content made visible, but the whole emptyView is
     * hidden and detached from the list, so nothing is drawn over an empty list.
     */
    @Override
    public void _hideOp()
    {
    	loadingView.setVisibility(View.GONE);
    	emptyContentView.setVisibility(View.VISIBLE);
    	emptyView.setVisibility(View.GONE);
    	if (listView != null) {
    		listView.setEmptyView(null);
    	}
    }
    
    /**
     * Builds this tab's action bar and loads the filter state. With the "location" pref on, the
     * all-gender badge and radar action are added, and a menu tip is posted while
     * "look_around_menu_shown" is still false. updateMenuForMode then clears the bar and redraws
     * the badge for the stored mode with the radar action, whatever that pref holds.
     */
    @Override
    public final void configureActionBar(final BBActionBar actionBar)
    {
    	super.configureActionBar(actionBar);
    	this.actionBar = actionBar;
        actionBar.setTitle(ResourceHelper.getString(R.string.label_look_around));
        
        if (PrivacyPrefs.getInstance()._getBoolean("location", true)) {
        	actionBar.addAction(allFilterListener);

        	if (UiPrefs.getInstance()._getBoolean("radar_used", false) == true) {
        		actionBar.addActionWithRedDot(radarListener, false);
        	}
        	else {
        		actionBar.addActionWithRedDot(radarListener, true);
        		radarDotPending = true;
        	}
        	
        	if (UiPrefs.getInstance()._getBoolean("look_around_menu_shown", false) == false) {
        		MainThread.getInstance().post(new ShowMenuTipRunnable(this));
        	}
        }

        // The mode and age range come from NearbyCache and are written back through updateFilter
        // unchanged once the bar reflects them.
        final NearbyCache cache = NearbyCache.getInstance();
        lookAroundMode = cache.getGender();
        ageMin = cache.getAgeMin();
        ageMax = cache.getAgeMax();

        updateMenuForMode();

        cache.updateFilter(lookAroundMode, ageMin, ageMax);
        // With the "invisible" pref on, a vertically centred label image is added to the title;
        // otherwise any custom title view is removed, so reconfiguring after the pref changes
        // keeps the title in step.
        if (PrivacyPrefs.getInstance()._getBoolean("invisible", false)) {
			final ImageView invisibleView = new ImageView(getContext());
        	invisibleView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.invisible_label));
			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lps.gravity = Gravity.CENTER_VERTICAL;
			invisibleView.setLayoutParams(lps);
			actionBar.addCustomTitleView(invisibleView);
        }
        else {
        	actionBar.removeCustomTitleView();
        }
    }
    
    /**
     * Needs actionBar from configureActionBar first, since every branch uses it without a null
     * check. Each branch clears the bar, adds the badge for the mode and re-adds the radar action
     * with a red dot while "radar_used" is false.
     */
    final void updateMenuForMode() {
    	switch (lookAroundMode) {
		case 257:
			actionBar.clearAll();
			actionBar.addAction(maleFilterListener);
			
			if (UiPrefs.getInstance()._getBoolean("radar_used", false) == true) {
        		actionBar.addActionWithRedDot(radarListener, false);
        	}
        	else {
        		actionBar.addActionWithRedDot(radarListener, true);
        		radarDotPending = true;
        	}
			break;
		case 258:
			actionBar.clearAll();
			actionBar.addAction(femaleFilterListener);

			if (UiPrefs.getInstance()._getBoolean("radar_used", false) == true) {
        		actionBar.addActionWithRedDot(radarListener, false);
        	}
        	else {
        		actionBar.addActionWithRedDot(radarListener, true);
        		radarDotPending = true;
        	}
			break;
		// Any mode other than 257 or 258, 259 included, shows the all-gender badge.
		default:
			actionBar.clearAll();
			actionBar.addAction(allFilterListener);
			if (UiPrefs.getInstance()._getBoolean("radar_used", false) == true) {
        		actionBar.addActionWithRedDot(radarListener, false);
        	}
        	else {
        		actionBar.addActionWithRedDot(radarListener, true);
        		radarDotPending = true;
        	}
			break;
		}
    }
    
    /**
     * The field always takes the location, but NearbyCache receives it only while the controller
     * exists; after onDestroy drops it, only the field changes.
     */
    private void setLocation(final Location loc) {
    	location = loc;
        if (lookAroundHelper != null) {
        	NearbyCache.getInstance().setLocation(location);
        }
    }

    /**
     * Calls appendData on the controller and returns the count it reports, or 0 once onDestroy has
     * dropped the controller.
     */
    final int getLookAroundUserCount() {
    	return lookAroundHelper != null ? lookAroundHelper.appendData() : 0;
    }
    
    /**
     * Detaches the empty view; used before a refresh on a non-empty list and when an error state
     * keeps the users already listed.
     */
    public final void clearEmptyView() {
    	if (listView != null) {
    		listView.setEmptyView(null);
    	}
    }
    
    /**
     * Releases what this view started: both posted tasks are cancelled on the main thread,
     * locationListener is removed from DeviceLocator and AvatarManager is set unpaused.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Dropping the controller makes getLookAroundUserCount return 0 and stops setLocation from
        // writing to NearbyCache.
        lookAroundHelper = null;
        locationTimeoutTask.cancelRunnable();

        MainThread.getInstance().cancel(locationTimeoutTask);
        MainThread.getInstance().cancel(refreshTask);
        DeviceLocator.getInstance().removeLocationListener(locationListener);
        AvatarManager.getInstance().setPaused(false);
    }

    /**
     * With location services off, the list is cleared and the code depends on GPS availability:
     * 4102 if available, otherwise 4097, which reaches the default try-again screen. With the
     * "location" pref off, the list is cleared and 4101 drawn. Otherwise an empty list shows the
     * loading animation, a full one loses its empty view, and a location update is requested.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!DeviceLocator.getInstance().isLocationEnabled()) {
        	AppLog.info("modifying lookaround host!!!! onrefresh reset2");
        	lookAroundHelper.clearData();
        	if (DeviceLocator.getInstance().isGpsAvailable()) {
        		showErrorState(4102);
        	}
        	else {
        		showErrorState(4097);
        	}
        }
        else {
        	if (PrivacyPrefs.getInstance()._getBoolean("location", true)) {
        		if (lookAroundHelper != null && lookAroundHelper.getItemCount() == 0) {
        			this._displayOp("", true);
        		}
        		else {
        			clearEmptyView();
        		}
        		requestLocationUpdates();
        	}
        	else {
        		AppLog.info("modifying lookaround host!!!! onrefresh reset");
        		lookAroundHelper.clearData();
        		showErrorState(4101);
        	}
        }
    }

    /**
     * The time is restamped to now, so loadMore's ten-minute check counts from receipt rather than
     * from the fix's own time; paging is reset before the first request.
     */
    final void onLocationReceived(final Location loc) {
    	if (loc != null) {
    		loc.setTime(System.currentTimeMillis());
    	}
    	setLocation(loc);
    	pageCursor = null;
    	noMoreUsers = false;
    	this.requestNearbyUsers();
    }
    
    /**
     * Does nothing without a location. requestNearby reports whether a request went out; if so,
     * locationTimeoutTask is posted after 15000 ms on a fast connection or 10000 ms otherwise, and
     * the footer is shown. If not, 4098 is drawn.
     */
    final void requestNearbyUsers() {
    	if (location != null ) {
            // This local boolean shadows the field of the same name, which is why the failure
            // branch writes this.requesting. Coordinates are narrowed from double to float for
            // GeoPoint.
            boolean requesting = NearbyCache.getInstance().requestNearby(new GeoPoint((float) location.getLatitude(), (float) location.getLongitude()), pageCursor);
        	if (requesting) {
        		MainThread.getInstance().postDelayed(locationTimeoutTask, NetworkUtils.isFastConnection(this.getContext()) ? 15000 : 10000);
        		loadMoreView.setVisibility(View.VISIBLE);
        	} else {        		
        		showErrorState(4098);
        		this.requesting = false;
        	}
    	}
    }
    
    /**
     * Draws the empty view for an error or empty result, chosen by code. Nothing happens if the
     * activity is gone or finishing, emptyView is missing, or any of the three child views is not
     * found. Unless a case reuses a last known location or returns early to keep listed users, the
     * closing block completes the refresh, cancels the timeout and clears the list.
     */
    void showErrorState(final int errorType) {
    	if (getActivity() != null && !getActivity().isFinishing() && emptyView != null) {
    		TextView errorText = null;
    		TextView googlePlay = null;
    		Button errorButton = null;
    		loadMoreView.setVisibility(View.GONE);
    		errorText = (TextView) emptyView.findViewById(R.id.text_reason);
    		errorButton = (Button) emptyView.findViewById(R.id.btn_action);
    		googlePlay = (TextView) emptyView.findViewById(R.id.text_google_play);
    		// Set true only when a case hands a last known location to onLocationReceived, which
    		// starts a new request; the closing block is then skipped, so the list is not cleared
    		// and the refresh keeps running.
    		boolean updateReason = false;
    		
			// The button is hidden before the switch, so a case that does not show it leaves it
			// hidden.
			if (googlePlay != null && errorButton != null && errorText != null) {
				errorButton.setVisibility(View.GONE);
				switch(errorType) {
				// 4099 and 4100 fall back to DeviceLocator's last location when there is one, and
				// otherwise show the location hint with a turn-on button.
				case 4099:
				case 4100:
				{
	                Location oldLoc = DeviceLocator.getInstance().getLastLocation();
	                if (oldLoc != null) {
	                	errorButton.setVisibility(View.GONE);
	                	errorText.setVisibility(View.GONE);
	                	
	                	// Seconds between location popups: 60 * 60 * 48 = 172800, unless custom
	                	// intervals are switched on and NearbyCache returns an interval other than
	                	// -1.
	                	int waitTime = BuildSwitches.customIntervalEnabled ? 
	                					(NearbyCache.getInstance().getRefreshInterval() != -1 ? 
	                							NearbyCache.getInstance().getRefreshInterval() : 60 * 60 * 48) : 
	                						60 * 60 * 48;

	                	// Example: with no stored show time, the default 0 makes the difference
	                	// the full current second count, far above 172800, so the popup is posted
	                	// if the tab is visible and neither the update reminder nor the profile
	                	// hint is showing.
	                	if (visible && 
	                			!AppUpdateManager.getInstance().isReminderVisible() && 
	                			!ProfileHintManager.isHintShowing() && 
	                			(TimeUtils.getCurrentSeconds() - NearbyCache.getInstance()._getInt("location_popup_last_shown_time", 0)) > (waitTime)) {
	                		// show the location tip popup
	                		MainThread.getInstance().post(new LookAroundPopupRunnable(this));	                		
	                	}

	                	updateReason = true;
	                	onLocationReceived(oldLoc);
	                }
	                else {
	                	errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
	                	errorText.setText(TextUtil.getLocationHint());
	                	errorText.setBackgroundColor(Color.WHITE);
	                	googlePlay.setVisibility(View.GONE);
	                	
	                	errorButton.setVisibility(View.VISIBLE);
	            		errorText.setVisibility(View.VISIBLE);
	            		errorButton.setText(R.string.bt_turn_on);
	            		errorButton.setOnClickListener(new LocationSettingsClickListener(this));
	            		updateReason = false;
	                }
				}
				break;

				// onRefresh passes 4102 when location services are off but GPS is available.
				case 4102:
				{
                	errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                	errorText.setText(R.string.label_turn_on_location_tips);
                	errorText.setBackgroundColor(Color.WHITE);
                	googlePlay.setVisibility(View.GONE);
                	
                	errorButton.setVisibility(View.VISIBLE);
            		errorText.setVisibility(View.VISIBLE);
            		errorButton.setText(R.string.bt_turn_on);
            		errorButton.setOnClickListener(new LocationSettingsErrorClickListener(this));
            		updateReason = false;
				}
				break;

				// onRefresh and onShowView pass 4101 when the "location" pref is off; updateReason
				// stays false, so the list is cleared below.
				case 4101:
				{
                	errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                	errorText.setText(R.string.label_turn_on_location_tips);
                	errorText.setBackgroundColor(Color.WHITE);
                	errorText.setVisibility(View.VISIBLE);
                	googlePlay.setVisibility(View.GONE);
                	
                	errorButton.setVisibility(View.VISIBLE);
            		errorButton.setText(R.string.bt_turn_on);
            		errorButton.setOnClickListener(new LocationEnabledListener(this));
				}
				break;

				// Codes without their own case, 4097 from onRefresh among them, get the try-again
				// screen; the default's position before later cases does not change which codes
				// reach it.
				default: {
					errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                	errorText.setText(R.string.label_unable_get_location);
                	errorText.setBackgroundColor(Color.WHITE);
                	googlePlay.setVisibility(View.GONE);
                	
                	errorButton.setVisibility(View.VISIBLE);
            		errorText.setVisibility(View.VISIBLE);
                	errorButton.setText(R.string.bt_try_again);
                	errorButton.setOnClickListener(new LookAroundReloadListener(this));
					}
                break;

                // The same reuse of the last known location as 4099 and 4100, but with a try-again
                // prompt when there is none.
                case 4103:
                {
	                Location curLoc = DeviceLocator.getInstance().getLastLocation();
	                if (curLoc != null) {
	                	errorButton.setVisibility(View.GONE);
	                	errorText.setVisibility(View.GONE);
	                	
	                	updateReason = true;
	                	this.onLocationReceived(curLoc);
	                }
	                else {
	                	errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
	                	errorText.setText(R.string.label_unable_get_location);
	                	errorText.setBackgroundColor(Color.WHITE);
	                	googlePlay.setVisibility(View.GONE);
	                	
	                	errorButton.setVisibility(View.VISIBLE);
	            		errorText.setVisibility(View.VISIBLE);
	            		errorButton.setText(R.string.bt_try_again);
	            		errorButton.setOnClickListener(new LookAroundRetryClickListener(this));
	            		updateReason = false;
	                }
                }
                break;

                // google play related
				case 3:
					errorText.setText(R.string.label_google_play_service_enable_location);
					errorButton.setText(R.string.bt_ok);
					// falls through to the install prompt
				case 1:
				case 9:
		    		// Shared layout for 3, 1 and 9: the ternaries give 3 the enable text and OK
		    		// button and the other two the install text and download button; the listener
		    		// receives the code.
		    		errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
		    		errorText.setText(errorType == 3 ? R.string.label_google_play_service_enable_location
		    				: R.string.label_google_play_service_install_location);
		    		errorText.setBackgroundColor(Color.WHITE);
					googlePlay.setVisibility(View.VISIBLE);
					
					errorButton.setText(errorType == 3 ? R.string.bt_ok : R.string.bt_download);
					errorButton.setVisibility(View.VISIBLE);
					errorButton.setOnClickListener(new GooglePlayErrorToastListener(this, errorType));
					break;

				// Codes 4 and 5 show the Play-services account prompt with an OK button; the
				// listener receives the code.
				case 4:
				case 5:
					errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
					errorText.setText(R.string.label_google_play_service_login_location);
					errorText.setBackgroundColor(Color.WHITE);
					googlePlay.setVisibility(View.VISIBLE);
					errorText.setVisibility(View.VISIBLE);
					
					errorButton.setVisibility(View.VISIBLE);
					errorButton.setText(R.string.bt_ok);
					errorButton.setOnClickListener(new GooglePlayErrorAccountListener(this, errorType));
					break;

				// Code 8 shows the Play-services error text with a retry button.
				case 8:
					errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
					errorText.setText(R.string.label_google_play_service_error);
					errorText.setBackgroundColor(Color.WHITE);
					errorText.setVisibility(View.VISIBLE);
					googlePlay.setVisibility(View.VISIBLE);
					
					errorButton.setVisibility(View.VISIBLE);
					errorButton.setText(R.string.bt_try_again);
					errorButton.setOnClickListener(new LookAroundRetryListener(this));
					break;

				// refreshIfOnline and requestLocationUpdates pass 4098 when offline, and
				// requestNearbyUsers passes it when no request could be sent.
				case 7:
				case 4098:
					// With users already listed, the timeout is cancelled and the empty view
					// detached. A toast and a refresh task 1000 ms later follow only when a
					// pull-refresh is showing. The return skips the closing block, so the listed
					// users stay.
					if (lookAroundHelper != null && lookAroundHelper.getItemCount() > 0) {
						// the list already has users: keep it and only notify

						MainThread.getInstance().cancel(locationTimeoutTask);
						
						clearEmptyView();
						
						if (this.listView != null && this.listView.isRefreshing()) {
							ToastManager.getInstance().showToastRes(R.string.label_lookaround_network_error);
							MainThread.getInstance().postDelayed(new LookAroundRefreshTask(this), 1000);
						}
						return;
					}
		    		errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.lookaround_noresult), null, null);
		    		errorText.setText(R.string.label_lookaround_network_error);
		    		errorText.setBackgroundColor(Color.TRANSPARENT);
		    		googlePlay.setVisibility(View.GONE);
		    		
					break;
					
				case 2001:
					if (lookAroundHelper != null && lookAroundHelper.getItemCount() > 0) {
						// the list already has users: keep it and only notify
						MainThread.getInstance().cancel(locationTimeoutTask);
						// The toast text follows the mode as the empty-list text below does;
						// afterwards the empty view is detached, and a scroll-to-top task runs
						// 1000 ms later.
						switch (lookAroundMode) {
						case 257:
							ToastManager.getInstance().showToastRes(R.string.label_lookaround_no_male);
							break;
						case 258:
							ToastManager.getInstance().showToastRes(R.string.label_lookaround_no_female);
							break;
						case 259:
							ToastManager.getInstance().showToastRes(R.string.label_lookaround_empty_retry);
							break;
						default:
							break;
						}
						clearEmptyView();
						MainThread.getInstance().postDelayed(new ScrollToTopRunnable(this), 1000);
						return;
					}
		    		errorText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.lookaround_noresult), null, null);
		    		// 257 gives the no-male text, 258 the no-female text, 259 the empty-retry
		    		// text; any other mode leaves errorText as it was.
		    		switch (lookAroundMode) {
		    		case 257:
		    			errorText.setText(R.string.label_lookaround_no_male);
		    			break;
		    		case 258:
		    			errorText.setText(R.string.label_lookaround_no_female);
		    			break;
		    		case 259:
		    			errorText.setText(R.string.label_lookaround_empty_retry);
		    			break;
		    		default:
		    			break;
		    		}
		    		errorText.setBackgroundColor(Color.TRANSPARENT);
		    		googlePlay.setVisibility(View.GONE);
		    		errorButton.setVisibility(View.GONE);
		    		
					break;
				}
				
				// Settles the request: the timeout is cancelled, the refresh indicator completed,
				// the error content shown in place of the loading view, the list data cleared, and
				// emptyView attached so the cleared list shows the message.
				if (updateReason == false) {
					MainThread.getInstance().cancel(locationTimeoutTask);

					if (listView != null) {
						listView.onRefreshComplete();
			    		emptyContentView.setVisibility(View.VISIBLE);
			    		loadingView.setVisibility(View.GONE);

			    		AppLog.info("modifying lookaround host!!!! on show error reset");
			        	lookAroundHelper.clearData();
			        	
			        	listView.setEmptyView(emptyView);
					}
				}
			}
		}
    }
    
    /**
     * Offline, the error screen is drawn at once; online, the empty view is detached and the list
     * is put into its refreshing state, passing whether it already has items.
     */
    final void refreshIfOnline() {
    	if (!NetworkUtils.isConnected()) {
    		showErrorState(4098);
    	}
    	else {
    		clearEmptyView();
        	listView.setRefreshing(lookAroundHelper.getItemCount() > 0);
    	}
    }
    
    /**
     * Online, DeviceLocator is set for repeated updates with network positioning and
     * locationListener is added; offline, 4098 is drawn. onDestroy removes the listener.
     */
    final void requestLocationUpdates() {
    	// new location update request
    	if (NetworkUtils.isConnected()) {
        	DeviceLocator.getInstance().setSingleUpdate(false);
    		DeviceLocator.getInstance().setUseNetwork(true);
    		
    		DeviceLocator.getInstance().addLocationListener(locationListener);
    	}
    	else {
    		showErrorState(4098);
    	}
    }

	/**
	 * Registers the bus handlers and event listeners; onFreeBBNotification removes the same set
	 * topic by topic, so a change here needs the matching change there.
	 */
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();

		register("user_info_list", userInfoHandler, BusType.NETWORK_BUS);
		register("authed_event", authedEventHandler, BusType.NETWORK_BUS);
		register("CLUB_MEMBER_UPDATE", clubEventHandler, BusType.NETWORK_BUS);
    	register("FIND_CLUB_INFO", clubEventHandler, BusType.NETWORK_BUS);
    	register("FIND_RECRUIT_CLUB_INFO_LOAD", clubEventHandler, BusType.NETWORK_BUS);
        AuthEvents.getInstance().locationEvents.getLookAround().addListener(profileListener);
        ChatEvents.getInstance().getInVisibleChanged().addListener(profileUpdateListener);
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();

		unregister("user_info_list", userInfoHandler, BusType.NETWORK_BUS);
		unregister("authed_event", authedEventHandler, BusType.NETWORK_BUS);
		unregister("CLUB_MEMBER_UPDATE", clubEventHandler, BusType.NETWORK_BUS);
    	unregister("FIND_CLUB_INFO", clubEventHandler, BusType.NETWORK_BUS);
    	unregister("FIND_RECRUIT_CLUB_INFO_LOAD", clubEventHandler, BusType.NETWORK_BUS);
        AuthEvents.getInstance().locationEvents.getLookAround().removeListener(profileListener);
        ChatEvents.getInstance().getInVisibleChanged().removeListener(profileUpdateListener);
	}
	
	/**
	 * On each show, the network-unavailable handler is registered and NearbyCache enabled. With
	 * location services and the "location" pref on and an empty list, the last known location is
	 * stored and the invalid-user check posted to the background; with the pref off, the list is
	 * cleared and 4101 drawn.
	 */
	@Override
	public void onShowView() {
		super.onShowView();

		visible = true;
		register("core_on_network_unavailable", networkUnavailableHandler, BusType.NETWORK_BUS);
		NearbyCache.getInstance().setEnabled(true);
		if (listView != null && lookAroundHelper != null) {
    		if (DeviceLocator.getInstance().isLocationEnabled()) {
    			if (PrivacyPrefs.getInstance()._getBoolean("location", true)) {
    				if (lookAroundHelper.getItemCount() == 0) {
    					Location curLoc = DeviceLocator.getInstance().getLastLocation();
    					if (curLoc != null) {
    						this.setLocation(curLoc);
    					}
    					this.postAction(new InvalidUserIdsCallback(this));
    				}
    			}
    			else {
    				AppLog.info("modifying lookaround host!!!! on showview reset");
    				lookAroundHelper.clearData();
    				showErrorState(4101);
    			}
    		}
    	}
		
		// Hides the radar red dot when it was drawn and the pref now shows the radar was used;
		// actionBar must already be configured here.
		if (radarDotPending == true && UiPrefs.getInstance()._getBoolean("radar_used", false) == true) {
			ImageView dot = (ImageView) actionBar.findViewById(R.id.red_dot);
			dot.setVisibility(View.GONE);
			radarDotPending = false;
		}
	}

	/**
	 * Clears visible so showErrorState stops posting the location popup, and drops the
	 * network-unavailable handler registered in onShowView.
	 */
	@Override
	public void onHideView() {
		super.onHideView();
		visible = false;
		unregister("core_on_network_unavailable", networkUnavailableHandler, BusType.NETWORK_BUS);
	}

}
