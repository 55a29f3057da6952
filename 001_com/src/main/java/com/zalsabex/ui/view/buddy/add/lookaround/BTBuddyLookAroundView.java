/*
 * Lists nearby users for the look-around screen and manages the location, paging and empty states
 * around them. refresh checks that location is enabled and allowed, then either asks DeviceLocator
 * for a fix when the stored one is missing or over ten minutes old, or goes straight to
 * loadNearbyUsers. loadNearbyUsers asks NearbyCache for a page and posts refreshTask as a timeout,
 * and onLocationUpdated stores a new fix and restarts from the first page. Scrolling to the end
 * leads to loadMoreData through ListScrollListener, which shares the loading, lastRequest and
 * requestMap fields.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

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
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTLoadMoreItemView;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.MainThread;
import com.veltenex.media.NearbyCache;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class BTBuddyLookAroundView extends BBBaseCloseActionView {

	ListView listView;
	LookAroundListController adapter;
	BTLoadMoreItemView loadMoreView;
	/**
	 * The fix used for requests; null means none yet, and onHideView clears it so the next refresh
	 * fetches a new one.
	 */
	Location lastLocation;
	RequestId lastRequest;
	/**
	 * Page cursor passed to requestNearby; null asks for the first page, so refresh and
	 * onLocationUpdated reset it before loading.
	 */
	ByteString paginationToken;
	/**
	 * Both bounds are replaced in onViewInit by the cache's saved values and written back through
	 * updateFilter.
	 */
	int minAge = 0;
	int maxAge = 2000;

    private View emptyView;
    private View emptyContentView;
    private View loadingView;
    private ImageView loadingImage;

	/**
	 * ListScrollListener stores the append-data request here under "KEY_REQUEST_ID_APPENDDATA".
	 */
	HashMap<String, RequestId> requestMap = new HashMap<String, RequestId>();
	/**
	 * Reset to false whenever loading restarts from the first page; while it is true, loadMoreData
	 * stops fetching and hides the footer.
	 */
	boolean noMoreUsers = false;
    /**
     * True while a location or page request is in flight; ListScrollListener does not queue a
     * load-more while it is set.
     */
    boolean loading = false;
    private MainThreadSubscriber userInfoListener = new RequestArrivalListener(this);
    private Listener geoListener = new BindDataCallback(this);
    private MainThreadSubscriber networkListener = new NearbyEventListener(this);
    GenderMenuClickListener userListCallback = new GenderMenuClickListener(this);
    FilterSelectListener nearbyCallback = new FilterSelectListener(this);
    private LocationResultListener locationListener = new LocationCallback(this);
    /**
     * Posted as a timeout each time a page is requested, and cancelled in handleLocationError and
     * onDestroy.
     */
    CancelableRunnable refreshTask = new LookAroundTask(this);

	/**
	 * Overwritten in onViewInit from NearbyCache; 257 shows the male title icon, 258 the female
	 * one, and any other value, such as this 259 default, shows none.
	 */
	int gender = 259;
	int defaultGender = 259;

	public BTBuddyLookAroundView(Context context) {
		super(context);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buddy_look_around;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		this.setCaption(ResourceHelper
				.getString(R.string.label_look_around));

		listView = (ListView) findViewById(R.id.user_list);

        emptyView = findViewById(R.id.lookaround_empty_view);
        emptyContentView = emptyView.findViewById(R.id.empty_content);
        loadingView = emptyView.findViewById(R.id.empty_loading);
        loadingImage = (ImageView)loadingView.findViewById(R.id.lookaround_image);

		loadMoreView = new BTLoadMoreItemView(getContext());
		listView.addFooterView(loadMoreView);

		adapter = new LookAroundListController();
		adapter.attach(listView, this);

		setPopUpMenuCallback();


		NearbyCache.getInstance().setEnabled(false);
		gender = NearbyCache.getInstance().getGender();
		switch (gender) {
			case 257:
				m_actionBar.setTitleIcon(R.drawable.male_indicator);
				break;
			case 258:
				m_actionBar.setTitleIcon(R.drawable.female_indicator);
				break;
			default:
				m_actionBar.setTitleIcon(-1);
				break;
		}
		minAge = NearbyCache.getInstance().getAgeMin();
		maxAge = NearbyCache.getInstance().getAgeMax();
		// Writes the loaded gender and age bounds back so the cache's filter matches the title
		// icon.
		NearbyCache.getInstance().updateFilter(gender, minAge, maxAge);
		// The geo listener added here is removed in onDestroy; the user-info subscription is
		// released in onFreeBBNotification.
		AuthEvents.getInstance().locationEvents.getLookAround().addListener(geoListener);
		this.register("user_info_list",this.userInfoListener);

		// When the "invisible" privacy flag is set, an invisible-label icon is added to the title,
		// vertically centred; otherwise any earlier custom title view is removed.
		if(PrivacyPrefs.getInstance()._getBoolean("invisible", false)) {
			final ImageView imageView = new ImageView(getContext());
			imageView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.invisible_label));
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			imageView.setLayoutParams(params);
			m_actionBar.addCustomTitleView(imageView);
		}
		else {
			m_actionBar.removeCustomTitleView();
		}

		listView.setOnScrollListener(new ListScrollListener(this));

	}

    /**
     * Returns adapter.appendData(), or 0 once onDestroy has cleared the adapter; loadMoreData
     * treats any positive value as a reason to skip fetching.
     */
    final int getLoadedCount() {
        return adapter != null ? adapter.appendData() : 0;
    }

    final boolean isLocationStale() {
	    // Stale when there is no fix or it is over 600000 ms (ten minutes) old; for example, a fix
	    // from 11 minutes ago gives 660000 > 600000, so a new location is requested.
	    return (lastLocation == null) || (TimeUtils.getCurrentMillis() - lastLocation.getTime()) > 600000;
    }


    /**
     * Clears loading, hides the footer, and fills the shared empty view's icon, text, background
     * and action button for the given code, then makes it the list's empty view. Before
     * onViewInit, when listView is null, it only clears loading.
     */
    final void showEmptyState(final int error) {
        loading = false;
        if(listView != null) {
            TextView textView = (TextView)emptyView.findViewById(R.id.text_reason);
            Button actionBtn  = (Button)emptyView.findViewById(R.id.btn_action);
            TextView gapText = (TextView)emptyView.findViewById(R.id.text_google_play);
	        loadMoreView.setVisibility(View.GONE);

            switch(error) {
	            // Case 3 sets its own text, then shares the install case's setup, which keeps that
	            // text and the button label.
	            case 3:
		            textView.setText(R.string.label_google_play_service_enable_location);
		            actionBtn.setText(R.string.bt_ok);
		            // falls through to the install state
	            case 1:
	            case 9:
		            textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
		            textView.setText(error == 3 ? R.string.label_google_play_service_enable_location
		                    : R.string.label_google_play_service_install_location);
		            textView.setBackgroundColor(Color.WHITE);

		            // Code 3 keeps the OK label while 1 and 9 get the download label; all three
		            // pass their code to PlayServicesErrorToastListener.
		            actionBtn.setText(error == 3 ? R.string.bt_ok : R.string.bt_download);
		            gapText.setVisibility(View.VISIBLE);
		            actionBtn.setOnClickListener(new PlayServicesErrorToastListener(this,error));
		            break;
		            // Codes 4 and 5 show the login text and pass the code to
		            // PlayServicesAccountClickListener.
		            case 4:
	            case 5:
		            textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
		            textView.setText(R.string.label_google_play_service_login_location);
		            textView.setBackgroundColor(Color.WHITE);
		            gapText.setVisibility(View.VISIBLE);
		            actionBtn.setText(R.string.bt_ok);
		            actionBtn.setOnClickListener(new PlayServicesAccountClickListener(this,error));
		            break;
                case 8:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                    textView.setText(R.string.label_google_play_service_error);
                    textView.setBackgroundColor(Color.WHITE);
                    gapText.setVisibility(View.VISIBLE);
                    actionBtn.setText(R.string.bt_try_again);
                    actionBtn.setOnClickListener(new ReloadClickListener(this));
                    break;

		    // refresh uses 4101 when the "location" privacy preference is off; the button goes to
		    // EnableLocationClickListener rather than to location settings.
		    case 4101:
			    textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
			    textView.setText(R.string.label_turn_on_location_tips);
			    textView.setBackgroundColor(Color.WHITE);
			    gapText.setVisibility(View.GONE);
			    actionBtn.setText(R.string.bt_turn_on);
			    actionBtn.setOnClickListener(new EnableLocationClickListener(this));
			    break;
	            // 1201 shows the no-users result on a transparent background, with a retry that
	            // calls refresh.
	            case 1201:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.lookaround_noresult), null, null);
                textView.setText(R.string.label_look_around_no_user);
		            textView.setBackgroundColor(Color.TRANSPARENT);
		            gapText.setVisibility(View.GONE);
                actionBtn.setText(R.string.bt_try_again);
                actionBtn.setOnClickListener(new RetryClickListener(this));
                break;

	            case 7:
            // requestLocation uses 4098 when there is no connection, and loadNearbyUsers uses it
            // when the cache refuses the request.
            case 4098:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.lookaround_noresult), null, null);
                textView.setText(R.string.text_please_check_network_connection);
		            textView.setBackgroundColor(Color.TRANSPARENT);
		            gapText.setVisibility(View.GONE);
                actionBtn.setText(R.string.bt_try_again);
                actionBtn.setOnClickListener(new RefreshButtonListener(this));
                break;

                // Codes 4099 and 4100 show a hint text from TextUtil and route the button to
                // LocationSettingsClickListener.
                case 4099:
                case 4100:
                // if location provider is off, let users turn on the location
                textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                textView.setText(TextUtil.getLocationHint());
		            textView.setBackgroundColor(Color.WHITE);
		            gapText.setVisibility(View.GONE);
                actionBtn.setText(R.string.bt_turn_on);
                actionBtn.setOnClickListener(new LocationSettingsClickListener(this));
                break;

               // refresh uses 4102 when location is off but supported on the device.
               case 4102:
                   textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
	               textView.setText(R.string.label_turn_on_location_tips);
		            textView.setBackgroundColor(Color.WHITE);
		            gapText.setVisibility(View.GONE);
	               actionBtn.setText(R.string.bt_turn_on);
	               actionBtn.setOnClickListener(new LocationSettingsButtonListener(this));
	               break;

	            default:
                // Any other code, including 4097 from refresh when location is not supported,
                // shows the unable-to-get-location text with a retry button.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                textView.setText(R.string.label_unable_get_location);
		            textView.setBackgroundColor(Color.WHITE);
		            gapText.setVisibility(View.GONE);
                actionBtn.setText(R.string.bt_try_again);
                actionBtn.setOnClickListener(new RefreshClickListener(this));
            }

            // Set last so the list shows the filled panel while it has no rows.
            listView.setEmptyView(emptyView);
        }
    }

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		this.unregister("user_info_list",this.userInfoListener);
	}
	
	@Override
	public void onDestroy() {
		// Clearing the adapter makes getCount and getLoadedCount return 0, and cancelling
		// refreshTask keeps a pending timeout from running after teardown; both location listeners
		// are then detached.
		super.onDestroy();
		adapter = null;
		MainThread.getInstance().cancel(refreshTask);
		AuthEvents.getInstance().locationEvents.getLookAround().removeListener(geoListener);
        DeviceLocator.getInstance().removeListener(locationListener);
	}

	public void setPopUpMenuCallback() {
		_addActionButton(new FilterMenuAction(this));
	}

	public int getCount() {
		return adapter == null ? 0 : adapter.getItemCount();
	}

	@Override
	public void onShowView() {
		super.onShowView();
		// Network-unavailable events are subscribed only while the view is visible, paired with
		// the unregister in onHideView; an empty list starts a refresh each time the view is
		// shown.
		this.register("core_on_network_unavailable", this.networkListener, BusType.NETWORK_BUS);
		if(adapter.getItemCount() == 0) {
			refresh();
		}
	}

	@Override
	public void onHideView() {
		this.unregister("core_on_network_unavailable", this.networkListener, BusType.NETWORK_BUS);
		super.onHideView();
		// Clearing the fix makes isLocationStale true, so the next refresh requests a new
		// location; the location listener is dropped so no result arrives while hidden.
		this.lastLocation = null;
        DeviceLocator.getInstance().removeListener(locationListener);
	}



	@Override
	public void _displayOp(String content, boolean blockTouch) {
		// With rows present the base overlay is used; with none, the empty view shows a loading
		// image that slides 10 dp left and right, 600 ms per sweep, reversing without end. At a
		// density of 2 that is -20 to 20 px.
		if (adapter.getItemCount() > 0) {
			super._displayOp(content, blockTouch);
		} else {
			emptyContentView.setVisibility(View.GONE);
            DisplayUtil.getInstance();
            int distance = DisplayUtil.dpToPx(10);
            TranslateAnimation animation = new TranslateAnimation(-distance, distance, 0f ,0f);
            animation.setDuration(600);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            loadingView.setVisibility(View.VISIBLE);
            if(listView != null) {
                listView.setEmptyView(emptyView);
            }
            loadingImage.startAnimation(animation);
        }
	}

	@Override
	public void _hideOp() {
		// Mirrors _displayOp: with no rows it hides the loading image, restores the empty content,
		// hides the empty view and detaches it until showEmptyState or _displayOp sets it again.
		if (adapter.getItemCount() > 0) {
			super._hideOp();
		} else {
            loadingView.setVisibility(View.GONE);
            emptyContentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if(listView != null) {
                listView.setEmptyView(null);
            }
		}
	}

    final void handleLocationError(final int error) {
        // Hides progress, shows the panel for the code, and cancels any pending timeout so
        // refreshTask does not run after the failure.
        _hideOp();
        showEmptyState(error);
        if (refreshTask != null) {
            MainThread.getInstance().cancel(refreshTask);
        }
    }

    final void requestLocation() {
        // Without a connection it goes straight to the 4098 state; otherwise it turns passive mode
        // off and forces a refresh before asking for a fix, which arrives at locationListener.
        if (NetworkUtils.isConnected()) {
            _displayOp("", true);
            loading = true;
            DeviceLocator.getInstance().setPassiveMode(false);
            DeviceLocator.getInstance().setForceRefresh(true);
            DeviceLocator.getInstance().requestLocation(locationListener);
        }
        else {
            showEmptyState(4098);
        }
    }

    public final void refresh() {
        DeviceLocator.getInstance();
        // Checks run in order: location services on, then the "location" privacy flag (default
        // true, else 4101); with services off, 4102 if location is supported, otherwise 4097.
        if (DeviceLocator.isLocationEnabled()) {
            if(PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                if (this.listView != null) {
                    // Detaching and hiding the empty view keeps an old error panel from showing
                    // while the new load runs.
                    this.listView.setEmptyView((View) null);
                }
                emptyView.setVisibility(View.GONE);
                // A fresh fix restarts paging from the first page directly; a stale one requests a
                // location first.
                if(isLocationStale()) {

                    requestLocation();
                }
                else {
                    paginationToken = null;
                    noMoreUsers = false;
                    loadNearbyUsers();
                }
            }
            else {
                handleLocationError(4101);
            }
        }
        else {
            DeviceLocator.getInstance();
            if (DeviceLocator.isLocationSupported()) {
                handleLocationError(4102);
            }
            else {
                handleLocationError(4097);
            }
        }
    }

    final void loadNearbyUsers() {
        // Needs lastLocation to be non-null. If the cache accepts the request, the overlay is
        // shown and refreshTask is posted after 15000 ms on a fast connection or 10000 ms
        // otherwise; a refused request shows the 4098 state.
        if (NearbyCache.getInstance().requestNearby(new GeoPoint((float) lastLocation.getLatitude(), (float) lastLocation.getLongitude()), paginationToken)) {
            _displayOp("", true);
            loading = true;
            MainThread.getInstance().postDelayed(refreshTask, NetworkUtils.isFastConnection(getContext()) ? 15000 : 10000);
        }
        else {
            handleLocationError(4098);
            loading = false;
        }
    }

    final List<Integer> getInvalidUserIdList() {
        List<Integer> array = new ArrayList<Integer>();
        // Asks the cache for nearby users based on adapter.getTotalCount() and keeps the ids whose
        // info version is unset, so ListScrollListener can fetch their info before paging further;
        // the result is an empty list, not null, when there are none.
        Collection<BBUserGeoInfo> values = NearbyCache.getInstance().getNearbyUsers(adapter.getTotalCount(), true);
        if (values != null) {
            for(BBUserGeoInfo value : values) {
                int userid = value.getUserId();
                if (UserInfoManager.getInstance().isVersionUnset(userid)) {
                    array.add(userid);
                }
            }
        }

        return array;
    }

    // stores the new location and reloads nearby users from the first page
    void onLocationUpdated(Location location) {
        lastLocation = location;
        // The cache location is updated only while the adapter exists, yet paging restarts either
        // way.
        if (adapter != null) {
            NearbyCache.getInstance().setLocation(location);
        }
        paginationToken = null;
        noMoreUsers = false;
        loadNearbyUsers();
    }

    void requestUserInfo(List<Integer> userIds, RequestId requestId) {
        UserInfoManager.getInstance().sendUserInfoRequest(requestId, userIds);
    }

    // shows pending rows if any, otherwise fetches the next page unless all users are loaded
    void loadMoreData() {
        AppLog.debug("modifying lookaround host!!!! loading more data");
        // For example, 3 loaded rows show the footer without a fetch; 0 rows with noMoreUsers hide
        // it; 0 rows otherwise fetch, getting a new fix first if the stored one is stale.
        if (getLoadedCount() > 0) {
            loading = false;
            loadMoreView.setVisibility(View.VISIBLE);
        }
        else if (noMoreUsers) {
            loading = false;
            loadMoreView.setVisibility(View.GONE);
        }
        else {
            loadMoreView.setVisibility(View.VISIBLE);
            if (isLocationStale()) {
                requestLocation();
            }
            else {
                loadNearbyUsers();
            }
        }
    }

    void reloadList() {
        // Clears the rows now and posts DelayedReloadTask 500 ms later; after onDestroy the
        // adapter is null and nothing happens.
        if (adapter != null) {
            adapter.clearData();
            MainThread.getInstance().postDelayed(new DelayedReloadTask(this), 500);
        }
    }
}
