/*
 * Lets the user pick a club location: it finds the device position, asks the server for nearby
 * points of interest, lists them with a trailing "create new location" row, and hands the chosen
 * place back to the calling activity as intent extras. onViewInit either uses the last known
 * location or waits for a fix through mLocationCallback, and both paths end in makeRequest. The
 * POI_INFO_LOAD subscriber fills mLocationList when the reply's request id matches, then updateUI
 * snapshots the list, draws the map and reverse-geocodes the address off the UI thread. Search
 * text filters that snapshot and cancelling restores it. The map is a Google map fragment when
 * available, otherwise a local WebView page centered through a JavaScript call.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.logic.processor.QueryPoiProcessor.EventPOINetworkInfo;
import com.zalsabex.club.network.QueryPoiRequest;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.veltenex.device.CompatUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseActionFragmentView;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.SearchModeListener;
import com.veltenex.ui.control.SearchQueryListener;
import com.veltenex.util.Filter;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.ixtefen.android.widget.BTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubCreateLocationView extends BBBaseActionFragmentView implements SearchQueryListener, SearchModeListener
{
    /**
     * Intent extra keys written by goBack, under which the caller reads the chosen place's name,
     * id, latitude and longitude.
     */
    public static final String POI_NAME = "POI_NAME";
    public static final String POI_ID = "POI_ID";
    public static final String POI_LATITUDE = "POI_LATITUDE";
    public static final String POI_LONGITUDE = "POI_LONGITUDE";
    /**
     * Passed to the create-location popup as its maximum text length.
     */
    public static final int MAX_LOCATION_NAME_LENGTH = 16;
    private BTextView mCurrentLocation;
    /**
     * Full list saved by updateUI; search filtering always starts from this copy, so each new
     * query sees every POI rather than the previous query's result.
     */
    private List<LocationData> mBackupList = new ArrayList<LocationData>();
    BTClubLocationListAdapter mAdapter;
    List<Poi> mPoiList;
    /**
     * List the adapter reads on every call; onQueryTextChange and onQueryCancelled swap the
     * reference, so nothing may cache it.
     */
    List<LocationData> mLocationList;
    Location mLocation;
    /**
     * Id of the latest POI request; replies carrying any other id are ignored by mOnPoiLoad.
     */
    RequestId mNetworkRequest;
    private com.google.android.gms.maps.SupportMapFragment fragment;
    private com.google.android.gms.maps.GoogleMap mMap;
    private BBEditLocationNameCallback editLocationNameCallback;
    WebView mapWebView;
    /**
     * Formats to a call such as "javascript:centerAt(1.3521000,103.8198000)" with seven decimals;
     * it is always formatted with Locale.ENGLISH so the decimal separator stays a dot in any
     * locale.
     */
    private final String MAP_CENTER_JS_TEMPLATE = "javascript:centerAt(%1$.7f,%2$.7f)";
    String centerURL;
    /**
     * Set when the page finishes loading; until then the centering script cannot run, so the
     * location callback reloads the page and onPageFinished applies centerURL.
     */
    boolean isWebViewLoaded = false;
    
    public BTClubCreateLocationView(Context context) {
		super(context);
        onViewInit();
	}

	protected int _getContentViewId()
    {
        return R.layout.bt_club_create_location_layout;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // Without a cached location a fix is requested asynchronously, with progress shown and the
        // timeout started; centerURL stays unset until mLocationCallback builds it.
        mLocation = DeviceLocator.getInstance().getLastLocation();
        if (mLocation == null){
        	DeviceLocator.getInstance().requestLocation(mLocationCallback);
        	_displayOp("",false);
        	mTimer.start();
        } else {

        	centerURL = String.format(java.util.Locale.ENGLISH, MAP_CENTER_JS_TEMPLATE, mLocation.getLatitude(), mLocation.getLongitude());
    		makeRequest();
        }
        
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_choose_location));
        m_actionBar.showSearchView();
        m_actionBar.setQueryChangedListener(this);
        m_actionBar.setSearchModeListener((SearchModeListener) this);
        m_actionBar.requestLayout();
        m_actionBar.setHomeAction(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                finishActivity();
            }
        });

        fragment = (SupportMapFragment)this.getActivity().getSupportFragmentManager().findFragmentById(R.id.club_fragment_mapView);
    	// The map area, fragment or WebView, takes one third of the screen height.
    	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceHelper.getScreenHeight() / 3);
        if(CompatUtils.isGoogleMapAvailable())
        {
	        fragment.getView().setLayoutParams(param);
	        mMap = fragment.getMap();
	        if(null != mMap)
	        {
		        mMap.getUiSettings().setAllGesturesEnabled(false);
		        mMap.getUiSettings().setMyLocationButtonEnabled(false);
		        mMap.getUiSettings().setZoomControlsEnabled(false);
	        }
        }
        else
        {
        	fragment.getView().setVisibility(View.GONE);
        	mapWebView = (WebView) this.findViewById(R.id.club_fake_mapView);
        	mapWebView.setLayoutParams(param);
        	mapWebView.setVisibility(View.VISIBLE);
        	mapWebView.getSettings().setJavaScriptEnabled(true);
        	mapWebView.setWebViewClient( new WebViewClient(){

				@Override
				public void onPageFinished(WebView view, String url) {
					// Marks the page ready and centers it on the latest centerURL.
					isWebViewLoaded = true;
					view.loadUrl(centerURL);
				}
        	});
        	mapWebView.loadUrl("file:///android_asset/location.html");
        }
        
        mCurrentLocation = (BTextView) this.findViewById(R.id.text_current_location);
        
        ListView list = (ListView) this.findViewById(R.id.list_address_result);

        mAdapter = new BTClubLocationListAdapter(this);
        mLocationList = new ArrayList<LocationData>();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position indexes the same list the adapter shows; a "no result" row does nothing
                // when tapped.
                LocationData data = mLocationList.get(position);
                if (data.type == LocationData.TYPE_POI) {
                    goBack(data.poi);
                } else if (data.type == LocationData.TYPE_CREATE_NEW_LOCATION) {
                    displayCreatePoiPopup();
                }
            }
        });
    }
    
    @Override
    public void onInstallBBNotification() {
    	super.onInstallBBNotification();

    	// Paired with the unsubscribe in onFreeBBNotification so the subscriber is not left
    	// registered after the view is freed.
    	EventBus2.getInstance().subscribe("POI_INFO_LOAD", mOnPoiLoad);
    }
    
    @Override
    public void onFreeBBNotification() {
    	super.onFreeBBNotification();

    	EventBus2.getInstance().unsubscribe("POI_INFO_LOAD", mOnPoiLoad);

    }
    
    private MainThreadSubscriber mOnPoiLoad = new MainThreadSubscriber() {

		@Override
		public void onEvent(BusEvent e) {
			if(e instanceof EventPOINetworkInfo){
				EventPOINetworkInfo event = (EventPOINetworkInfo) e;
				// Only the reply to the latest request is used; the timeout and progress are
				// cleared only then.
				if(event.mRequestId.equals(mNetworkRequest)){
					mTimer.cancel();
					_hideOp();
					mPoiList = event.pois;
					
					mLocationList.clear();
					for(Poi p : mPoiList){
						mLocationList.add(new LocationData(p.name, LocationData.TYPE_POI, p));
					}
					// The create row is appended after the POIs, so it appears even when the
					// server returns none.
					mLocationList.add(new LocationData("+" + ResourceHelper.getString(R.string.label_club_create_new_location), LocationData.TYPE_CREATE_NEW_LOCATION, null));
					mAdapter.notifyDataSetChanged();

					updateUI();

				}
			}
		}
	};
	
	private LocationResultListener mLocationCallback = new LocationResultListener() {

		@Override
		public void onGetNiceLocation(Location location) {
			_hideOp();
			mLocation = location;
			mTimer.cancel();
			
			// Progress and timeout are already cleared, so a null fix simply leaves the list empty
			// with no request sent.
			if (mLocation == null) return;
			
			makeRequest();
			if ( mapWebView != null ){
				centerURL = String.format(java.util.Locale.ENGLISH, MAP_CENTER_JS_TEMPLATE, mLocation.getLatitude(), mLocation.getLongitude());
				// If the page is loaded only the centering script runs; otherwise the page is
				// reloaded and onPageFinished centers it.
				mapWebView.loadUrl(isWebViewLoaded ? centerURL : "file:///android_asset/location.html");
			}
		}
		
		@Override
		public void onError(int errorCode ){
			_hideOp();
			mTimer.cancel();
			HudToast.show(R.string.hud_location_internal_error);
		}
	};
	
	/**
	 * Shared by the wait for a location and the wait for the POI reply; every success and error
	 * path cancels it. When it fires it only hides progress and shows the network error, so a late
	 * reply still fills the list.
	 */
	SubmitTimer mTimer = new SubmitTimer( 10000, new Runnable() {
		
		@Override
		public void run() {
			_hideOp();
			HudToast.show(R.string.hud_error_network);
		}
	});
	
	/**
	 * Requires a non-null mLocation; both callers ensure it. The id is stored before start so
	 * mOnPoiLoad can match the reply.
	 */
	final void makeRequest(){
		QueryPoiRequest req = new QueryPoiRequest(mLocation.getLatitude(), mLocation.getLongitude());
		mNetworkRequest = req.getId();
		req.start();
		
		_displayOp("",false);
		mTimer.start();
	}
	
	final void updateUI(){
		//backup data
		mBackupList = new ArrayList<LocationData>(mLocationList);

		//update map
    	LatLng loc = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
    	if (mMap != null){
    		// Zoom level 16 around the device position, with a marker icon on it.
    		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 16));
    		MarkerOptions markerOptions = new MarkerOptions().position(loc).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_indicator));
    		mMap.addMarker(markerOptions);
    		
    		// A 100 m circle filled with translucent red (ARGB alpha 0x20) and no visible outline.
    		CircleOptions circleOpt = new CircleOptions().center(loc).radius(100/* in metres*/).fillColor(0x20FF0000).strokeColor(Color.TRANSPARENT).strokeWidth(2);
    		mMap.addCircle(circleOpt);
    	}

		//update address and location name
        final Geocoder geoCoder = new Geocoder( getContext() );
        final double latitude = mLocation.getLatitude();
        final double longitude = mLocation.getLongitude();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays "NULL" when no address is found or the lookup throws; otherwise the
                // address lines are joined with spaces, e.g. "1 Main St" and "Springfield" give "1
                // Main St Springfield".
                String address = "NULL";
                try {
                    List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);

                    if (addresses != null && addresses.size() > 0 )
                    {
                       for (Address addr : addresses) {//only have one

                          for (int i = 0; i <= addr.getMaxAddressLineIndex(); i++)
                              if ( address.equals("NULL"))
                                  address = addr.getAddressLine(i);
                              else
                                  address += " " + addr.getAddressLine(i);
                       }
                    }
                } catch (IOException e) {
                    Logger.log(e);
                }
                final String result = address;
                // The view may only be changed on the UI thread, so the text is posted back to it.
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
	public void onQueryTextChange(String newQuery) {
		// Filters the snapshot, adds a "no result" row if nothing matched, and always ends with
		// the create row. Example: query "caf" over [Cafe A, Park, create] yields [Cafe A,
		// create]; the snapshot's own create row never matches because QueryFilter accepts only
		// POI rows.
		mLocationList = ListUtil.filter(mBackupList, new QueryFilter(newQuery));
		
		if (mLocationList.size() == 0 ) {
			mLocationList.add(new LocationData(
					ResourceHelper.getString(R.string.label_no_result_found),
					LocationData.TYPE_NO_RESULT, null));
		}
		mLocationList.add(
				new LocationData("+" + 
						ResourceHelper.getString(R.string.label_club_create_new_location),
						LocationData.TYPE_CREATE_NEW_LOCATION, null));
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onQueryCancelled() {
		// Restores the unfiltered list by reference.
		mLocationList = mBackupList;
		mAdapter.notifyDataSetChanged();

	}

	// one entry of the location list: a POI, the "no result" hint or the "create new location" item
	public class LocationData
	{
		static final int TYPE_POI = 0;
		static final int TYPE_NO_RESULT = 1;
		static final int TYPE_CREATE_NEW_LOCATION = 2;

		public final String name;
		final int type;
		final Poi poi;

		LocationData(String name, int type, Poi poi)
		{
			this.name = name;
			this.type = type;
			this.poi = poi;
		}
	}

	class BTClubLocationListAdapter extends BaseAdapter
	{
		BBBaseActionFragmentView m_parent;
		public BTClubLocationListAdapter(BBBaseActionFragmentView parent)
		{
			m_parent = parent;
		}
		
		@Override
		public int getCount() {
			return mLocationList.size();
		}

		@Override
		public Object getItem(int pos) {
			return mLocationList.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// One view type per TYPE constant; their values 0 to 2 match the range BaseAdapter
			// expects from getItemViewType.
			return 3;
		}

		@Override
		public int getItemViewType(int pos) {
			return mLocationList.get(pos).type;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup arg2) {
			int type = mLocationList.get(pos).type; 
			// Recycled views always come from the same type since getItemViewType returns the row
			// type, so only new views are built per type.
			if (convertView == null){
				switch(type){
					case LocationData.TYPE_POI:
						convertView = LayoutInflater.from(m_parent.getContext()).inflate(R.layout.bt_club_poi_listitem_layout, null);
						break;
					case LocationData.TYPE_CREATE_NEW_LOCATION:					
						convertView = LayoutInflater.from(m_parent.getContext()).inflate(R.layout.bt_club_create_location_listitem, null);
						break;
					case LocationData.TYPE_NO_RESULT:
						TextView noResult = new BTextView(m_parent.getContext());
						noResult.setText(ResourceHelper.getString(R.string.label_no_result_found));
						// Horizontal padding equals the item_button_width dimension, with half
						// that on top; e.g. 48 px gives 48, 24, 48, 0.
						int padding = (int) ResourceHelper.getDimension(R.dimen.item_button_width);
						noResult.setPadding(padding, padding / 2, padding, 0);
						convertView = noResult;
						break;
				}
			}
			
			switch(type){
				case LocationData.TYPE_POI:
					((BTextView)(convertView.findViewById(R.id.text_title))).setText(mLocationList.get(pos).name);
					break;
				case LocationData.TYPE_CREATE_NEW_LOCATION:
					break;
				case LocationData.TYPE_NO_RESULT:
					break;
				default:
					break;
			}			
			return convertView;
		}
   	}
	
	private class QueryFilter implements Filter<LocationData>{
		final String newQuery;
		QueryFilter(String query) {
			// Lowercased once here; shouldInclude lowercases each name so matching is a
			// case-insensitive substring test.
			newQuery = query.toLowerCase();
		}
		
		@Override
		public boolean shouldInclude(LocationData item) {
			// Only places are matched: the "create new location" row is added after the filter.
			return item.type == LocationData.TYPE_POI && item.name.toLowerCase().contains(newQuery);
		}
	}

	@Override
	public void onSearchModeChange(int mode) {
		// Mode 0 shows the map fragment and mode 1 hides it; other modes leave it unchanged.
		switch(mode) {
			case 0:
			    fragment.getView().setVisibility(View.VISIBLE);
                break;
			case 1:
			    fragment.getView().setVisibility(View.GONE);
                break;
		}
	}
	
	public void goBack(Poi location){
		Intent data = new Intent();
		data.putExtra(POI_NAME, location.name);
		data.putExtra(POI_ID, location.poiid);
		data.putExtra(POI_LATITUDE, location.latitude);
		data.putExtra(POI_LONGITUDE, location.longitude);
		// Returns the place to the hosting activity with RESULT_OK before closing it.
		getActivity().setResult(Activity.RESULT_OK, data);
		finishActivity();
	}
	
	private String getSearchBoxText()
	{
		// Used to prefill the create popup with what the user typed; null when the search box is
		// not an EditText.
		View v = m_actionBar.findViewById(R.id.search_box);
		
		if(v instanceof EditText)
		{
			EditText editText = (EditText) v;
			return editText.getText().toString();
		}
		
		return null;
	}

	final void displayCreatePoiPopup() {
		LocationEditPopup popup = new LocationEditPopup(this.getActivity());
		popup.setIstappingCancelable(false);
		popup.setTitle(ResourceHelper.getString(R.string.label_club_create_new_location));
		popup.setDefault(getSearchBoxText());
		popup.setMaxTextLength(MAX_LOCATION_NAME_LENGTH);
		popup.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		
		// only need one callback instance which coupled with a view instance
		// as this callback needs to call the containing view
		if (editLocationNameCallback == null)
		{
			editLocationNameCallback = new BBEditLocationNameCallback();
		}
		popup.setCallBack(editLocationNameCallback);
		popup.showAtTop(this);
	}
	
	/**
	 * callback for edit create club location name text
	 */
	class BBEditLocationNameCallback implements EditTextPopupCallback
	{
		@Override
		public void onFinish(String inputText)
		{
			// Compared with the geocoded address shown on screen: an empty name, a name equal to
			// that address, or no location shows the error toast and nothing is returned.
			TextView view = (TextView) findViewById(R.id.text_current_location);
			
			//check if its changed
			String current = view.getText().toString();
			if(TextUtils.isEmpty(inputText) || current.equals(inputText) || (mLocation == null))
		    {
		        HudToast.show(R.string.label_unable_get_location);
		    }
			else
			{
				PBData.bee_club_db.Poi.Builder builder = new Poi.Builder();
				builder.name(inputText);
				builder.latitude(mLocation.getLatitude());
				builder.longitude(mLocation.getLongitude());
				// A typed location is returned with -1 under POI_ID, at the device's current
				// coordinates.
				builder.poiid(-1L);
				goBack(builder.build());
			}
		}
		
		@Override
		public void onCancel()
		{
		}
		
	}
	
	/**
	 * Same popup behaviour as EditTextPopup, with its own layout.
	 */
	static class LocationEditPopup extends EditTextPopup {
		
		public LocationEditPopup(Context context) {
			super(context);
		}

	    @Override
		protected int getResourceID() {
			return R.layout.bt_club_edit_location_popup;
		}
	}
	@Override
	public void onDestroy() {
    	// Detaching the listener stops a late fix from touching this view; nulling mapWebView
    	// makes the callback's null check skip the destroyed WebView.
    	DeviceLocator.getInstance().removeListener(mLocationCallback);
    	if (mapWebView != null){
    		mapWebView.clearCache(true);
    		mapWebView.destroy();
    		mapWebView = null;
    	}
		super.onDestroy();
	}
}
