/*
 * Shows a list of bars whose ids come in through the launching intent, optionally with one level
 * per bar. The view first asks the local database which ids have missing or expired info; if there
 * are any, it sends a network request whose reply triggers a reload. updateUI reads cached info on
 * a background task and hands the rows to the adapter on the main loop. Showing the view reloads
 * the list, and bus events either reload it (bar removed) or only redraw the rows (kick or ban).
 * levels and barIds are parallel lists: level i belongs to bar i.
 */
package com.zalsabex.bars.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainLoop;
import com.veltenex.platform.GoogleServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BTBarListActivity extends BTBarBaseActivity
{
    public static final String INTENT_LEVELS = "levels";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_BAR_IDS = "bar_ids";

    /**
     * Packs the three values as extras under the INTENT_ keys, which _onUIBuild reads back, so a
     * renamed key must change in both places. Passing null levels makes the list sort itself by
     * members instead of keeping the caller's order.
     */
    public static void navigate(final Context context, final ArrayList<Integer> levels, final String title, final ArrayList<Integer> barIds)
    {
        Intent intent = new Intent(context, BTBarListActivity.class);
        intent.putIntegerArrayListExtra(INTENT_LEVELS, levels);
        intent.putExtra(INTENT_TITLE, title);
        intent.putIntegerArrayListExtra(INTENT_BAR_IDS, barIds);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        ArrayList<Integer> levels = getIntent().getIntegerArrayListExtra(INTENT_LEVELS);
        String title = getIntent().getStringExtra(INTENT_TITLE);
        ArrayList<Integer> barIds = getIntent().getIntegerArrayListExtra(INTENT_BAR_IDS);

        setContentView(new BTBarListView(this, title, levels, barIds));
    }

    @SuppressLint("ViewConstructor")
    static class BTBarListView extends BTBarBaseListView
    {
        /**
         * Kept exactly as received from the intent; updateUI reads both on a background task every
         * time it runs.
         */
        ArrayList<Integer> barIds;
        ArrayList<Integer> levels;

        BarListAdapter adapter;

        private BTBarToastActionDelegate mToastActionDelegate;

        /**
         * Registered on the MAIN bus, so it runs on the main thread. Any IDEvent reloads every row
         * from the database, and that reload drops ids whose info is no longer cached.
         */
        private MainThreadSubscriber mBarIsRemovedDetected = new MainThreadSubscriber()
        {
            @Override
            public void onEvent(BusEvent e)
            {
                if(e instanceof IDEvent)
                {
                    updateUI();
                }
            }
        };

        /**
         * Only redraws the existing rows: notifyDataSetChanged makes the list call getView again,
         * which rebuilds each row's host, and the database is not read.
         */
        private EventSubscriber mKickOrBanReceived = new EventSubscriber()
        {
            @Override
            public void onEvent(BusEvent e)
            {
                if (e == null || !(e instanceof KickOrBanEvent))
                    return;

                adapter.notifyDataSetChanged();
            }
        };

        @Override
        public void onInstallBBNotification(){
            super.onInstallBBNotification();
            ((BTBarBaseActivity)getActivity()).register("kick_or_ban", mKickOrBanReceived);
            register("bar_removed_detected", mBarIsRemovedDetected, BusType.MAIN);
        }

        @Override
        public void onFreeBBNotification(){
            super.onFreeBBNotification();
            unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.MAIN);
        }

        /**
         * The adapter starts empty, and rows appear only when updateUI runs, either from
         * onShowView or after the info request replies. Only ids with missing or expired cached
         * info are requested, so a fully cached list makes no network call.
         */
        public BTBarListView(Context context, String title, ArrayList<Integer> levels, ArrayList<Integer> barIds)
        {
            super(context);

            this.barIds = barIds;
            this.levels = levels;

            m_actionBar.setTitle(title);
            mToastActionDelegate = new BTBarToastActionDelegate();

            adapter = new BarListAdapter(context, new ArrayList<DBBarInfo>(), levels);
            m_view.setAdapter(adapter);

            // update the list
            List<Integer> ids = getExpiredBarIds(barIds);
            if (ids.size() > 0)
            {
                // A null reply is ignored. Otherwise the view clears its operation display and
                // reloads the rows, but only while the action bar and list view still exist.
                GetBarInfoRequest request = new GetBarInfoRequest(ids, new MainThreadSubscriber()
                {
                    @Override
                    public void onEvent(BusEvent busEvent)
                    {
                        if (busEvent == null)
                            return;

                        if (m_actionBar != null && m_view != null)
                        {
                            _displayOp( "", false );

                            updateUI();
                        }
                    }
                });

                request.start();
            }
        }

        /**
         * The database read runs on the background loop and every adapter change runs on the main
         * loop; keep adapter calls on the main loop. Example: barIds [7,3,9] and levels [1,2,3]
         * with only 7 and 9 cached gives rows [7,9] and rowLevels [1,3].
         */
        final void updateUI()
        {
            BackgroundTasks.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    Map<Integer, DBBarInfo> infos = DatabaseManager.getInstance().getBarInfoDao().getMultipleMap(barIds);
                    final List<DBBarInfo> list = new ArrayList<DBBarInfo>();
                    // rowLevels stays null when no levels were passed, and then the adapter sets
                    // no level on any row.
                    final List<Integer> rowLevels = levels == null ? null : new ArrayList<Integer>();
                    // Walks barIds rather than the map so the caller's order is kept; ids with no
                    // cached info are dropped silently, together with their levels.
                    for (int i = 0; i < barIds.size(); i++)
                    {
                        int id = barIds.get(i);
                        if (infos.containsKey(id))
                        {
                            list.add(infos.get(id));
                            if (rowLevels != null && i < levels.size())
                            {
                                rowLevels.add(levels.get(i));
                            }
                        }
                    }

                    // Without levels there is no caller ranking, so rows are sorted with
                    // DBBarInfo.MemberComparator reversed, putting the greatest element under that
                    // comparator first.
                    if (levels == null)
                    {
                        Collections.sort(list, Collections.reverseOrder(new DBBarInfo.MemberComparator()));
                    }

                    MainLoop.getInstance().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Clearing, swapping levels and refilling happen in one main-loop
                            // runnable, so the adapter's positions and its levels list change
                            // together and stay aligned.
                            adapter.clear();
                            adapter.levels = rowLevels;
                            _hideOp();

                            // ArrayAdapter.addAll exists only from API 11, so older platforms add
                            // the rows one at a time.
                            if (GoogleServices.isApi11OrLater())
                            {
                                adapter.addAll(list);
                            }
                            else
                            {
                                for (DBBarInfo s : list)
                                {
                                    adapter.add(s);
                                }
                            }
                        }
                    });
                }
            });
        }

        /**
         * Returns, in input order, the ids whose info is absent from the database or whose
         * isExpired is true; null or empty input gives an empty list. Example: [4,5], with 4
         * cached and fresh and 5 absent, gives [5]. The database read runs on the calling thread.
         */
        private static List<Integer> getExpiredBarIds(List<Integer> barIds)
        {
            List<Integer> results;

            if (barIds == null || barIds.size() == 0)
            {
                results = new ArrayList<Integer>();
            }
            else
            {
                Map<Integer, DBBarInfo> infos = DatabaseManager.getInstance().getBarInfoDao().getMultipleMap(barIds);
                results = new ArrayList<Integer>();
                for (Integer id : barIds)
                {
                    DBBarInfo info = infos.get(id);
                    if (info == null || info.isExpired())
                    {
                        results.add(id);
                    }
                }
            }

            return results;
        }

        /**
         * Reloads the rows every time the view is shown, so changes made while it was hidden
         * appear. The toast delegate is registered here and unregistered in onHideView.
         */
        @Override
        public void onShowView()
        {
            super.onShowView();

            updateUI();
            if( mToastActionDelegate != null )
            {
                mToastActionDelegate.register();
            }
        }

        @Override
        public void onHideView()
        {
            if( mToastActionDelegate != null )
            {
                mToastActionDelegate.unregister();
            }
        }

        /**
         * barInfos is the same list object handed to super, so ArrayAdapter's clear, add and
         * addAll change what getView reads by position.
         */
        static class BarListAdapter extends ArrayAdapter<DBBarInfo>
        {
            private List<DBBarInfo> barInfos;
            private List<Integer> levels;

            public BarListAdapter(Context context, List<DBBarInfo> objects, List<Integer> levels)
            {
                // A resource id of -1 works only because getView is overridden and never asks
                // ArrayAdapter to inflate a layout.
                super(context, -1, objects);
                barInfos = objects;
                this.levels = levels;
            }

            /**
             * Builds a new BTBarItemHost on every call. convertView is reused when given and
             * created through the host only otherwise; onBindData then fills it from this row's
             * bar and level.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                DBBarInfo bar = barInfos.get(position);

                BTBarItemHost host = new BTBarItemHost(bar, false);
                if (levels != null)
                    host.setLevel(levels.get(position));
                host.setDividerType(3);

                View view = convertView;
                if (view == null)
                {
                    view = host.createUI(getContext());
                }

                host.onBindData(view);

                return view;
            }
        }
    }
}
