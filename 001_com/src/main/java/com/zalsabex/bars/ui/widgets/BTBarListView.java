/*
 * Shows a titled list of the bars given by barIds, passes their levels to the adapter, and keeps
 * the list current through bus events. On construction it checks the local database for bars that
 * are missing or expired and sends one GetBarInfoRequest for them; a successful response to that
 * request refreshes the list. Refreshes go through updateUI, which posts a BarListRefreshTask to
 * the TaskLooper, and BarListRefreshRunnable later refills the adapter. The kick/ban, bar-removal
 * and bar-info subscriptions follow the notification lifecycle, while the join subscription and
 * toast delegate follow showing and hiding.
 */
package com.zalsabex.bars.ui.widgets;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.annotation.SuppressLint;
import android.content.Context;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost.OnJoinBar;
import com.veltenex.util.Logger;
import com.veltenex.loop.TaskLooper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
class BTBarListView extends BTBarBaseListView {

    /**
     * Package-visible because BarListRefreshRunnable clears and refills it through the task.
     */
    BarListAdapter adapter;
    ArrayList<Integer> barIds;
    ArrayList<Integer> levels;
    private OnJoinBar onJoinBar;
    private BTBarToastActionDelegate mToastActionDelegate;

    /**
     * Any IDEvent on bar_removed_detected triggers a full refresh through updateUI; other event
     * types are ignored.
     */
    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent evt) {
            if (evt instanceof IDEvent) {
                updateUI();
            }
        }
    };

    /**
     * Reacts only to request ids added with addRequestId; a failed response leaves the list as it
     * is.
     */
    private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent evt) {
            if (evt.isSuccess()) {
                _displayOp("", false);
                updateUI();
            }
        }
    };

    private EventSubscriber mKickOrBanReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent evt) {
            if(evt != null && evt instanceof KickOrBanEvent) {
                // A kick or ban only redraws the existing rows; nothing is reloaded.
                adapter.notifyDataSetChanged();
            }
        }
    };

    public BTBarListView(Context context, String title, ArrayList<Integer> levels, ArrayList<Integer> barIds) {
        super(context);
        this.barIds = barIds;
        this.levels = levels;
        this.onJoinBar = new OnJoinBar(context);
        m_actionBar.setTitle(title);
        mToastActionDelegate = new BTBarToastActionDelegate();

        // initialize
        adapter = new BarListAdapter(context, new ArrayList<DBBarInfo>(), levels);
        m_view.setAdapter(adapter);

        try {
            List<Integer> expiredBarIds = getExpiredBarIds(barIds);

            // When every bar is cached and fresh, no request is sent.
            if(expiredBarIds.size() > 0) {
                GetBarInfoRequest req = new GetBarInfoRequest(expiredBarIds);
                // The id is registered before start so that the subscriber can match the response.
                mBarInfoReceived.addRequestId(req.getId());
                req.start();
            }
        }
        catch (UnsupportedEncodingException ex) {
            // A failure while building or starting the request is only logged, and the list shows
            // whatever is cached.
            Logger.log(ex);
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Each register here has a matching unregister in onFreeBBNotification with the same name,
        // subscriber and bus.
        register("kick_or_ban", mKickOrBanReceived, BusType.NETWORK_BUS);
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        register("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        unregister("kick_or_ban", mKickOrBanReceived, BusType.NETWORK_BUS);
        unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        unregister("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
    }

    final void updateUI () {
        // Posts the refresh instead of running it inline; the adapter itself is refilled by
        // BarListRefreshRunnable.
        TaskLooper.getInstance().post(new BarListRefreshTask(this));
    }

    /**
     * Returns an empty list for null or empty input. Otherwise it does one map lookup and keeps
     * each id that has no cached row or whose row is expired. For example, ids [3, 5, 8] with only
     * 5 cached and fresh give [3, 8]; duplicate ids stay duplicated.
     */
    private static List<Integer> getExpiredBarIds(List<Integer> barIds){
        List<Integer> expiredIDs;
        if(barIds != null && barIds.size() != 0){
            Map<Integer, DBBarInfo> barInfoMap = DatabaseManager.getInstance().getBarInfoDao().getMultipleMap(barIds);
            expiredIDs = new ArrayList<Integer>();
            for(Integer barId : barIds){
                DBBarInfo barInfo = barInfoMap.get(barId);
                if(barInfo == null || barInfo.isExpired()){
                    expiredIDs.add(barId);
                }
            }
        }
        else{
            expiredIDs = new ArrayList<Integer>();
        }

        return expiredIDs;
    }

    @Override
    public void onShowView() {
        super.onShowView();

        // Unlike the subscriptions above, join results are handled only while the view is shown.
        register("join_bar_received", onJoinBar, BusType.NETWORK_BUS);

        // The list is refreshed every time the view is shown.
        updateUI();
        if (mToastActionDelegate != null) {
            mToastActionDelegate.register();
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();

        unregister("join_bar_received", onJoinBar, BusType.NETWORK_BUS);
        if (mToastActionDelegate != null) {
            mToastActionDelegate.unregister();
        }
    }
}
