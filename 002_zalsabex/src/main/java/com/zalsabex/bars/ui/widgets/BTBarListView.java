/*
 * Bar list screen for a given set of bar ids and levels, shown through a BarListAdapter. On
 * creation it sends a network request for ids whose cached record is missing or expired.
 * Subscribers registered in onInstallBBNotification react to bar removal and successful bar-info
 * responses by calling updateUI, which posts a list update task to the main-thread loop, and to
 * kick or ban events by redrawing rows. onShowView and onHideView pair the join-bar subscriber
 * with the toast delegate registration, and each show also calls updateUI.
 */
package com.zalsabex.bars.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
class BTBarListView extends BTBarBaseListView {

    public BTBarListView(Context context, String title, ArrayList<Integer> levels, ArrayList<Integer> barIds)
    {
        super(context);

        this.barIds = barIds;
        this.levels = levels;
        this.onJoinBar = new BTBarItemHost.OnJoinBar(context);

        m_actionBar.setTitle(title);

        mToastActionDelegate = new BTBarToastActionDelegate();

        // The adapter starts with an empty list plus the levels.
        adapter = new BarListAdapter(context, new ArrayList<DBBarInfo>(), levels);
        m_view.setAdapter(adapter);
        {
            try {
                // Only missing or expired ids are requested, and with none nothing is sent. The
                // request id is given to mBarInfoReceived, which is set to
                // FIRE_FOR_ONE_REQUEST_ID, so it reacts to this request's response.
                List<Integer> expiredBarId = getExpiredBarIds(barIds);
                if(expiredBarId.size() > 0) {
                    GetBarInfoRequest request = new GetBarInfoRequest(expiredBarId);
                    mBarInfoReceived.addRequestId(request.getId());
                    request.start();
                }
            } catch (UnsupportedEncodingException e) {
                // An encoding failure while building the request is only logged, and the view is
                // still created.
                Logger.logException(e);
            }
        }

    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // All three are undone in onFreeBBNotification with the same names and subscribers.
        register("kick_or_ban", mKickOrBanReceived, ChatEvents.DEFAULT);
        register("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT);
        register("get_bar_info_received", mBarInfoReceived, ChatEvents.DEFAULT);

    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        unregister("kick_or_ban", mKickOrBanReceived, ChatEvents.DEFAULT);
        unregister("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT);
        unregister("get_bar_info_received", mBarInfoReceived, ChatEvents.DEFAULT);
    }

    final void updateUI() {
        // The update is posted to the main-thread loop rather than run inline, so event callbacks
        // can call it.
        MainThreadLoop.getInstance().post(new BTBarListUpdateTask(BTBarListView.this));
    }

    /**
     * Returns the ids that have no cached DBBarInfo or an expired one, in input order; null or
     * empty input gives an empty list. For example, ids [1, 2, 3] with 1 fresh, 2 expired and 3
     * uncached give [2, 3].
     */
    private static List<Integer> getExpiredBarIds(List<Integer> barIds) {
        if(barIds == null || barIds.size() == 0) {
            return new ArrayList<Integer>();
        }
        Map<Integer, DBBarInfo> map = DatabaseManager.getInstance().getBarInfoDao().getMultipleMap(barIds);
        List<Integer> temp = new ArrayList<Integer>();
        for(Integer barId : barIds) {
            DBBarInfo barInfo = map.get(barId);
            if(barInfo == null || barInfo.isExpired()) {
                temp.add(barId);
            }
        }
        return temp;
    }

    ArrayList<Integer> barIds, levels;
    BarListAdapter adapter;

    private BTBarItemHost.OnJoinBar onJoinBar;

    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            // Any IDEvent triggers a full update; the id is not checked against barIds.
            if(event instanceof IDEvent) {
                updateUI();
            }
        }
    };

    private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            // Failed responses are ignored; on success _displayOp("", false) runs before the
            // update.
            if(event.isSuccess()) {
                _displayOp("", false);
                updateUI();
            }
        }
    };

    private EventSubscriber mKickOrBanReceived = new EventSubscriber() {
        public void onEvent(BusEvent event) {
            // A kick or ban only redraws the existing rows; no data is reloaded.
            if (null != event && event instanceof KickOrBanEvent == true) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onShowView() {
        super.onShowView();

        // join_bar_received is registered only while the view is shown, unlike the three
        // subscribers in onInstallBBNotification.
        register("join_bar_received", onJoinBar, ChatEvents.DEFAULT);
        updateUI();
        if (mToastActionDelegate != null)
        {
            mToastActionDelegate.register();
        }
    }

    private BTBarToastActionDelegate mToastActionDelegate;

    @Override
    public void onHideView() {
        super.onHideView();

        unregister("join_bar_received", onJoinBar, ChatEvents.DEFAULT);
        if (mToastActionDelegate != null)
        {
            mToastActionDelegate.unregister();
        }
    }

}
