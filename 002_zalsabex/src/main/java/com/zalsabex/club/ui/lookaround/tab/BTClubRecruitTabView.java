/*
 * A tab page that finds clubs near the device and lists them grouped by location, with a header
 * row and an empty view that both open club creation. Construction inflates the layout, connects
 * the adapter to a shared BTLookAroundList, registers bus subscribers, and then gets a location. A
 * last known location sends a request at once; otherwise a location request runs under a 30-second
 * timer. Results arrive as a bus event that cancels the timer and appends to the list, and
 * load-more pages through results by moving mStart forward by mBatch. The loading-overlay state
 * lives in this tab's slot of the shared BTClubLookAroundTabView.mShowLoading array, so onTabShow
 * can restore it.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreExpandableList;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.widget.BTextView;

import org.json.JSONArray;

public class BTClubRecruitTabView extends GBaseTabContentView implements BTClubLoadMoreExpandableList.OnLoadMoreListener
{
    /**
     * Index of this tab's slot in the shared mShowLoading array.
     */
    private static final int TAB_INDEX = 0;
    
    BTClubRecruitTabAdapter mAdapter;
    BTClubLoadMoreExpandableList mListView;
    Location mLocation;
    BTLookAroundList mLookAroundList;
    private LocationResultListener mLocationCallback;
    
    private int mStart;
    private int mBatch;
    
    SubmitTimer mTimer;
    
    public BTClubRecruitTabView(Context context)
    {
        super(context);
        
        // First result index of the next request, starting at 1; each page asks for mBatch (100)
        // results.
        mStart = 1;
        mBatch = 100;
        mLocationCallback = new LocationResultListener()
        {
            @Override
            public void onGetNiceLocation(Location location)
            {
                // Stops the timeout started in refreshLocation; makeRequest starts it again for
                // the network request.
                mTimer.cancel();
                
                // A null location sends no request; the overlay is hidden and an error is shown.
                if (location != null)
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
            public void onError(int errorCode)
            {
                mTimer.cancel();
                hideOp();
                HudToast.show(R.string.hud_location_internal_error);
            }
        };
        // Reports a network error if no result arrives before the timeout
        mTimer = new SubmitTimer(30000, new Runnable()            
        {          
            @Override
            public void run()
            {
                // On timeout, whatever was already loaded is still shown: rows are refreshed and
                // expanded before the overlay is hidden and the network error is shown.
                mAdapter.notifyDataSetChanged();
                mListView.expandAll();
                mListView.hideLoading();
                hideOp();
                HudToast.show(R.string.hud_error_network);
            }
        });
        
        initView(context);
    }
    
    private void initView(Context context)
    {
        inflate(context, R.layout.bt_club_recruit_layout, this);
        mListView = (BTClubLoadMoreExpandableList)findViewById(R.id.look_around_list);
        
        mAdapter = new BTClubRecruitTabAdapter(context);
        mLookAroundList = new BTLookAroundList(true);
        mAdapter.setList(mLookAroundList);
        
        // The header is added before setAdapter, as ListView-based widgets require this order on
        // older Android versions.
        mListView.addHeaderView(getCreateNewView());
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadMoreListener(this);
        
        // At this point the list is still empty, so updateUI marks this tab as loading, and the
        // overlay appears the first time the tab is shown.
        updateUI();
        
        // Subscribers are registered before the first request is sent, so a reply delivered
        // through the bus finds them.
        registerEvents();
        refreshLocation();
    }
    
    private void refreshLocation()
    {     
        // A cached fix skips waiting for a new location request; the timer only covers the wait
        // for a fresh location.
        mLocation = DeviceLocator.getInstance().getLastLocation();        
        if (mLocation == null)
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
    
    @Override
    public void onTabShow()
    {
        super.onTabShow();
        
        // Re-applies this tab's saved overlay state each time the tab becomes visible, since the
        // overlay view is shared with other tabs.
        if (BTClubLookAroundTabView.mShowLoading[TAB_INDEX])
        {
            displayOp();
        }
        else
        {
            hideOp();
        }
    }
    
    private void displayOp()
    {
        // Assumes the hosting Activity is a BTClubBaseActivity; the overlay is found on the
        // Activity, not inside this tab.
        BTClubBaseActivity context = (BTClubBaseActivity)getContext();
        if (context != null)
        {
            BBBaseCloseActionView view = (BBBaseCloseActionView)context.findViewById(R.id.tab_view);
            if (view != null)
            {
                view._displayOp("", true);
                // The flag changes only when the overlay view exists, so the saved state matches
                // what was actually shown.
                BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;
            }
        }
    }
    
    private void hideOp()
    {
        BTClubBaseActivity context = (BTClubBaseActivity)getContext();
        if (context != null)
        {
            BBBaseCloseActionView view = (BBBaseCloseActionView)context.findViewById(R.id.tab_view);
            if (view != null)
            {
                view._hideOp();
                BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
            }
        }
    }
    
    /**
     * Used only when a search returns no locations; it wires the create button inside the empty
     * view and hands that view to the list.
     */
    final void setEmptyView()
    {
        View view = findViewById(R.id.lookaround_empty_view);
        ViewHelper.setOnClick(view, R.id.club_create_new, new OnClickListener()            
        {            
            @Override
            public void onClick(View view)
            {
                Activity activity = (Activity)getContext();
                if (activity != null)
                {
                    activity.startActivity(new Intent(activity, BTClubCreateActivity.class));
                }
            }
        });
        mListView.setEmptyView(view);
    }
    
    private void registerEvents()
    {
        ((BTClubBaseActivity)getContext()).register("FIND_RECRUIT_CLUB_INFO_LOAD", mClubFoundInLocation);
        ((BTClubBaseActivity)getContext()).register("CLUB_JOIN_REQUEST_DONE", mOnDataChangeListener);
        ((BTClubBaseActivity)getContext()).register("MEMBER_ACCEPTED", mOnDataChangeListener);
    }
   
    
    final void updateUI()
    {
        mAdapter.notifyDataSetChanged();
        mListView.expandAll();
        
        // An empty list is treated as still loading, so the tab will show the overlay; any loaded
        // data clears the flag.
        if (mLookAroundList.isEmpty())
        {
            BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;            
        }
        else
        {
            BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;            
        }
    }
    
    final void makeRequest()
    {
        // Without a location no request is sent and no timer starts.
        if (mLocation != null)
        {
            // The paging fields go into every request; the latitude and longitude come from the
            // last stored location.
            ClubFindPartitionRequest req = new ClubFindPartitionRequest("", mLocation.getLatitude(), mLocation.getLongitude(), mStart, mBatch, true);
            RequestManager.getInstance().startRequest(req);
            
            // Each page request gets its own 30-second timeout, cancelled when the result event
            // arrives.
            mTimer.start();
        }      
    }

    @Override
    public void onLoadMore(int size)
    {
        // A size below mBatch ends paging and only hides the loading footer. Otherwise the window
        // moves on, for example from mStart 1 to 101 with a batch of 100.
        if (size < mBatch)
        {
            mListView.hideLoading();
        }
        else
        {
            mStart += mBatch;
            makeRequest();
        }
    }
    
    private MainThreadSubscriber mClubFoundInLocation  = new MainThreadSubscriber()
    { 
        @Override
        public void onEvent(BusEvent event)
        {
            // Any result event, including an empty one, stops the pending timeout.
            mTimer.cancel();
            
            JSONArray result = (JSONArray)event.data;
            // Pages are appended to the same list, so later pages add to earlier ones rather than
            // replacing them.
            mLookAroundList.append(result);
            
            if (mLookAroundList.getNearbyLocations().size() > 0)
            {                            
                mAdapter.setList(mLookAroundList);
                mListView.hideLoading();
                updateUI();          
            }
            else
            {
                // No locations at all after appending shows the empty view with its create button.
                setEmptyView();
                // Nothing was found: the overlay is hidden over the empty view, and its flag cleared.
                hideOp();
            }
        }
    };
    
    private MainThreadSubscriber mOnDataChangeListener = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent arg0)
        {
            // Join requests and acceptances change the membership state and local storage that
            // child rows read for their badge, so the rows are rebound without sending a new
            // search.
            mAdapter.notifyDataSetChanged();
            mListView.expandAll();
        }
    };
    
    /**
     * Builds the fixed header row that opens club creation; its minimum height is five paddings.
     */
    private View getCreateNewView()
    {
        BTextView view = new BTextView(getContext());
        view.setText(ResourceHelper.getString(R.string.bt_create_club));
        view.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.createclub_icon), null, null, null);        
        view.setCompoundDrawablePadding(DimenValues.PADDING);
        
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(DimenValues.PADDING, DimenValues.PADDING, DimenValues.PADDING, DimenValues.PADDING);
        view.setTextColor(ResourceHelper.getColor(R.color.zalsabex_black)); 
        view.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
        view.setMinHeight(DimenValues.PADDING * 5);
        view.setOnClickListener(new OnClickListener()            
        {       
            @Override
            public void onClick(View v)
            {
                // The cast assumes the view's context is an Activity; any other context throws
                // before the null check.
                Activity activity = (Activity)getContext();
                if (activity != null)
                {
                    activity.startActivity(new Intent(activity, BTClubCreateActivity.class));
                }
            }
        });
        
        return view;
    }
}
