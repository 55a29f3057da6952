/*
 * Shows a list of clubs recommended near the device, filled first from locally stored clubs and
 * then from a location-based request. onTabShow reads cached club ids in the background, fills the
 * adapter on the UI thread, then calls refreshLocation. refreshLocation uses the last known
 * location or asks for one, and makeRequest sends the coordinates and starts a 30-second timer.
 * The reply arrives as a bus event that cancels the timer and fills the list or shows an empty
 * view. The loading indicator's state is shared through BTClubLookAroundTabView.mShowLoading at
 * TAB_INDEX.
 */
package com.zalsabex.club.ui.lookaround.tab;

import bolts.Continuation;
import bolts.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubRecommendListRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreList;
import com.zalsabex.club.ui.lookaround.BTClubLoadMoreList$OnLoadMoreListener;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Logger;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.exception.LocationException;
import com.veltenex.q.MessageUtils;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BTClubRecommendTabView extends GBaseTabContentView implements BTClubLoadMoreList$OnLoadMoreListener
{
    /**
     * Slot in BTClubLookAroundTabView.mShowLoading for this tab; displayOp and hideOp write it,
     * and lbsGranted and onTabShow read it to restore the indicator after a location refresh.
     */
    private static final int TAB_INDEX = 1;

    /**
     * Set from the last known location or from mLocationCallback; makeRequest sends nothing while
     * it is null.
     */
    Location mLocation;

    /**
     * The start offset used when we want to load more.
     */
    private int mStart = 1;

    /**
     * The page size
     */
    private int mBatch = 100;

    public BTClubRecommendTabView(Context context)
    {
        super(context);
        // initView registers subscribers by casting the context, so the context must be a
        // BTClubBaseActivity or construction throws ClassCastException.
        initView(context);
    }

    /**
     * View reference here.
     */
    BTClubLoadMoreList mListView;
    BTClubRecommendTabAdapter mAdapter;

    /**
     * Receives the answer to requestLocation from refreshLocation; both paths cancel the timer
     * that refreshLocation started, so the network-error toast does not follow a location result.
     */
    private LocationResultListener mLocationCallback = new LocationResultListener()
    {
        @Override
        public void onGetNiceLocation(Location location)
        {
            mTimer.cancel();

            if (location != null)
            {
                mLocation = location;

                // makeRequest restarts the timer, which now covers the network request instead of
                // the location wait.
                makeRequest();
            }
        }

        @Override
        public void onError(int error)
        {
            mTimer.cancel();

            ToastHelper.show(R.string.hud_location_internal_error);
        }
    };

    /**
     * Serves both the deny and the never-ask events: with no location there is nothing to request,
     * so it stops the timer, hides the indicator and shows the empty view with its create-club
     * button.
     */
    EventSubscriber lbsDeny = new EventSubscriber()
    {

        @Override
        public void onEvent(BusEvent event)
        {
            mTimer.cancel();

            hideOp();
            setEmptyView();
        }
    };

    EventSubscriber lbsGranted = new EventSubscriber()
    {

        @Override
        public void onEvent(BusEvent event)
        {
            try
            {
                refreshLocation();
                // Repeats the indicator step of onTabShow: when the shared flag is set the
                // indicator is shown again, otherwise it is hidden.
                if (BTClubLookAroundTabView.mShowLoading[TAB_INDEX])
                {
                    displayOp();
                } else
                {
                    hideOp();
                }

            }
            catch (LocationException e)
            {
                Logger.log(e);
                final String fTitle = MessageUtils.TITLE;
                final String fMessage = MessageUtils.MESSAGE;
                // Casts the context to Activity to show the message, so the view must live in an
                // Activity.
                MessageUtils.show((Activity) getContext(), fMessage);
            }
        }
    };

    /**
     * Handles the RECOMMEND_CLUB_INFO_LOAD event; the payload is cast to ArrayList<BTClubInfo>,
     * and the timer is cancelled first so a late timeout cannot report a network error after data
     * has come in.
     */
    private EventSubscriber mClubFoundInLocation = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            mTimer.cancel();

            ArrayList<BTClubInfo> list = (ArrayList<BTClubInfo>) event.data;
            if (CollectionUtils.isEmpty(list))
            {
                setEmptyView();
            }
            else
            {
                mAdapter.setList(list);
                mListView.hideLoading();

                // updateUI notifies the adapter, which setList does not do, and hides the
                // indicator.
                updateUI();
            }
        }
    };

    /**
     * Timeout of 30000 ms started by refreshLocation and makeRequest and cancelled by the location
     * callback, lbsDeny and the result subscriber; on expiry it redraws whatever the adapter
     * holds, stops the footer loading and shows a network-error toast.
     */
    SubmitTimer mTimer = new SubmitTimer(30000, new Runnable()
    {
        @Override
        public void run()
        {
            mAdapter.notifyDataSetChanged();
            mListView.hideLoading();

            ToastHelper.show(R.string.hud_error_network);
        }
    });

    /**
     * Join-done and member-accepted events only redraw the rows; the adapter's list is not
     * reloaded.
     */
    private EventSubscriber mNetworkEventSubscriber = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            mAdapter.notifyDataSetChanged();
        }
    };

    private void initView(Context context)
    {
        inflate(context, R.layout.bt_club_recommend_layout, this);
        mListView = (BTClubLoadMoreList) findViewById(R.id.look_around_list);
        mAdapter = new BTClubRecommendTabAdapter(context);
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadMoreListener(this);

        // The adapter has no list yet, so this draws zero rows and posts hideOp to clear any
        // indicator.
        updateUI();

        registerEvents();
    }

    @Override
    public void onTabShow()
    {
        super.onTabShow();
        // The storage read runs off the UI thread; the continuation runs on
        // Task.UI_THREAD_EXECUTOR because it touches the adapter and views.
        Task.callInBackground(new Callable<ArrayList<BTClubInfo> >()
        {
            @Override
            public ArrayList<BTClubInfo> call()
            {
                ArrayList<BTClubInfo> ret = new ArrayList<>();

                List<DBFindClubInfo> dbList = LocalClubStorage.getInstance().getLookAroundClubs();
                for(DBFindClubInfo info: dbList)
                {
                    // Only the club id is taken from each stored row and passed to BTClubInfo.
                    ret.add(new BTClubInfo(info.getClubId()));
                }

                return ret;
            }
        }).continueWith(new Continuation<ArrayList<BTClubInfo>, Object>()
        {

            @Override
            public Object then(Task<ArrayList<BTClubInfo>> task)
            {
                ArrayList<BTClubInfo> list = task.getResult();
                // Stored clubs are shown at once, before the location-based request replaces them
                // through mClubFoundInLocation.
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();

                try
                {
                    refreshLocation();
                    if (BTClubLookAroundTabView.mShowLoading[TAB_INDEX])
                    {
                        displayOp();
                    } else
                    {
                        hideOp();
                    }

                }
                catch (LocationException e)
                {
                    Logger.log(e);
                    final String fTitle = MessageUtils.TITLE;
                    final String fMessage = MessageUtils.MESSAGE;
                    MessageUtils.show((Activity) getContext(), fMessage);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The shared flag is set only when tab_view is found, so it tracks an indicator that was
     * actually shown.
     */
    final void displayOp()
    {
        BTClubBaseActivity act = (BTClubBaseActivity) getContext();
        if (act != null)
        {
            BBBaseCloseActionView tabView = (BBBaseCloseActionView) act.findViewById(R.id.tab_view);
            if (tabView != null)
            {
                tabView._displayOp("", true);
                BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = true;
            }
        }
    }

    /**
     * Clears the flag only when tab_view is found, mirroring displayOp.
     */
    final void hideOp()
    {
        BTClubBaseActivity act = (BTClubBaseActivity) getContext();
        if (act != null)
        {
            BBBaseCloseActionView tabView = (BBBaseCloseActionView) act.findViewById(R.id.tab_view);
            if (tabView != null)
            {
                tabView._hideOp();
                BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
            }
        }
    }

    final void refreshLocation() throws LocationException
    {
        // A cached location sends the request right away; without one, the request waits for
        // mLocationCallback, bounded by the timer.
        mLocation = DeviceLocator.getInstance().getLastLocation();

        // no cached location: ask for one and wait with a timeout
        if (mLocation == null)
        {
            DeviceLocator.getInstance().requestLocation(mLocationCallback);
            mTimer.start();
        }
        else
        {
            makeRequest();
        }
    }

    /**
     * Clicking club_create_new in the empty view opens BTClubCreateActivity; the list shows this
     * view whenever the adapter has no rows.
     */
    final void setEmptyView()
    {
        View emptyView = findViewById(R.id.lookaround_empty_view);
        ViewHelper.setOnClick(emptyView, R.id.club_create_new, new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                getContext().startActivity(new Intent(getContext(), BTClubCreateActivity.class));
            }
        });

        mListView.setEmptyView(emptyView);
    }

    /**
     * Subscribers are registered on the hosting activity by event name; the deny and never events
     * share lbsDeny, and the two club-membership events share mNetworkEventSubscriber.
     */
    private void registerEvents()
    {
        ((BTClubBaseActivity)getContext()).register("RECOMMEND_CLUB_INFO_LOAD", this.mClubFoundInLocation);
        ((BTClubBaseActivity)getContext()).register("CLUB_JOIN_REQUEST_DONE", this.mNetworkEventSubscriber);
        ((BTClubBaseActivity)getContext()).register("MEMBER_ACCEPTED", this.mNetworkEventSubscriber);

        ((BTClubBaseActivity)getContext()).register("PERMISSION_LOCATION_GRANTED", lbsGranted);
        ((BTClubBaseActivity)getContext()).register("PERMISSION_LOCATION_DENY", lbsDeny);
        ((BTClubBaseActivity)getContext()).register("PERMISSION_LOCATION_NEVER", lbsDeny);
    }

    /**
     * The adapter refresh happens now, while hideOp is posted to LoopHandler and runs later, after
     * the current call returns.
     */
    final void updateUI()
    {
        mAdapter.notifyDataSetChanged();

        // hide the loading indicator from the loop handler
        LoopHandler.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                hideOp();
            }
        });
    }

    /**
     * The reply is not returned here; it arrives as the RECOMMEND_CLUB_INFO_LOAD event, and the
     * timer covers the wait for it.
     */
    final void makeRequest()
    {
        if (mLocation != null)
        {
            ClubRecommendListRequest request = new ClubRecommendListRequest("",
                    mLocation.getLatitude(), mLocation.getLongitude());
            RequestManager.getInstance().startRequest(request);
            mTimer.start();
        }
    }

    /**
     * Example: a count of 40 is below 100, so the footer loading is hidden and nothing is
     * requested; a count of 100 moves mStart from 1 to 101 and calls makeRequest again.
     */
    @Override
    public void onLoadMore(int count)
    {
        if (count < mBatch)
        {
            mListView.hideLoading();
        }
        else
        {
            mStart += mBatch;

            makeRequest();
        }
    }

    /**
     * Below is inner class.
     *
     */
    static class BTClubRecommendTabAdapter extends BaseAdapter
    {
        final Context mContext;
        /**
         * Replaced as a whole by setList, which does not notify; callers call notifyDataSetChanged
         * or updateUI afterwards.
         */
        private ArrayList<BTClubInfo> list;

        public BTClubRecommendTabAdapter(Context context)
        {
            mContext = context;
        }

        public void setList(ArrayList<BTClubInfo> club_list)
        {
            list = club_list;
        }

        @Override
        public int getCount()
        {
            // Reports zero rows until setList provides a non-empty list.
            return CollectionUtils.isEmpty(list)? 0: list.size();
        }

        @Override
        public Object getItem(int position)
        {
            return CollectionUtils.isEmpty(list)? null: list.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0 and hasStableIds is false, so nothing may rely on row ids.
            return 0;
        }

        @Override
        public boolean hasStableIds()
        {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            BTClubLookAroundChildItemView childView = null;
            if (convertView == null)
            {
                childView = new BTClubLookAroundChildItemView(mContext);
            }
            else
            {
                // The cast assumes every recycled view was created by this adapter.
                childView = (BTClubLookAroundChildItemView) convertView;
            }

            // Reads the list without the empty check, relying on the list view asking only for
            // positions below getCount.
            final BTClubInfo info = list.get(position);

            childView.setMyBuddyCount(info.getMyBuddyCount());
            childView.setAvatar(info.getIcon());
            childView.setLevel(info.getLevel(), info.getMaxMemberCount());
            childView.setTitle(info.getName());
            childView.setDescription(info.getDescription());
            childView.setMemberCount(Integer.toString(info.getLookAroundMemberCount()));

            // The listener is set on every bind so that a recycled row opens the profile of the
            // club it now shows, captured through the final info.
            childView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BTClubProfileActivity.showProfile(mContext, info.getClubId());
                }
            });
            return childView;
        }
    }
}
