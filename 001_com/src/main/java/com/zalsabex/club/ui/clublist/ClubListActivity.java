/*
 * Searches clubs by keyword and shows the result. showClubList starts the activity with the
 * keyword extra. On UI build it registers subscribers, reads the last known location and sends a
 * ClubSearchRequest, with coordinates when a location exists, then starts a timeout timer and a
 * wait overlay. A search event makes SearchResultSubscriber cancel the timer and later call
 * updateUI, which shows a BTClubListView or toasts "not found" and finishes. If the timer fires
 * first, SearchTimeoutTask ends the activity; a location-permission grant reruns the lookup and
 * search, and a denial finishes.
 */
package com.zalsabex.club.ui.clublist;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubSearchRequest;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Logger;
import com.veltenex.util.Mapper;
import com.veltenex.util.ResourceUtil;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.exception.LocationException;
import com.veltenex.q.MessageUtils;

import java.util.List;

public class ClubListActivity extends BTClubBaseActivity {
	private String mKeyword;
	private Location mLocation;
	private EventSubscriber onSearchResult = new SearchResultSubscriber(this);
	EventSubscriber lbsGranted = new LbsGrantedSubscriber(this);
	EventSubscriber lbsDeny = new LbsDenySubscriber(this);
	/**
	 * Started with each search and cancelled when a result event arrives or the activity is
	 * destroyed.
	 */
	SubmitTimer mTimer = new SubmitTimer(10000, new SearchTimeoutTask(this));
	
	public static final String KEYWORD = "KEYWORD";
	public static void showClubList(Context context, String keyword) {
		Intent intent = new Intent(context, ClubListActivity.class);
		intent.putExtra(KEYWORD, keyword);
		context.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		Intent i = getIntent();
		String keyword = i.getStringExtra(KEYWORD);
		searchKeyword(keyword);
	}
	
	private void searchKeyword(String keyword) {
		mKeyword = keyword;
		
		registerEvents();

		// On LocationException the error is logged and a message is shown, but no request is sent
		// and no timer is started.
		try {
			refreshLocation();
		} catch (LocationException e) {
			Logger.log((Exception)e);
			MessageUtils.show(this, MessageUtils.LOCATION_UNAVAILABLE);
		}
	}

	/**
	 * Package-visible so that LbsGrantedSubscriber can rerun the lookup and search after
	 * permission is granted.
	 */
	final void refreshLocation() throws LocationException {
		LocationProvider manager = LocationProvider.getInstance();
		mLocation = manager.getLastLocation();
		performSearch();
	}

	public void performSearch() {
		ClubSearchRequest request = null;

		// With no last known location the request carries only the keyword.
		if (mLocation == null) {
			request = new ClubSearchRequest(mKeyword);
		} else {
			request = new ClubSearchRequest(mKeyword, mLocation.getLatitude(), mLocation.getLongitude());
		}

		request.start();
		mTimer.start();

		_displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
	}

	final void updateUI(BusEvent event) {
		_hideOp();

		// A missing event, a missing payload or a payload that is not a List counts as no result
		// and closes the activity, and so does an empty list.
		if (event == null || event.data == null || !(event.data instanceof List)) {
			ToastHelper.showMessage(ResourceUtil.getString(R.string.hud_club_not_found));
			finish();
		} else {
			List data = (List)event.data;
			if (data.size() == 0) {
				ToastHelper.showMessage(ResourceUtil.getString(R.string.hud_club_not_found));
				finish();
			} else {
				// Each element must be a DBFindClubInfo; only its club id is carried into the new
				// BTClubInfo.
				List<BTClubInfo> list = CollectionUtils.map(data, new Mapper<BTClubInfo, DBFindClubInfo>() {
					@Override
					public BTClubInfo map(DBFindClubInfo element) {
						return new BTClubInfo(element.getClubId());
					}
				});
				setContentView(new BTClubListView(this, list));
			}
		}
	}

	private void registerEvents() {
		// Both the hit and the no-hit events go to the same subscriber, and updateUI tells them
		// apart by the payload.
		register("USER_CLUBS_SEARCH", onSearchResult);
		register("USER_CLUBS_SEARCH_NONE", onSearchResult);
		EventBus2.getInstance().register("PERMISSION_LOCATION_GRANTED", lbsGranted);
		EventBus2.getInstance().register("PERMISSION_LOCATION_DENY", lbsDeny);
	}

	@Override
	protected void onPermissionCancelled() {
		super.onPermissionCancelled();
		finish();
	}

	@Override
	protected void onPermissionConfirmed() {
		super.onPermissionConfirmed();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		mTimer.cancel();
		EventBus2.getInstance().unregister("PERMISSION_LOCATION_GRANTED", lbsGranted);
		EventBus2.getInstance().unregister("PERMISSION_LOCATION_DENY", lbsDeny);
	}
	
}
