/*
 * A tab that lists clubs near the device. On each show it clears the list, takes the last known
 * location or asks for one, and then requests clubs for that point in pages of mBatch, starting at
 * mStart. Pages arrive through the FIND_CLUB_INFO bus event and are appended to BTLookAroundList,
 * which the adapter shows fully expanded. An empty result switches to an empty view that links to
 * the local club list. mTimer guards both the location lookup and each query. The loading
 * overlay's on/off state is kept in the shared static array BTClubLookAroundTabView.mShowLoading
 * so that onTabShow can restore it.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.logic.ClubController;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList.OnLoadMoreListener;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.LocationProvider;
import com.zalsabex.locationservice.location.LocationListener;
import com.veltenex.util.Logger;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.exception.LocationException;
import com.veltenex.permission.MessageUtils;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import org.json.JSONArray;

public class BTClubNearbyTabView extends GBaseTabContentView implements
		OnLoadMoreListener {
	/**
	 * This tab's slot in the shared mShowLoading array.
	 */
	private static final int TAB_INDEX = 1;
	BTClubLoadMoreExpandableList mListView;
	BTClubNearbyTabAdapter mAdapter;
	Location mLocation;
	BTLookAroundList mLookAroundList;

	/**
	 * The paging start is 1-based and advances by mBatch on each load-more, giving 1, 101, 201 and
	 * so on.
	 */
	private int mStart = 1;
	private int mBatch = 100;

	public BTClubNearbyTabView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.bt_club_look_around_layout, this);
		mListView = (BTClubLoadMoreExpandableList) findViewById(R.id.look_around_list);
		mAdapter = new BTClubNearbyTabAdapter(context);
		mLookAroundList = new BTLookAroundList(false);
		mAdapter.setList(mLookAroundList);
		mListView.setAdapter(mAdapter);
		mListView.setOnLoadMoreListener(this);
		// Shows the overlay when there is nothing to display yet, and otherwise renders the list
		// at once.
		if (mLookAroundList.isEmpty()) {
			displayOp();
		} else {
			updateUI();
		}
		registerEvents();
	}

	/**
	 * Any fix cancels the timeout. A null fix makes no request and leaves the overlay as it was.
	 */
	private LocationListener mLocationCallback = new LocationListener() {

		@Override
		public void onGetNiceLocation(Location loc) {
			mTimer.cancel();
			if (loc != null) {
				mLocation = loc;
				makeRequest();
			}
		}

		@Override
		public void onError(int arg0) {
			// could not get location info? Lets not search then..
			mTimer.cancel();
			hideOp();
			ToastHelper.show(R.string.hud_location_internal_error);
		}
	};

	@Override
	public void onTabShow() {
		super.onTabShow();
		// refreshLocation runs first, and then the overlay is brought in line with the shared
		// flag. If location access throws, the exception is logged and the permission prompt is
		// shown, and the overlay is left untouched.
		try {
			refreshLocation();
			if (BTClubLookAroundTabView.mShowLoading[TAB_INDEX]) {
				displayOp();
			} else {
				hideOp();
			}
		} catch (LocationException e) {
			Logger.logException(e);
			MessageUtils.show((Activity) getContext(),
					MessageUtils.PERMISSION_LOCATION);
		}
	}

	/**
	 * The shared flag changes only when the activity's tab view is found. The cast assumes the
	 * host is a BTClubBaseActivity, and any other host throws ClassCastException.
	 */
	final void displayOp() {
		BTClubBaseActivity context = (BTClubBaseActivity) getContext();
		if (context != null) {
			BBBaseCloseActionView tabs = (BBBaseCloseActionView) context
					.findViewById(R.id.tab_view);
			if (tabs != null) {
				tabs._displayOp("", true);
				BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;
			}
		}
	}

	final void hideOp() {
		BTClubBaseActivity context = (BTClubBaseActivity) getContext();
		if (context != null) {
			BBBaseCloseActionView tabs = (BBBaseCloseActionView) context
					.findViewById(R.id.tab_view);
			if (tabs != null) {
				tabs._hideOp();
				BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
			}
		}
	}

	/**
	 * Resets the paging and replaces the list so that old results disappear before new ones
	 * arrive. With no cached location it asks for one and starts the timeout; with a cached
	 * location it queries straight away.
	 */
	final void refreshLocation() throws LocationException {
		mStart = 1;
		mLookAroundList = new BTLookAroundList(false);
		mAdapter.setList(mLookAroundList);
		mAdapter.notifyDataSetChanged();
		mLocation = LocationProvider.getInstance().getLastLocation();
		if (mLocation == null) {
			//not cur location
			LocationProvider.getInstance().requestLocation(mLocationCallback);
			mTimer.start();
		} else {
			// current location available , make query
			makeRequest();
			mListView.expandAll();
		}

	}

	/**
	 * The list shows this view only when its adapter has no rows, and its create button opens the
	 * local club list screen.
	 */
	final void setEmptyView() {
		// has loaded and no data available , show empty view
		View emptyView = findViewById(R.id.lookaround_empty_view);
		ViewHelper.setOnClickListener(emptyView, R.id.club_create_new,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						ClubController.getInstance().gotoLocalClubListScreen();
					}
				});
		mListView.setEmptyView(emptyView);
	}

	/**
	 * All of these subscriptions go through the host activity's bus. The join-request and
	 * member-accepted events share one subscriber that only redraws the list. The deny and
	 * never-ask events share lbsDeny.
	 */
	private void registerEvents() {
		((BTClubBaseActivity) getContext()).register("FIND_CLUB_INFO",
				mClubFoundInLocation);
		((BTClubBaseActivity) getContext()).register("CLUB_JOIN_REQUEST_DONE",
				mNetworkEventSubscriber);
		((BTClubBaseActivity) getContext()).register("MEMBER_ACCEPTED",
				mNetworkEventSubscriber);
		((BTClubBaseActivity) getContext()).register(
				"PERMISSION_LOCATION_GRANTED", lbsGranted);
		((BTClubBaseActivity) getContext()).register(
				"PERMISSION_LOCATION_DENY", lbsDeny);
		((BTClubBaseActivity) getContext()).register(
				"PERMISSION_LOCATION_NEVER", lbsDeny);
	}
	
	EventSubscriber lbsDeny = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			mTimer.cancel();
			hideOp();
			setEmptyView();
		}
	};

	/**
	 * Repeats the onTabShow flow once permission is granted.
	 */
	EventSubscriber lbsGranted = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			try {
				refreshLocation();
				if (BTClubLookAroundTabView.mShowLoading[TAB_INDEX]) {
					displayOp();
				} else {
					hideOp();
				}
			} catch (LocationException e) {
				Logger.logException(e);
				MessageUtils.show((Activity) getContext(),
						MessageUtils.PERMISSION_LOCATION);
			}
		}
	};

	private EventSubscriber mClubFoundInLocation = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent result) {
			mTimer.cancel();
			// Each page is appended to the list. The emptiness check that follows counts the
			// nearby locations across all pages loaded so far, not just this one.
			mLookAroundList.append((JSONArray) result.data);
			if (mLookAroundList.getNearbyLocations().size() <= 0) {
				mListView.hideLoading();
				hideOp();
				setEmptyView();
			} else {
				mAdapter.setList(mLookAroundList);
				mListView.hideLoading();
				updateUI();
			}
		}
	};

	final void updateUI() {
		mAdapter.notifyDataSetChanged();
		mListView.expandAll();
		// hideOp is posted instead of called, so it runs on a later turn of the loop after
		// notifyDataSetChanged and expandAll return.
		LoopHandler.getInstance().post(new Runnable() {

			@Override
			public void run() {
				hideOp();
			}
		});
	}

	final void makeRequest() {
		if (mLocation != null) {
			// Every request restarts the timeout. Without a location nothing is sent.
			ClubFindPartitionRequest request = new ClubFindPartitionRequest("",
					mLocation.getLatitude(), mLocation.getLongitude(), mStart, mBatch, false);
			RequestManager.getInstance().startRequest(request);
			mTimer.start();
		}
	}

	@Override
	public void onLoadMore(int visibleCount) {
		// Fewer visible rows than one batch means the last page was short, so the request stops
		// there: 60 stops, while 100 moves the start from 1 to 101 and requests again.
		if (visibleCount < mBatch) {
			mListView.hideLoading();
		} else {
			// make request
			mStart += mBatch;
			makeRequest();
		}
	}

	// timeout for the location lookup and the club query
	SubmitTimer mTimer = new SubmitTimer(30000,
			new Runnable() {

				@Override
				public void run() {
					// On timeout it shows whatever has loaded so far, clears both loading
					// indicators and reports a network error.
					mAdapter.notifyDataSetChanged();
					mListView.expandAll();
					mListView.hideLoading();
					hideOp();
					ToastHelper.show(R.string.hud_error_network);
				}
			});

	/**
	 * Redraws the rows after a join or an acceptance so that the badges are refreshed.
	 */
	private EventSubscriber mNetworkEventSubscriber = new EventSubscriber() {
		public void onEvent(BusEvent result) {
			mAdapter.notifyDataSetChanged();
			if (mListView != null) {
				mListView.expandAll();
			}
		}
	};
}
