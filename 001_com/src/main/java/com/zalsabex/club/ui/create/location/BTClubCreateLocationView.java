/*
 * Screen for choosing a club location. It gets the current location, either directly from
 * LocationProvider or through a listener registered now or after a permission grant, and sends a
 * QueryPoiRequest for nearby POIs. The matching EventPOINetworkInfo fills the list with one row
 * per POI plus a trailing create-new-location row. A map, either Google Maps or a local web page
 * centered through JavaScript, and a reverse-geocoded address label show where the user is.
 * Picking a POI, or typing a name for a new one, returns its fields to the calling activity
 * through a RESULT_OK intent. mLocation, the two location lists, mNetworkRequest and mTimer are
 * shared across all of these callbacks.
 */
package com.zalsabex.club.ui.create.location;

import PBData.bee_club_db.Poi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.logic.processor.QueryPoiProcessor.EventPOINetworkInfo;
import com.zalsabex.club.network.QueryPoiRequest;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.LocationListener;
import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.model.RequestId;
import com.veltenex.d.CompatUtils;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.h.ItemFilter;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.exception.LocationException;
import com.veltenex.q.MessageUtils;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.control.BTNavBarView;
import com.veltenex.ui.control.QueryChangedListener;
import com.veltenex.ui.control.SearchModeChangeListener;
import com.ixtefen.android.widget.BTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BTClubCreateLocationView extends BBBaseActionFragmentView implements QueryChangedListener, SearchModeChangeListener {

	/**
	 * Extra keys under which goBack puts the chosen Poi's name, id, latitude and longitude in the
	 * result intent.
	 */
	public static final String POI_NAME = "POI_NAME";
	public static final String POI_ID = "POI_ID";
	public static final String POI_LATITUDE = "POI_LATITUDE";
	public static final String POI_LONGITUDE = "POI_LONGITUDE";
	private BTextView mCurrentLocation;

	List<Poi> mPoiList;
	private SupportMapFragment fragment;
	GoogleMap mMap;
	/**
	 * Current location, null until the provider or the listener supplies one; makeRequest and
	 * updateUI read its coordinates without a null check, so they run only after it is set.
	 */
	Location mLocation;
	WebView mapWebView;
	/**
	 * JavaScript URL that centers the web map, rebuilt whenever a location is known, and replayed
	 * by onPageFinished once the page has loaded.
	 */
	String centerURL;

	/**
	 * Rows the adapter shows; filtering and cancelling the search replace this reference rather
	 * than editing the list in place.
	 */
	List<LocationData> mLocationList;
	/**
	 * Snapshot of the full row list taken in updateUI, used as the source for filtering and
	 * restored when the search is cancelled.
	 */
	private List<LocationData> mBackupList = new ArrayList<LocationData>();

	/**
	 * For latitude 12.5 and longitude -3.25 this gives
	 * "javascript:centerAt(12.5000000,-3.2500000)"; Locale.ENGLISH keeps the decimal separator a
	 * dot whatever the device locale is.
	 */
	private final String MAP_CENTER_JS_TEMPLATE = "javascript:centerAt(%1$.7f,%2$.7f)";
	/**
	 * Set once the local map page has finished loading, so that later centering can call the
	 * script directly instead of reloading the page.
	 */
	boolean isWebViewLoaded = false;
	public static final int MAX_LOCATION_NAME_LENGTH = 16;


	LocationListener mLocationCallback = new LocationListener() {

		@Override
		public void onGetNiceLocation(Location location) {
			// The op and timer started while waiting for a location are ended here, whether or not
			// a location arrived.
			_hideOp();
			mLocation = location;
			mTimer.cancel();
			if (mLocation != null) {
				makeRequest();
				if (mapWebView != null) {
					centerURL = String.format(Locale.ENGLISH, MAP_CENTER_JS_TEMPLATE,
							mLocation.getLatitude(), mLocation.getLongitude());
					// If the page is already loaded, the script runs now; otherwise the page is
					// loaded first, and onPageFinished runs centerURL.
					mapWebView.loadUrl(isWebViewLoaded ? centerURL : "file:///android_asset/location.html");
				}
			}
		}

		@Override
		public void onError(int errCode) {
			_hideOp();
			mTimer.cancel();
			ToastHelper.show(R.string.hud_location_internal_error);
		}
	};
	
	/**
	 * After the user grants location permission, this repeats the wait-for-location path of
	 * onViewInit.
	 */
	EventSubscriber lbsGranted = new EventSubscriber() {
		
		@Override
		public void onEvent(BusEvent event) {
			try {
				LocationProvider.getInstance().addLocationListener(mLocationCallback);
				_displayOp("", false);
				mTimer.start();
			} catch (LocationException ex) {
				Logger.log(ex);
			}
		}
	};

	EventSubscriber lbsDeny = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			getActivity().finish();
		}
	};

	/**
	 * Id of the latest POI request; responses carrying any other id are ignored.
	 */
	RequestId mNetworkRequest;

	private EventSubscriber mOnPoiLoad = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			if (event instanceof EventPOINetworkInfo) {
				EventPOINetworkInfo poiResponse = (EventPOINetworkInfo) event;
				// Only the response to the current request rebuilds the list; for example, 3 POIs
				// give 4 rows, with the create row last.
				if (poiResponse.mRequestId.equals(mNetworkRequest)) {
					mTimer.cancel();
					_hideOp();
					mPoiList = poiResponse.pois;
					mLocationList.clear();
					for (final Poi poi : mPoiList) {
						mLocationList.add(new LocationData(poi.name, LocationData.LOCATION_NORMAL, poi));
					}
					mLocationList.add(new LocationData("+" + ResourceUtil.getString(R.string.label_club_create_new_location),
							LocationData.LOCATION_CREATE, null));
					mAdapter.notifyDataSetChanged();
					// updateUI runs after the rows are rebuilt so that its backup snapshot
					// includes them.
					updateUI();
				}
			}
		}
	};

	/**
	 * Cancelled when a location, a location error or the matching POI response arrives; otherwise,
	 * when it fires, it hides the op and shows a network error toast.
	 */
	SubmitTimer mTimer = new SubmitTimer(10000, new Runnable() {

		@Override
		public void run() {
			_hideOp();
			ToastHelper.show(R.string.hud_error_network);
		}
	});

	public BTClubCreateLocationView(Context context) {
		super(context);
		onViewInit();
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_club_create_location_layout;
	}

	/**
	 * Obtains the location first: without a current fix it waits on the listener, and if the
	 * provider throws it asks for permission, with the lbs subscribers continuing later. The
	 * action bar, the map and the list are then set up in every case.
	 */
	@Override
	public void onViewInit() {
		super.onViewInit();
		try {
			mLocation = LocationProvider.getInstance().getCurrentLocation();
			if (mLocation == null) {
				LocationProvider.getInstance().addLocationListener(mLocationCallback);
				_displayOp("", false);
				mTimer.start();
			} else {
				centerURL = String.format(Locale.ENGLISH, MAP_CENTER_JS_TEMPLATE,
						mLocation.getLatitude(), mLocation.getLongitude());
				// The request is sent now, but mLocationList is only created at the end of this
				// method; the rows are filled later, when the response event arrives.
				makeRequest();
			}
		} catch (LocationException e) {
			Logger.log(e);
			Activity activity = (Activity) getContext();
			String permissionLabel = MessageUtils.LOCATION_PERMISSION_LABEL;
			MessageUtils.requestPermission(activity, MessageUtils.LOCATION_PERMISSION);
		}
		m_actionBar.setTitle(ResourceUtil.getString(R.string.label_choose_location));
		m_actionBar.enableSearch();
		m_actionBar.setQueryChangedListener(this);
		m_actionBar.setSearchModeChangeListener((SearchModeChangeListener) this);
		m_actionBar.requestLayout();

		m_actionBar.setHomeAction(new BTNavBarView.BaseBarAction(ResourceUtil.getString(R.string.label_back)) {
			@Override
			public void performAction(View view) {
				super.performAction(view);

				finishActivity();
			}
		});

		// The map area takes a third of the screen height; for example, 1920 px gives 640 px.
		int height = com.veltenex.h.ResourceUtil.getScreenHeight() / 3;

		fragment = (SupportMapFragment) getActivity().getSupportFragmentManager()
				.findFragmentById(R.id.club_fragment_mapView);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

		if (CompatUtils.isGoogleMapAvailable()) {
			fragment.getView().setLayoutParams(params);
			fragment.getMapAsync(new OnMapReadyCallback() {
				public void onMapReady(GoogleMap googleMap) {
					if (googleMap != null) {
						mMap = googleMap;
						// The native map is display only; updateUI positions its camera, marker
						// and circle.
						mMap.getUiSettings().setAllGesturesEnabled(false);
						mMap.getUiSettings().setMyLocationButtonEnabled(false);
						mMap.getUiSettings().setZoomControlsEnabled(false);
					}
				}
			});
		} else {
			// Without the native map, show a local web page and center it through JavaScript
			fragment.getView().setVisibility(View.GONE);
			// Fallback for when Google Maps is unavailable: this WebView takes the same height,
			// and location.html is centered through centerURL.
			mapWebView = (WebView) findViewById(R.id.club_fake_mapView);
			mapWebView.setLayoutParams(params);
			mapWebView.setVisibility(View.VISIBLE);
			mapWebView.getSettings().setJavaScriptEnabled(true);
			mapWebView.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					isWebViewLoaded = true;
					if (mapWebView != null && !TextUtils.isEmpty(centerURL)) {
						mapWebView.loadUrl(centerURL);
					}
				}
			});
			mapWebView.loadUrl("file:///android_asset/location.html");
		}

		mCurrentLocation = (BTextView) findViewById(R.id.text_current_location);

		ListView listView = (ListView) findViewById(R.id.list_address_result);
		// The adapter reads mLocationList on every call, so the list only has to exist before the
		// list view first asks for rows.
		mAdapter = new BTClubLocationListAdapter();
		mLocationList = new ArrayList<LocationData>();
		listView.setAdapter(mAdapter);
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// The three subscriptions are paired with the unregister calls in onFreeBBNotification.
		EventBus2.getInstance().register("POI_INFO_LOAD", mOnPoiLoad);
		EventBus2.getInstance().register("PERMISSION_LOCATION_GRANTED", lbsGranted);
		EventBus2.getInstance().register("PERMISSION_LOCATION_DENY", lbsDeny);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		EventBus2.getInstance().unregister("POI_INFO_LOAD", mOnPoiLoad);
		EventBus2.getInstance().unregister("PERMISSION_LOCATION_GRANTED", lbsGranted);
		EventBus2.getInstance().unregister("PERMISSION_LOCATION_DENY", lbsDeny);
	}

	/**
	 * Requires a non-null mLocation. The request id is stored before start() so that mOnPoiLoad
	 * can recognise the response.
	 */
	final void makeRequest() {
		QueryPoiRequest request = new QueryPoiRequest(mLocation.getLatitude(), mLocation.getLongitude());
		mNetworkRequest = request.getId();
		request.start();
		_displayOp("", false);
		mTimer.start();
	}

	final void updateUI() {
		// Copies the just-built rows, create row included, so that filtering and cancelling work
		// from the full list.
		mBackupList = new ArrayList<LocationData>(mLocationList);
		LatLng latlng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
		if (mMap != null) {
			// Zoom level 16 on the current position, with a marker and a 100 m circle filled with
			// 0x20ff0000, which is red at a low alpha of 0x20.
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));

			mMap.addMarker(new MarkerOptions()
					.position(latlng)
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.location_indicator)));

			mMap.addCircle(new CircleOptions().center(latlng)
					.radius(100)
					.fillColor(0x20ff0000)
					.strokeColor(Color.TRANSPARENT)
					.strokeWidth(2f));
		}

		final Geocoder geoCoder = new Geocoder(getContext());
		final double latitude = mLocation.getLatitude();
		final double longitude = mLocation.getLongitude();
		// Geocoder lookup runs on a separate thread, and the result is posted back to the label,
		// because views must be updated on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// "NULL" serves both as the not-yet-set marker and as the text shown when no
				// address is found or the lookup throws.
				String address = "NULL";
				try {
					List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
					if (addresses != null && addresses.size() > 0) {
						for (Address addressFound : addresses) {
							// Joins every line of the single returned address with spaces; for
							// example, lines "12 Main St" and "Springfield" become "12 Main St
							// Springfield".
							for (int i = 0; i <= addressFound.getMaxAddressLineIndex(); i++)
								if (address.equals("NULL")) {
									address = addressFound.getAddressLine(i);
								} else {
									address = address + " " + addressFound.getAddressLine(i);
								}
						}
					}
				} catch (IOException e) {
					Logger.log(e);
				}
				final String result = address;
				mCurrentLocation.post(new Runnable() {
					@Override
					public void run() {
						mCurrentLocation.setText(result);
					}
				});
			}
		}).start();
	}

	@Override
	public void onQueryTextChange(final String newQuery) {
		mLocationList = CollectionUtils.filter(mBackupList, new ItemFilter<LocationData>() {
			@Override
			public boolean shouldInclude(final LocationData data) {
				return data.name.toLowerCase().contains(newQuery.toLowerCase());
			}
		});
		if (mLocationList.size() == 0) {
			mLocationList.add(new LocationData(ResourceUtil.getString(R.string.label_no_result_found),
					LocationData.LOCATION_NO_RESULT, null));
		}

		mLocationList.add(new LocationData("+" + ResourceUtil.getString(R.string.label_club_create_new_location),
				LocationData.LOCATION_CREATE, null));

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onQueryCancelled() {
		// Restores the snapshot itself rather than a copy, so both fields refer to the same list
		// until the next filter or updateUI.
		mLocationList = mBackupList;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * One list row: type selects the click behaviour in getView, and poiData is set only for
	 * LOCATION_NORMAL rows.
	 */
	class LocationData {
		String name;
		Poi poiData;
		int type;
		static final int LOCATION_NORMAL = 0;
		static final int LOCATION_NO_RESULT = 1;
		static final int LOCATION_CREATE = 2;

		public LocationData(String name, int type, Poi poiData) {
			this.name = name;
			this.type = type;
			this.poiData = poiData;
		}
	}

	BTClubLocationListAdapter mAdapter;

	@Override
	public void onSearchModeChange(int mode) {
		// Mode 0 shows the map fragment and mode 1 hides it; any other mode leaves it unchanged.
		switch (mode) {
			case 0: {
				fragment.getView().setVisibility(View.VISIBLE);
				break;
			}
			case 1: {
				fragment.getView().setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Sends the Poi's fields back to the calling activity with RESULT_OK and closes this screen;
	 * both list taps and the create popup end here.
	 */
	public void goBack(Poi poi) {
		Intent intent = new Intent();
		intent.putExtra(POI_NAME, poi.name);
		intent.putExtra(POI_ID, poi.poiid);
		intent.putExtra(POI_LATITUDE, poi.latitude);
		intent.putExtra(POI_LONGITUDE, poi.longitude);
		getActivity().setResult(Activity.RESULT_OK, intent);
		finishActivity();
	}

	private class BTClubLocationListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mLocationList.size();
		}

		@Override
		public Object getItem(int position) {
			return mLocationList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			BTClubLocationItemView targetView;
			// Reuses a recycled row view when it has the right type, and otherwise creates a new
			// one.
			if (convertView != null && convertView instanceof BTClubLocationItemView) {
				targetView = (BTClubLocationItemView) convertView;
			} else {
				targetView = new BTClubLocationItemView(parent.getContext());
			}

			final LocationData info = mLocationList.get(position);
			final String address = info.name;
			// The no-result entry gets no click listener.
			targetView.setName(address, info.type == LocationData.LOCATION_CREATE);
			if (info.type == LocationData.LOCATION_NORMAL) {
				targetView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack(info.poiData);
					}

				});
			} else if (info.type == LocationData.LOCATION_CREATE) {
				targetView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						displayCreatePoiPopup();
					}
				});
			} else {
				// Clears any listener a recycled view still carries, so that a no-result row does
				// nothing when tapped.
				targetView.setOnClickListener(null);
			}

			return targetView;
		}

	}

	/**
	 * Returns the action bar's search text, used to prefill the create popup, or null when the
	 * search box is not an EditText.
	 */
	private String getSearchBoxText() {
		View searchBox = m_actionBar.findViewById(R.id.search_box);
		if (searchBox instanceof EditText) {
			EditText edit = (EditText) searchBox;
			return edit.getText().toString();
		}
		return null;
	}

	/**
	 * Opens the name popup prefilled with the current search text, limited to
	 * MAX_LOCATION_NAME_LENGTH characters and not dismissed by tapping. The single callback
	 * instance is created on first use and reused after that.
	 */
	final void displayCreatePoiPopup() {
		BTClubCreateLocationView$LocationEditPopup popup = new BTClubCreateLocationView$LocationEditPopup(getActivity());
		popup.setIsTappingCancelable(false);
		popup.setTitle(ResourceUtil.getString(R.string.label_club_create_new_location));
		popup.setDefault(getSearchBoxText());
		popup.setMaxTextLength(MAX_LOCATION_NAME_LENGTH);
		popup.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		if (editLocationNameCallback == null) {
			editLocationNameCallback = new BTClubCreateLocationView$BBEditLocationNameCallback(this);
		}
		popup.setCallBack(editLocationNameCallback);
		popup.showAtTop(this);
	}

	private BTClubCreateLocationView$BBEditLocationNameCallback editLocationNameCallback;

	@Override
	public void onDestroy() {
		// Removes the listener so that the provider no longer calls into this view. The WebView is
		// then destroyed and nulled, and the listener's null check skips it from then on.
		LocationProvider.getInstance().removeLocationListener(mLocationCallback);
		if(mapWebView != null) {
			mapWebView.clearCache(true);
			mapWebView.destroy();
			mapWebView = null;
		}
		super.onDestroy();
	}
}
