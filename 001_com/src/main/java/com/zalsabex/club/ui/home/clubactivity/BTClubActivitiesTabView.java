/*
 * Shows club activity events in a tab and handles the buttons on them through the host activity's
 * event bus. The constructor inflates the layout, loads events from BTClubEvent.getEvents into a
 * list adapter and registers six subscribers on the BTClubBaseActivity context. A button event
 * either opens the invite-friends screen or sends a member-accept request. While that request is
 * pending, DISPLAY_OP shows an overlay and an 8-second timer runs. A matching success, a club
 * state change with data or the timer firing reloads the events and fires HIDE_OP; a matching
 * error also fires HIDE_OP and shows its message.
 */
package com.zalsabex.club.ui.home.clubactivity;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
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
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.BBPopupControl;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTClubActivitiesTabView extends GBaseTabContentView
{
    /**
     * Replaced by bindData with a fresh BTClubEvent.getEvents result before the adapter is told to
     * redraw.
     */
    List<BTClubEvent> mEventList;
    private ListView mListView;
    private MyClubsListAdapter mAdapter;
    /**
     * Id of the latest accept request; the response handlers ignore events for any other request.
     */
    RequestId mNetworkRequest;



    private EventSubscriber onButtonClick = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent busEvent)
        {
            if(busEvent.data instanceof BTClubEvent)
            {
                BTClubEvent info = (BTClubEvent)busEvent.data;

                // Types -1 and 2 open the invite screen for the event's club; type 7 tries to
                // accept a join request; any other type does nothing.
                switch (info.getEventType())
                {
                    case -1:
                    case 2:
                        BTClubInviteFriendsActivity.inviteFriendForClub(getContext(), info.getClubId());
                        break;
                    case 7:
                        // Without permission no request is sent, and a failure popup is shown
                        // instead.
                        if (((BTClubEvent) busEvent.data).isEventPermit())
                        {
                            requestAcceptMember(info);
                        }
                        else
                        {
                            showPopupMessage((Activity) getContext(), R.string.alert_club_accept_join_requst_fail);
                        }
                        break;
                }
            }
        }
    };

    private EventSubscriber onActivityRefresh = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent busEvent)
        {
            bindData();
        }
    };

    private EventSubscriber onMemberAcceptError = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent busEvent)
        {
            // Expects the bus to deliver a ResponseEvent here whose data is the string resource id
            // of the message to show.
            ResponseEvent networkEvent = (ResponseEvent) busEvent;
            if(networkEvent.mRequestId.equals(mNetworkRequest))
            {
                mTimer.cancel();
                EventBus2.getInstance().fire("HIDE_OP", new BusEvent(BTClubHomeView.class));
                int error_msg_resId = (Integer) busEvent.data;
                showPopupMessage((Activity) getContext(), error_msg_resId);
            }
        }
    };

    private EventSubscriber onMemberAccepted = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent busEvent)
        {
            ResponseEvent networkEvent = (ResponseEvent)busEvent;
            if(networkEvent.mRequestId.equals(mNetworkRequest))
            {
                mTimer.cancel();
                bindData();
                EventBus2.getInstance().fire("HIDE_OP", new BusEvent(BTClubHomeView.class));
            }
        }
    };

    private EventSubscriber onClubStateChange = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent busEvent)
        {
            // Events without data are ignored, so any pending wait keeps running.
            if (busEvent.data != null)
            {
                mTimer.cancel();
                bindData();
                EventBus2.getInstance().fire("HIDE_OP", new BusEvent(BTClubHomeView.class));
            }
        }
    };

    public BTClubActivitiesTabView(Context context)
    {
        super(context);
        // Field initializers, including mTimer and the subscribers, have already run at this
        // point, so registerEvents hands out non-null subscribers.
        initView(context);
    }
    private void initView(Context context)
    {
        inflate(context, R.layout.my_clubs_tab_layout, this);

        mEventList = BTClubEvent.getEvents();
        mListView = (ListView) findViewById(R.id.listView);
        mAdapter = new MyClubsListAdapter();
        mListView.setAdapter(mAdapter);

        registerEvents();
    }

    /**
     * Requires the context to be a BTClubBaseActivity; any other context makes these casts throw
     * ClassCastException.
     */
    private void registerEvents()
    {
        ((BTClubBaseActivity)getContext()).register("CLUB_ACTIVITY_BTN_CLICK",onButtonClick);
        ((BTClubBaseActivity)getContext()).register("MEMBER_ACCEPTED", onMemberAccepted);
        ((BTClubBaseActivity)getContext()).register("CLUB_STATE_CHANGE", onClubStateChange);
        ((BTClubBaseActivity)getContext()).register("MEMBER_ACCEPTED_ERROR_TIPS", onMemberAcceptError);
        // These two also go through the host activity, like the four above.
        ((BTClubBaseActivity)getContext()).register("ACTIVITY_REFRESH", onActivityRefresh);
        ((BTClubBaseActivity)getContext()).register("CLUB_INFO_LOAD", onActivityRefresh);
    }

    // gives up waiting for the accept request after 8 seconds
    SubmitTimer mTimer = new SubmitTimer(8000, new Runnable()
    {
        @Override
        public void run()
        {
            // On timeout the list is reloaded, the overlay is hidden and a no-response popup is
            // shown.
            bindData();
            EventBus2.getInstance().fire("HIDE_OP", new BusEvent(BTClubHomeView.class));
            showPopupMessage((Activity) getContext(), R.string.server_no_response);
        }
    });
    /**
     * Reloads the events into mEventList and asks the adapter to redraw.
     */
    final void bindData()
    {
        mEventList = BTClubEvent.getEvents();
        mAdapter.notifyDataSetChanged();
    }
    final void requestAcceptMember(BTClubEvent event)
    {
        BTClubInfo clubInfo = new BTClubInfo(event.getClubId());
        // Checks capacity from local club info before sending: 50 members with a maximum of 50
        // shows the full popup and sends nothing.
        if (clubInfo.getMemberCount() < clubInfo.getMemberMax())
        {
            MemberAcceptRequest request = new MemberAcceptRequest(event);
            // The id is stored before the request starts, so even a fast response can be matched.
            mNetworkRequest = request.getId();
            RequestManager.getInstance().startRequest(request);
            // Every handler that matches the request id cancels this timer.
            mTimer.start();
            EventBus2.getInstance().fire("DISPLAY_OP", new BusEvent(BTClubHomeView.class));
        }
        else
        {
            showPopupMessage((Activity) getContext(), R.string.alert_club_full);
        }

    }

    final void showPopupMessage(Activity activity, int msgId)
    {
        // Inflates the popup layout without attaching it to a parent; BBPopupControl then shows
        // it.
        ViewGroup alertLg = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
        TextView tv = (TextView) alertLg.findViewById(R.id.error_message_text);
        tv.setText(ResourceUtil.getString(msgId));
        // Minimum width is two thirds of the screen width: a 1080-pixel-wide screen gives 720.
        tv.setMinWidth((int) (((float) ResourceUtil.getScreenWidth()) * (2/3.0f)));

        final BBPopupControl popUp = new BBPopupControl(activity, alertLg);
        popUp.show();

        // The confirm button only dismisses the popup.
        ViewHelper.setOnClick(alertLg, R.id.confirm_btn, new Runnable()
        {
            @Override
            public void run()
            {
                popUp.dismiss();
            }
        });
    }
}
