/*
 * Shows clubs near the device's position as an expandable list: each group is a nearby place and
 * its children are the clubs there. On construction it takes the last known location, or asks for
 * one, then sends a paged request with a start index and batch size. Results come back as a bus
 * event and are appended to one shared BTLookAroundList that the adapter reads. A 30-second
 * SubmitTimer covers both the location wait and the request. The loading overlay's state is kept
 * in a static flag array on BTClubLookAroundTabView, indexed by tab.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.Gravity;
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
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList.OnLoadMoreListener;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundGroupItemView;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.LocationProvider;
import com.zalsabex.locationservice.location.LocationListener;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.exception.LocationException;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.widget.BTextView;

import org.json.JSONArray;

/**
 * Serves as the list's load-more listener, so scrolling to the end calls back into onLoadMore to
 * fetch the next page.
 */
public class BTClubRecruitTabView extends GBaseTabContentView implements OnLoadMoreListener {

    /**
     * Index into the static loading-flag array shared with BTClubLookAroundTabView. displayOp,
     * hideOp and the result handler write index 0 directly, which is this same slot.
     */
    private static final int TAB_INDEX = 0; /* the 0 index tab */
    BTClubRecruitTabAdapter mAdapter;
    BTClubLoadMoreExpandableList mListView;
    /**
     * One list instance lives for the life of the view. Each page is appended to it, and the
     * adapter holds the same reference.
     */
    BTLookAroundList mLookAroundList;

    /**
     * 1-based start of the next page. onLoadMore advances it by mBatch, so it never moves
     * backwards in this code.
     */
    private int mStart = 1;
    /**
     * Page size. It is also the threshold onLoadMore uses to decide whether more pages may exist.
     */
    private int mBatch = 100;

    public BTClubRecruitTabView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_club_recruit_layout, this);
        mListView = (BTClubLoadMoreExpandableList) findViewById(R.id.look_around_list);

        mAdapter = new BTClubRecruitTabAdapter(context);
        mLookAroundList = new BTLookAroundList(true);
        mAdapter.setList(mLookAroundList);
        // The header is added before setAdapter, which older ListView versions require. It stays
        // above every group.
        mListView.addHeaderView(getCreateNewView());
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadMoreListener(this);
        // The list is still empty here, so updateUI marks this tab as loading before any request
        // is sent.
        updateUI();
        registerEvents();
        // A LocationException is only logged. The tab then waits for a permission event or the
        // timer to change its state.
        try {
            refreshLocation();
        } catch (LocationException e) {
            Logger.logError(e);
        }
    }

    /**
     * Null until a location is known. makeRequest sends nothing while it is null.
     */
    Location mLocation;

    /**
     * A cached location leads straight to a request. Otherwise a location request runs under the
     * timeout, and mLocationCallback sends the request once a fix arrives.
     */
    final void refreshLocation() throws LocationException {
        mLocation = LocationProvider.getInstance().getLastLocation();
        if (mLocation == null) {
            LocationProvider.getInstance().requestLocation(mLocationCallback);
            // The timer runs until the callback or a permission-deny event cancels it.
            this.mTimer.start();
        } else {
            makeRequest();
            mListView.expandAll();
        }
    }

    @Override
    public void onTabShow() {
        super.onTabShow();
        // The flag may have been changed while the tab was hidden, so the overlay is synced to it
        // each time the tab appears.
        if (BTClubLookAroundTabView.mShowLoading[TAB_INDEX]) {
            displayOp();
        } else {
            hideOp();
        }
    }

    /**
     * The flag is set only when the tab_view container is found, so the stored state matches what
     * was actually shown. The cast requires the host activity to be a BTClubBaseActivity.
     */
    private void displayOp() {
        final BTClubBaseActivity context = (BTClubBaseActivity) getContext();
        if (context != null) {
            final BBBaseCloseActionView view = (BBBaseCloseActionView) context.findViewById(R.id.tab_view);
            if (view != null) {
                view._displayOp("", true);
                BTClubLookAroundTabView.mShowLoading[0] = true;
            }
        }
    }

    /**
     * Mirrors displayOp: the overlay is hidden and the flag cleared only when the container view
     * exists.
     */
    final void hideOp() {
        final BTClubBaseActivity context = (BTClubBaseActivity) getContext();
        if (context != null) {
            final BBBaseCloseActionView view = (BBBaseCloseActionView) context.findViewById(R.id.tab_view);
            if (view != null) {
                view._hideOp();
                BTClubLookAroundTabView.mShowLoading[0] = false;
            }
        }
    }

    /**
     * Binds the create button inside the empty layout. Once it is set as the list's empty view,
     * that layout shows whenever the adapter has no groups.
     */
    final void setEmptyView() {
        View v = findViewById(R.id.lookaround_empty_view);
        ViewHelper.bindOnClick(v, R.id.club_create_new, new Runnable() {

            @Override
            public void run() {
                getContext().startActivity(new Intent(getContext(), BTClubCreateActivity.class));
            }
        });
        mListView.setEmptyView(v);
    }

    /**
     * Subscribes through the host activity, so getContext() must be a BTClubBaseActivity or the
     * cast throws. Join and accept events only redraw the list, while the three permission
     * outcomes drive the location flow.
     */
    private void registerEvents() {
        ((BTClubBaseActivity) getContext()).register("FIND_RECRUIT_CLUB_INFO_LOAD", mClubFoundInLocation);
        ((BTClubBaseActivity) getContext()).register("CLUB_JOIN_REQUEST_DONE", mOnDataChangeListener);
        ((BTClubBaseActivity) getContext()).register("MEMBER_ACCEPTED", mOnDataChangeListener);
        ((BTClubBaseActivity) getContext()).register("PERMISSION_LOCATION_GRANTED", lbsGranted);
        ((BTClubBaseActivity) getContext()).register("PERMISSION_LOCATION_DENY", lbsDeny);
        ((BTClubBaseActivity) getContext()).register("PERMISSION_LOCATION_NEVER", lbsDeny);
    }

    /**
     * Used for both a plain deny and a never-ask-again. The pending timeout is cancelled so it
     * cannot show a network error afterwards.
     */
    EventSubscriber lbsDeny = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent arg0) {
            mTimer.cancel();
            setEmptyView();
            hideOp();
        }
    };

    /**
     * Retries the whole location flow once permission arrives, which may lead to a request or to a
     * new location wait.
     */
    EventSubscriber lbsGranted = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent arg0) {
            try {
                refreshLocation();
            } catch (LocationException e) {
                Logger.logError(e);
            }
        }
    };

    /**
     * Keeps the shared loading flag tied to the data: it stays true while the list is empty and is
     * cleared, with the overlay hidden, once anything has loaded.
     */
    final void updateUI() {
        mAdapter.notifyDataSetChanged();
        mListView.expandAll();

        if (this.mLookAroundList.isEmpty()) {
            BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;
        } else {
            BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
            hideOp();
        }
    }

    final void makeRequest() {
        if (mLocation != null) {
            // Example: with mStart 101 and mBatch 100 this asks for the second page at the current
            // latitude and longitude.
            ClubFindPartitionRequest request = new ClubFindPartitionRequest("", mLocation.getLatitude(), mLocation.getLongitude(), mStart, mBatch, true);
            RequestManager.getInstance().startRequest(request);
            // Every request restarts the 30-second timeout. A result event cancels it.
            mTimer.start();
        }
    }

    /*
     * The load more event
     */
    @Override
    public void onLoadMore(int size) {
        // A short page means the server has no more. Example: size 40 with batch 100 ends paging.
        // Size 100 moves mStart from 1 to 101 and requests again.
        if (size < mBatch) {
            // if reach the end, hide the load view
            mListView.hideLoading();
        } else {
            mStart += mBatch;
            makeRequest();
        }
    }

    /**
     * Handles each page result. The timer is cancelled first so a late timeout cannot toast over
     * data that has already arrived.
     */
    private EventSubscriber mClubFoundInLocation = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent busEvent) {
            mTimer.cancel();
            mLookAroundList.append((JSONArray) busEvent.data);
            // The check runs after appending, so it counts every page so far. An empty total
            // clears the adapter and shows the empty view instead of the list.
            if (mLookAroundList.getNearbyLocations().size() <= 0) {
                mAdapter.reset();
                setEmptyView();
                BTClubLookAroundTabView.mShowLoading[0] = false;
                hideOp();
            } else {
                // The list reference is usually unchanged. Setting it again and calling updateUI
                // makes the adapter redraw and clears the loading state.
                mAdapter.setList(mLookAroundList);
                mListView.hideLoading();
                updateUI();
            }
        }
    };

    /**
     * Club data is not fetched again. The list is only redrawn so children rebind and pick up new
     * membership or request status.
     */
    private EventSubscriber mOnDataChangeListener = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent busEvent) {
            mAdapter.notifyDataSetChanged();
            mListView.expandAll();
        }
    };

    private LocationListener mLocationCallback = new LocationListener() {

        @Override
        public void onGetNiceLocation(Location location) {
            mTimer.cancel();
            // A fix ends the location wait. makeRequest then starts the timer again for the
            // network request.
            if (location != null) {
                mLocation = location;
                makeRequest();
            }
        }

        @Override
        public void onError(int arg0) {
            // A location error also stops the timer, so only this toast is shown and not the later
            // network one.
            mTimer.cancel();
            ToastHelper.show(R.string.hud_location_internal_error);
        }
    };

    /*
     * Adapter: define bind between list and data model.
     */
    static class BTClubRecruitTabAdapter extends BaseExpandableListAdapter {

        final Context mContext;
        private BTLookAroundList mLookAroundList;

        public BTClubRecruitTabAdapter(Context context) {
            mContext = context;
        }

        public void setList(BTLookAroundList list) {
            mLookAroundList = list;
        }

        /**
         * Group positions index nearby places. Each child lookup goes through the place's poiid to
         * reach its clubs.
         */
        @Override
        public int getGroupCount() {
            return mLookAroundList.getNearbyLocations().size();
        }

        @Override
        public int getChildrenCount(int groupId) {
            long locationId = mLookAroundList.getNearbyLocations().get(groupId).getPoiid();
            return mLookAroundList.getClubsInLocation(locationId).size();
        }

        /**
         * The header count comes from getClubInPoiCount, which can differ from the number of child
         * rows loaded for that place.
         */
        public int getTotalCount(int groupId) {
            long locationId = mLookAroundList.getNearbyLocations().get(groupId).getPoiid();
            return mLookAroundList.getClubInPoiCount(locationId);
        }

        @Override
        public BTPoiInfo getGroup(int groupId) {
            return mLookAroundList.getNearbyLocations().get(groupId);
        }

        @Override
        public BTClubInfo getChild(int groupId, int itemId) {
            long locationId = mLookAroundList.getNearbyLocations().get(groupId).getPoiid();
            return mLookAroundList.getClubsInLocation(locationId).get(itemId);
        }

        @Override
        public long getGroupId(int groupId) {
            return getGroup(groupId).getPoiid();
        }

        @Override
        public long getChildId(int groupId, int itemId) {
            return getChild(groupId, itemId).getClubId();
        }

        /**
         * Returns false, so the list does not rely on the poiid and clubId values from getGroupId
         * and getChildId to keep expansion state across data changes.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupId, boolean isExpanded, View convertView, ViewGroup parent) {
            BTClubLookAroundGroupItemView item = null;
            // A recycled convertView is assumed to be a group cell, since only this method creates
            // group rows.
            if (convertView == null) {
                item = new BTClubLookAroundGroupItemView(mContext);
            } else {
                item = (BTClubLookAroundGroupItemView) convertView;
            }
            BTPoiInfo nearbyLocationInfo = getGroup(groupId);
            item.setLocationName(nearbyLocationInfo.getName());
            item.setClubCount(String.valueOf(getTotalCount(groupId)));
            item.setDistance(nearbyLocationInfo.getDistanceStr());
            item.setExpanded(isExpanded);
            return item;
        }

        @Override
        public boolean isChildSelectable(int groupId, int itemId) {
            return true;
        }

        @Override
        public View getChildView(int groupId, int itemId, boolean isLastChild, View convertView, ViewGroup parent) {
            BTClubLookAroundChildItemView item = null;
            if (convertView == null) {
                item = new BTClubLookAroundChildItemView(mContext);
            } else {
                item = (BTClubLookAroundChildItemView) convertView;
            }
            final BTClubInfo clubInfo = getChild(groupId, itemId);

            // Order decides which single badge is shown: the user's own role comes first, then a
            // pending request, then capacity, then newness. A club that is both almost full and
            // full shows as almost full.
            if (clubInfo.isAdminMe()) {
                item.setTypeAdmin();
            } else if (clubInfo.isOwnerMe()) {
                item.setTypeOwner();
            } else if (clubInfo.isMemberMe()) {
                item.setTypeMember();
            } else if (!LocalClubStorage.getInstance().isJoinable(clubInfo.getClubId())) {
                item.setTypeReqeusted();
            } else if (clubInfo.isAlmostFull()) {
                item.setTypeAlmostFull();
            } else if (clubInfo.isFull()) {
                item.setTypeFull();
            } else if (clubInfo.isNewCreated()) {
                item.setTypeNewCreated();
            } else {
                item.setTypeNone();
            }

            item.setAvatar(clubInfo.getIcon());
            item.setLevel(clubInfo.getLevel(), clubInfo.getMaxMemberCount());
            item.setTitle(clubInfo.getName());
            item.setDescription(clubInfo.getDescription());
            item.setMemberCount(Integer.toString(clubInfo.getLookAroundMemberCount()));

            // A new listener is attached on each bind, capturing this row's clubInfo, so a
            // recycled cell posts the club it currently shows.
            item.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    BusFactory.getBus().post(new BusEvent(BTClubEventType.SHOW_SIMPLE_INFO_EVENT, clubInfo));
                }
            });
            return item;
        }

        /**
         * Clears the shared list object itself, so the view's own mLookAroundList reference is
         * empty too.
         */
        public void reset() {
            mLookAroundList.clearAll();
            this.notifyDataSetChanged();
        }
    }

    /**
     * 30000 ms timeout. When it fires it redraws whatever has already loaded, stops the load-more
     * footer and reports a network error.
     */
    SubmitTimer mTimer = new SubmitTimer(30000, new Runnable() {

        @Override
        public void run() {
            mAdapter.notifyDataSetChanged();
            mListView.expandAll();
            mListView.hideLoading();
            ToastHelper.show(R.string.hud_error_network);
        }
    });

    /**
     * Builds the list header in code. Padding and icon gap use one DimenUtil.UNIT, the minimum
     * height is five units, and a tap opens the create-club screen.
     */
    private View getCreateNewView() {
        BTextView view = new BTextView(getContext());
        view.setText(ResourceUtil.getString(R.string.bt_create_club));
        view.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.createclub_icon), null, null, null);
        view.setCompoundDrawablePadding(DimenUtil.UNIT);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(DimenUtil.UNIT, DimenUtil.UNIT, DimenUtil.UNIT, DimenUtil.UNIT);
        view.setTextColor(ResourceUtil.getColor(R.color.zalsabex_black));
        view.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
        view.setMinHeight(DimenUtil.UNIT * 5);

        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), BTClubCreateActivity.class);
                getContext().startActivity(i);
            }
        });

        return view;
    }
}
