/*
 * Shows clubs near the device, grouped by location, in a paged expandable list. Construction wires
 * the adapter, registers bus subscribers, then obtains a location: the last known one, or one from
 * an asynchronous request. With a location, makeRequest sends a partition query and starts mTimer.
 * The FIND_CLUB_INFO event appends the reply to mLookAroundList and refreshes the list or shows
 * the empty view. If the timer runs out first, its runnable reports a network error. The overlay's
 * shown state lives in a static array shared with BTClubLookAroundTabView, so onTabShow can
 * restore it.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundGroupItemView;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.hud.HudToast;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import org.json.JSONArray;

public class BTClubNearbyTabView extends GBaseTabContentView
								implements BTClubLoadMoreExpandableList.OnLoadMoreListener {
	private static final int TAB_INDEX = 1;
	
	BTClubNearbyTabAdapter mAdapter;
	BTLookAroundList mLookAroundList;
	BTClubLoadMoreExpandableList mListView;
	
	/**
	 * Paging cursor: mStart begins at 1 and advances by mBatch, so the second page asks from 101.
	 */
	private int mStart = 1;
	private int mBatch = 100;
	
	Location mLocation;
	
	private LocationResultListener mLocationCallback = new LocationResultListener()
	{
		@Override
		public void onGetNiceLocation(Location location) 
		{
			// Stops the location timeout; makeRequest starts it again for the network request.
			mTimer.cancel();
			
			// A null location makes no request; the overlay is hidden and an error is shown.
			if(location != null)
			{
				mLocation = location;
				makeRequest();
			}
			else
			{
				hideOp();
				HudToast.show(R.string.hud_location_internal_error);
			}
		}

		@Override
		public void onError(int retCode) 
		{
			mTimer.cancel();
			hideOp();
			HudToast.show(R.string.hud_location_internal_error);
		}
	};
	
	private EventSubscriber mClubFoundInLocation = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) 
		{
			// A reply arrived, so the timeout must not fire. The data is appended rather than
			// replaced, so later pages add to earlier ones.
			mTimer.cancel();
			mLookAroundList.append((JSONArray) event.data);
			
			// With no locations after appending, the overlay and footer spinner are hidden and the
			// empty view with its create button replaces the list.
			if(mLookAroundList.getNearbyLocations().size() <= 0) {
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
	
	/**
	 * Runs when SubmitTimer's 30000 period ends without a cancel from a location or search result.
	 * It redraws what is already loaded, hides both loading indicators and shows a network error.
	 */
	SubmitTimer mTimer = new SubmitTimer(30000, new Runnable() {
		@Override
		public void run() {
			mAdapter.notifyDataSetChanged();
			mListView.expandAll();
			mListView.hideLoading();
			hideOp();
			HudToast.show(R.string.hud_error_network);
		}
	});
	
	/**
	 * Join-request and member-accepted events only redraw the rows, so the role and requested
	 * badges in getChildView are recomputed from current data.
	 */
	private EventSubscriber mNetworkEventSubscriber = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			mAdapter.notifyDataSetChanged();
			if (mListView != null)
				mListView.expandAll();
		}
	
	};
	
	public BTClubNearbyTabView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context)
	{
		inflate(context, R.layout.bt_club_look_around_layout, this);
		mListView = (BTClubLoadMoreExpandableList) findViewById(R.id.look_around_list);
		mAdapter = new BTClubNearbyTabAdapter(context);
		
		mLookAroundList = new BTLookAroundList(false);
		mAdapter.setList(mLookAroundList);
		
		mListView.setAdapter(mAdapter);
		mListView.setOnLoadMoreListener(this);

		if(mLookAroundList.isEmpty())
			displayOp();
		else
			updateUI();
		
		registerEvents();
		
		// Runs after registerEvents, so the FIND_CLUB_INFO subscriber is in place before any
		// request is sent.
		refreshLocation();
	}

	@Override
	public void onTabShow() 
	{
		super.onTabShow();
		// Restores the overlay from the shared flag, since the overlay belongs to the activity's
		// tab_view and not to this tab.
		if(BTClubLookAroundTabView.mShowLoading[TAB_INDEX])
			displayOp();
		else
			hideOp();
	}
	
	private void displayOp()
	{
		// The context must be a BTClubBaseActivity or the cast throws. The flag is set only when
		// tab_view is found, which keeps it in step with the overlay.
		BTClubBaseActivity ca = (BTClubBaseActivity)getContext();
		if(ca != null)
		{
			BBBaseCloseActionView v = (BBBaseCloseActionView)ca.findViewById(R.id.tab_view);
			if(v != null)
			{
				v._displayOp("", true);
				BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;
			}
		}
	}
	
	final void hideOp()
	{
		BTClubBaseActivity ca = (BTClubBaseActivity)getContext();
		if(ca != null)
		{
			BBBaseCloseActionView v = (BBBaseCloseActionView)ca.findViewById(R.id.tab_view);
			if(v != null)
			{
				v._hideOp();
				BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
			}
		}
	}
	
	private void refreshLocation()
	{
		// A cached location lets the search start at once; otherwise the timer bounds the wait for
		// mLocationCallback.
		mLocation = DeviceLocator.getInstance().getLastLocation();
		if(mLocation == null)
		{
			DeviceLocator.getInstance().requestLocation(mLocationCallback);	
			mTimer.start();
		}
		else
		{
			makeRequest();
			mListView.expandAll();
		}
	}
	
	final void setEmptyView()
	{
		View empty = findViewById(R.id.lookaround_empty_view);
		
		ViewHelper.setOnClickListener(empty, R.id.club_create_new, new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
				v.getContext().startActivity(new Intent(v.getContext(), BTClubCreateActivity.class));
			}
		});
		
		mListView.setEmptyView(empty);
	}
	
	/**
	 * Casts the context like displayOp, so this view must live in a BTClubBaseActivity.
	 * mNetworkEventSubscriber is shared by two event names.
	 */
	private void registerEvents() {
		((BTClubBaseActivity)getContext()).register("FIND_CLUB_INFO", mClubFoundInLocation);
		((BTClubBaseActivity)getContext()).register("CLUB_JOIN_REQUEST_DONE", mNetworkEventSubscriber);
		((BTClubBaseActivity)getContext()).register("MEMBER_ACCEPTED", mNetworkEventSubscriber);
	}
	
	final void updateUI()
	{
		mAdapter.notifyDataSetChanged();
		mListView.expandAll();
		
		// Hiding the overlay and footer is posted to MainLoop, so it runs in a later pass after
		// the refresh and expansion above.
		MainLoop.getInstance().post(new Runnable(){

			@Override
			public void run() 
			{
				hideOp();
				
				if(mListView != null)
					mListView.hideLoading();
			}
		});
	}
	
	final void makeRequest()
	{
		if(mLocation != null)
		{
			// Sends latitude and longitude with the current page start and size. Without a
			// location nothing is sent and the timer is not started.
			ClubFindPartitionRequest request = new ClubFindPartitionRequest("", mLocation.getLatitude(), mLocation.getLongitude(), mStart, mBatch, false);
			RequestManager.getInstance().startRequest((request));
			mTimer.start();
		}
	}
	
	@Override
	public void onLoadMore(int last) {
		// A page shorter than mBatch is the last one, so loading stops. For example, last 37 hides
		// the footer, while last 100 moves mStart from 1 to 101 and asks for the next page.
		if (last < mBatch) {
			mListView.hideLoading();
		} else {
			mStart += mBatch;
			makeRequest();
		}
	}
	
	/**
	 * Maps mLookAroundList onto two levels: each group is a location from getNearbyLocations, and
	 * its children are the clubs stored under that location's poiid.
	 */
	static class BTClubNearbyTabAdapter extends BaseExpandableListAdapter {
		final Context mContext;
		private BTLookAroundList mLookAroundList;

		public BTClubNearbyTabAdapter(Context context) {
			mContext = context;
		}
		
		public void setList(BTLookAroundList list)
		{
			mLookAroundList = list;
		}
		
		@Override
		public int getGroupCount() {
			return mLookAroundList.getNearbyLocations().size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			final long poiid = mLookAroundList.getNearbyLocations().get(groupPosition).getPoiid();
			return mLookAroundList.getClubsInLocation(poiid).size();
		}
		
		/**
		 * The header count is read from getClubInPoiCount rather than from the size of the loaded
		 * child list.
		 */
		public int getTotalCount(int groupPosition) {
			final long poiid = mLookAroundList.getNearbyLocations().get(groupPosition).getPoiid();
			return mLookAroundList.getClubInPoiCount(poiid);
		}

		@Override
		public BTPoiInfo getGroup(int groupPosition) {
			return mLookAroundList.getNearbyLocations().get(groupPosition);
		}

		@Override
		public BTClubInfo getChild(int groupPosition, int childPosition) {
			final long poiid = mLookAroundList.getNearbyLocations().get(groupPosition).getPoiid();
			return mLookAroundList.getClubsInLocation(poiid).get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return getGroup(groupPosition).getPoiid();
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return getChild(groupPosition, childPosition).getClubId();
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			BTClubLookAroundGroupItemView item = null;
			// Reuses convertView when the list hands one back; it is cast to the group row type,
			// so only group rows may arrive here.
			if (convertView == null) 
			{
				item = new BTClubLookAroundGroupItemView(mContext);
			} else 
			{
				item = (BTClubLookAroundGroupItemView) convertView;
			}
			
			BTPoiInfo data = getGroup(groupPosition);
			item.setLocationName(data.getName());
			item.setClubCount(String.valueOf(getTotalCount(groupPosition)));
			item.setDistance(data.getDistanceStr());
			item.setExpanded(isExpanded);
			
			return item;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) 
		{
			BTClubLookAroundChildItemView item = null;
			if (convertView == null) 
			{
				item = new BTClubLookAroundChildItemView(mContext);
			} 
			else 
			{
				item = (BTClubLookAroundChildItemView) convertView;
			}
			
			final BTClubInfo data = getChild(groupPosition, childPosition);
			
			//Club Type
			if (data.isAdminMe()) {
				item.setTypeAdmin();
			} else if (data.isOwnerMe()) {
				item.setTypeOwner();
			} else if (data.isMemberMe()) {
				item.setTypeMember();
			}else if (!LocalClubStorage.getInstance().isJoinable(data.getClubId())) 
			{
				item.setTypeReqeusted();
			}
			else if (data.isAlmostFull())
			{
				item.setTypeAlmostFull();
			}
			else if (data.isFull())
			{
				item.setTypeFull();
			}
			else if (data.isRecruiting())
			{
				item.setTypeRecruiting();
			}else 
			{
				item.setTypeNone();
			}
			
			item.setAvatar(data.getIcon());
			// Passes the club's maximum member count as the limit, so clubs allowing over 100
			// members get the star badge.
			item.setLevel(data.getLevel(), data.getMaxMemberCount());
			item.setTitle(data.getName());
			item.setDescription(data.getDescription());
			item.setMemberCount(Integer.toString(data.getLookAroundMemberCount()));
			
			// Set on every bind because rows are recycled. The listener captures this binding's
			// data, so a reused row opens the club it now shows.
			item.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					BTClubProfileActivity.showProfile(v.getContext(), data.getClubId());
				}
			});
			
			return item;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

}
