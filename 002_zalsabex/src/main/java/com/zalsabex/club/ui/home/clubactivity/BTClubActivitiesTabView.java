/*
 * Tab that lists club activity events and handles their buttons. Events come from
 * BTClubEvent.getEvents(), and subscribers registered on the hosting BTClubBaseActivity react to
 * button clicks, member-accept responses, club state changes and refresh signals. Accepting a join
 * request sends a MemberAcceptRequest, remembers its id, starts an 8-second SubmitTimer and posts
 * DISPLAY_OP. The wait ends in one of two ways. A matching success or error response, or a club
 * state change, cancels the timer and posts HIDE_OP. Otherwise the timer fires and does the same.
 * Each refresh re-reads the event list and notifies the adapter.
 */
package com.zalsabex.club.ui.home.clubactivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.member.MemberAcceptRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.home.BTClubHomeView;
import com.zalsabex.club.ui.profile.member.BTClubInviteFriendsActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.model.RequestId;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.ModalPopup;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

/**
 * Tab view that lists club activity events.
 */

public class BTClubActivitiesTabView extends GBaseTabContentView {
	private ListView mListView;
	private BTClubActivitiesTabView.MyClubsListAdapter mAdapter;
    /**
     * bindData replaces this list rather than changing it, and the adapter reads it through this
     * field, so it always sees the latest one.
     */
    List<BTClubEvent> mEventList;
    /**
     * Id of the most recent accept request; the response subscribers compare against it and ignore
     * responses to other requests.
     */
    RequestId mNetworkRequest;

	public BTClubActivitiesTabView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.my_clubs_tab_layout, this);
        // The event list is loaded before the adapter is attached, because getCount reads it
        // straight away.
        mEventList = BTClubEvent.getEvents();
		mListView = (ListView) findViewById(R.id.listView);
		mAdapter = new BTClubActivitiesTabView.MyClubsListAdapter();
		mListView.setAdapter(mAdapter);
		// Registration casts the context to BTClubBaseActivity, so this view must be created with
		// such an activity as its context.
		registerEvents();
	}

    /**
     * Both ACTIVITY_REFRESH and CLUB_INFO_LOAD use onActivityRefresh, so either one reloads the
     * list.
     */
    private void registerEvents() {

        ((BTClubBaseActivity)(getContext())).register("CLUB_ACTIVITY_BTN_CLICK", onButtonClick);
        ((BTClubBaseActivity)(getContext())).register("MEMBER_ACCEPTED", onMemberAccepted);
        ((BTClubBaseActivity)(getContext())).register("CLUB_STATE_CHANGE", onClubStateChange);
        ((BTClubBaseActivity)(getContext())).register("MEMBER_ACCEPTED_ERROR_TIPS", onMemberAcceptError);
        ((BTClubBaseActivity)(getContext())).register("ACTIVITY_REFRESH", onActivityRefresh);
        ((BTClubBaseActivity)(getContext())).register("CLUB_INFO_LOAD", onActivityRefresh);
    }

    private MainThreadSubscriber onButtonClick = new MainThreadSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            // Payloads that are not a BTClubEvent, and event types not handled in the switch, are
            // ignored.
            if (event.data instanceof BTClubEvent) {
                final BTClubEvent evt = (BTClubEvent)event.data;
                // -1 and 2 open the friend invitation screen, 7 handles a pending join request
                switch (evt.getEventType()) {
                    case -1:
                    case 2: {
                        BTClubInviteFriendsActivity.inviteFriendForClub(getContext(), evt.getClubId());
                    } break;

                    case 7: {
                        // A join request that is not permitted only shows a failure popup, and no
                        // request is sent.
                        if (evt.isEventPermit()) {
                            requestAcceptMember(evt);
                        }
                        else {
                            showPopupMessage((Activity)BTClubActivitiesTabView.this.getContext(), R.string.alert_club_accept_join_requst_fail);
                        }
                    } break;
                }

            }
        }
    };

    private MainThreadSubscriber onActivityRefresh = new MainThreadSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            bindData();
        }
    };

    private MainThreadSubscriber onMemberAcceptError = new MainThreadSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // Casts to ResponseEvent and acts only on the response to the current request; any
            // other request id is dropped.
            if(((ResponseEvent)event).mRequestId.equals(mNetworkRequest)) {
                mTimer.cancel();
                EventBus2.getInstance().post("HIDE_OP", new BusEvent(BTClubHomeView.class));
                // The error payload is an Integer and is used directly as the string resource id
                // for the popup text.
                int error = (Integer)event.data;
                showPopupMessage((Activity)BTClubActivitiesTabView.this.getContext(), error);
            }
        }
    };

    private MainThreadSubscriber onMemberAccepted = new MainThreadSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if(((ResponseEvent)event).mRequestId.equals(mNetworkRequest)) {
                mTimer.cancel();
                bindData();
                EventBus2.getInstance().post("HIDE_OP", new BusEvent(BTClubHomeView.class));
            }
        }
    };

    private MainThreadSubscriber onClubStateChange = new MainThreadSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // Unlike the response subscribers, this one does not check the request id. Any state
            // change that carries data stops the timer, reloads the list and hides the busy
            // indicator.
            if (event.data != null) {
                mTimer.cancel();
                bindData();
                EventBus2.getInstance().post("HIDE_OP", new BusEvent(BTClubHomeView.class));
            }
        }
    };

	/**
	 * Inner adapter that reads mEventList through the enclosing tab, so notifyDataSetChanged after
	 * bindData shows the newly assigned list.
	 */
	private class MyClubsListAdapter extends BaseAdapter {
		
	    @Override
	    public BTClubEvent getItem(int position) {
	        return mEventList.get(position);
	    }
	    
	    @Override
	    public long getItemId(int position) {
	        // The item id combines the club id and the event id through BTClubEvent.getId.
	        return BTClubEvent.getId(mEventList.get(position).getClubId(), mEventList.get(position).getEventId());
	    }

		@Override
		public int getCount() {
			return mEventList.size();
		}
		
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

            BTClubActivityView itemView;
			// Rows are recycled: a row passed back by the list is rebound with attachData instead
			// of being rebuilt.
			if (convertView == null) {
                itemView = new BTClubActivityView(BTClubActivitiesTabView.this.getContext());
			}
            else {
                itemView = (BTClubActivityView)convertView;
            }

            itemView.attachData(getItem(position));
            return itemView;

		}
	}

    /**
     * Called on refresh events, after a member is accepted, on a club state change, and when the
     * timer runs out.
     */
    final void bindData () {
        mEventList = BTClubEvent.getEvents();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * If neither response arrives within 8000 ms, this reloads the list, hides the busy indicator
     * and shows a no-response popup. The response handlers cancel the timer first to prevent that.
     */
    SubmitTimer mTimer = new SubmitTimer(8000, new Runnable() {
        @Override
        public void run() {
            BTClubActivitiesTabView.this.bindData();
            EventBus2.getInstance().post("HIDE_OP", new BusEvent(BTClubHomeView.class));
            showPopupMessage((Activity)BTClubActivitiesTabView.this.getContext(), R.string.server_no_response);
        }
    });

    final void requestAcceptMember(BTClubEvent event) {
        BTClubInfo clubInfo = new BTClubInfo(event.getClubId());
        // A full club shows an alert and returns before any request, timer or DISPLAY_OP. For
        // example, 50 members with a maximum of 50 counts as full.
        if (clubInfo.getMemberCount() >= clubInfo.getMemberMax()) {
            showPopupMessage((Activity)BTClubActivitiesTabView.this.getContext(), R.string.alert_club_full);
            return;
        }

        MemberAcceptRequest req = new MemberAcceptRequest(event);
        // The request id is stored before the request starts, so the response subscribers can
        // match its reply.
        mNetworkRequest = req.getId();
        RequestManager.getInstance().startRequest(req);
        mTimer.start();
        EventBus2.getInstance().post("DISPLAY_OP", new BusEvent(BTClubHomeView.class));
    }

    final void showPopupMessage (Activity activity, int strId) {

        ViewGroup frame = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);

        TextView text = (TextView)frame.findViewById(R.id.error_message_text);
        text.setText(ResourceHelper.getString(strId));
        // The minimum width is about two thirds of the screen width; for example, 1080 px gives
        // 720.
        text.setMinWidth((int)(ResourceHelper.getScreenWidth()*0.666666666f));

        final ModalPopup popup = new ModalPopup(activity, frame);
        popup.show();

        // The confirm button only dismisses the popup.
        ViewHelper.setOnClick(frame, R.id.confirm_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }
}
