/*
 * Shows the user's joined bars followed by recommended bars in a pull-to-refresh list, with
 * header, footer and action-bar shortcuts to other bar screens. The joined bars live in
 * mDBMemberInfoList, which is filled from the database at construction and then changed by
 * network-bus subscribers for join, leave, kick/ban and my-bar-list replies. Each change ends in
 * m_host.bindData(), which makes the section rebuild its rows from that list plus the recommended
 * table. A refresh sends a bar-info request for recommended bars and a my-bar-list request, and
 * the my-bar-list reply is merged on a background loop before rebinding.
 */
package com.zalsabex.bars.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetCategoryRequest;
import com.zalsabex.bars.network.GetMyBarListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.home.cells.BTBarBaseItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarSeparatorItemHost;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.search.BTBarSearchActivity;
import com.veltenex.account.UserAccount;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.loop.LoopPoster;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventBusType;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.base.BaseListSection;
import com.veltenex.ui.base.BaseListViewHost;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.control.ActionBarAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class BTBarHomeView extends BTBarPRPullRefreshLoadMoreListView
{
    /**
     * Joined-bar memberships for the current user, one entry per bar id. Subscribers and the
     * section read and write it; additions and the merge check bar ids first so each id appears
     * once.
     */
    List<DBBarMemberInfo> mDBMemberInfoList = new ArrayList<DBBarMemberInfo>();

    /**
     * Registered under "join_bar_received" only between onShowView and onHideView, alongside
     * mJoinBarReceived, which stays registered for the whole notification lifetime.
     */
    private BTBarItemHost.OnJoinBar onJoinBar;

    /**
     * Rebinds on a successful bar-info reply so rows built with placeholder bar info pick up the
     * fetched details.
     */
    private EventSubscriber onRefreshView = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof NetworkEvent && ((NetworkEvent) event).isSuccess())
            {
                m_host.bindData();
            }
        }
    };

    private EventSubscriber mLeaveBarReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof NetworkEvent && ((NetworkEvent) event).isSuccess())
            {
                // The successful leave event carries the bar id as an Integer in its data.
                int id = (Integer) event.data;
                removeMemberInfo(id);

                m_host.bindData();
            }
        }
    };

    private EventSubscriber mKickOrBanReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            // Removes the bar the user was kicked or banned from, so its row disappears on the
            // next rebind.
            if (event != null && event instanceof KickOrBanEvent)
            {
                KickOrBanEvent e = (KickOrBanEvent) event;

                removeMemberInfo(e.barId);

                m_host.bindData();
            }
        }
    };

    private EventSubscriber mJoinBarReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            // The event is cast to NetworkEvent before any type check; the Integer and success
            // checks then guard the id read.
            NetworkEvent e = (NetworkEvent)event;
            if(e.data != null && e.data instanceof Integer && e.isSuccess())
            {
                int barId = (Integer)e.data;
                Logger.info("onJoinBar, id=" + barId);

                // addMemberInfo reads the membership from the database and ignores a bar id
                // already listed.
                addMemberInfo(barId);

                m_host.bindData();
            }
        }
    };

    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            // Any IDEvent triggers a rebuild; the section's isValid and isDeleted checks then drop
            // the bar's row.
            if (event instanceof IDEvent)
            {
                m_host.bindData();
            }
        }
    };

    private EventSubscriber mMyBarListSubscriber = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            // A non-network or failed event puts the view into its error state instead of loading.
            if (!(event instanceof NetworkEvent) || !((NetworkEvent) event).isSuccess()) {
                onError(true);
                return;
            }

            List<MemberInfo> memberInfoList;
            try {
                // The cast checks only that data is a Pair. Null data makes pair.second throw
                // NullPointerException, and a non-Pair throws ClassCastException; both are caught
                // below and reported through onError(true).
                Pair<?, List<MemberInfo>> pair = (Pair<?, List<MemberInfo>>) event.data;
                memberInfoList = pair.second;

                // Loading is marked finished as soon as the reply arrives, before the background
                // query completes.
                mLoadingStatus = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.END;

                // The list is cleared before the background query; the query reads every bar in
                // the server list and bars already listed are skipped on the loop thread.
                mDBMemberInfoList.clear();
                (new LoopPoster()).execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Collected off the loop thread and handed back through LoopHandler, so
                        // mDBMemberInfoList is only modified in the posted runnable.
                        final List<DBBarMemberInfo> fetched = new ArrayList<DBBarMemberInfo>();
                        if (memberInfoList != null) {
                            // The server's member list is reduced to bar ids; a null list skips
                            // the query and leaves fetched empty, so the rebind shows no joined
                            // bars.
                            List<Integer> barIdList = new ArrayList<Integer>(memberInfoList.size());
                            for (MemberInfo n : memberInfoList) {
                                barIdList.add(n.barid);
                            }

                            // Passed empty, so no bar id is excluded from the query.
                            List<Integer> excludeBarIdList = new ArrayList<Integer>();

                            // The query is scoped to the current user's id, narrowed to int.
                            List<DBBarMemberInfo> n = DatabaseManager.getInstance().getBarMemberDao().getList(barIdList, excludeBarIdList, (int) UserAccount.currentUserId);
                            if (n != null) {
                                fetched.addAll(n);
                            }
                        }

                        LoopHandler.getInstance().post(new Runnable() {

                            @Override
                            public void run()
                            {
                                // Skips bar ids already present, whether added by a join event
                                // since the clear or repeated within fetched; for example, fetched
                                // ids 5, 7, 5 add only 5 and 7.
                                for (DBBarMemberInfo info : fetched) {
                                    boolean barExist = false;
                                    for (DBBarMemberInfo existing : mDBMemberInfoList) {
                                        if (existing.getBarId() == info.getBarId()) {
                                            barExist = true;
                                            break;
                                        }
                                    }
                                    if (!barExist) {
                                        mDBMemberInfoList.add(info);
                                    }
                                }
                                // Rebinding here, after the merge, rebuilds the rows with the new
                                // memberships.
                                m_host.bindData();
                            }

                        });

                    }
                });
            }
            catch (ClassCastException e) {
                Logger.exception(e);
                onError(true);
            }
            catch (NullPointerException e) {
                Logger.exception(e);
                onError(true);
            }
        }
    };

    private BTBarToastActionDelegate mToastDelegate;

    public BTBarHomeView(Context context)
    {
        super(context);

        // Created per view with the context and registered or unregistered in onShowView and
        // onHideView.
        onJoinBar = new BTBarItemHost.OnJoinBar(context);

        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_title));

        View header = inflate(getContext(), R.layout.bt_bar_home_header, null);

        ViewHelper.setOnClickListener(header, R.id.bar_browser_by_category, new OnClickListener() {

            @Override
            public void onClick(View view)
            {
                startActivity(BTBarBrowseByCategoryActivity.class);
            }
        });
        ViewHelper.setOnClickListener(header, R.id.bar_bookmark, new OnClickListener() {

            @Override
            public void onClick(View view)
            {
                startActivity(BTBarBookmarkActivity.class);
            }
        });
        // Header row with the browse-by-category and bookmark shortcuts sits above all list rows.
        m_view.addHeaderView(header);

        View footer = inflate(getContext(), R.layout.bt_bar_home_footer, null);
        ViewHelper.setOnClickListener(footer, R.id.load_all_forum, new OnClickListener() {

            @Override
            public void onClick(View view)
            {
                Bundle bundle = new Bundle();
                // Both type flags are OR-ed into one int so the browse screen receives joined and
                // recommended bars in a single parameter.
                bundle.putInt(BTBarStartConstant.START_PARAM_TYPE,
                        BTBarStartConstant.START_PARAM_TYPE_JOINED | BTBarStartConstant.START_PARAM_TYPE_RECOMMENDED);
                startActivity(BTBarBrowseActivity.class, bundle);
            }
        });
        m_view.addFooterView(footer);

        // The host must be attached before bindData runs below, because binding goes through its
        // section and adapter.
        m_host = new BTBarsHomeListViewHost();
        m_host.attach(m_view, this);
        m_view.setDividerHeight(0);
        m_view.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Seeds the list from the local database so cached joined bars show before any network
        // reply; this replaces the empty list created at declaration.
        mDBMemberInfoList = DatabaseManager.getInstance().getBarMemberDao().getMyBars();

        // The initial state is END with the end marker shown, because the first content comes from
        // the database rather than a request.
        mLoadingStatus = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.END;
        mLoadMoreView.showEnd();
        m_host.bindData();

        mToastDelegate = new BTBarToastActionDelegate();

        _addActionButton(new ActionBarAction()
        {

            @Override
            public int getDrawable()
            {
                return R.drawable.menu_search;
            }

            @Override
            public void doAction(View view)
            {
                startActivity(BTBarSearchActivity.class);
            }
        });

        // The search keyword download is started as soon as the view is built.
        BTBarManager.downloadKeywords();

        // Categories are requested only when local storage reports they are needed; getCategoryMap
        // reads the stored categories.
        if (LocalStorage.getInstance().isNeedRequestCategories())
        {
            (new GetCategoryRequest()).start();
        }

        m_actionBar.setHomeAction(new Runnable() {

            @Override
            public void run()
            {
                // The view may not be attached to an activity, so finish is called only when one
                // is returned.
                Activity act = getActivity();
                if (act != null) {
                    act.finish();
                }
            }
        });

    }

    @Override
    public void onShowView()
    {
        super.onShowView();

        // Triggers an automatic refresh only if this session has not yet requested the forum list;
        // the 500 ms delay posts it through the loop instead of running it inside onShowView.
        if (!BTBarSessionManager.getInstance().isMyForumListRequested())
        {
            LoopHandler.getInstance().postDelayed(new Runnable() {

                @Override
                public void run()
                {
                    onRefresh();
                }
            }, 500);
        }


        if (mToastDelegate != null)
        {
            mToastDelegate.register();
        }

        register("join_bar_received", onJoinBar, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onHideView()
    {
        super.onHideView();

        if (mToastDelegate != null)
        {
            mToastDelegate.unregister();
        }

        // Unregisters onJoinBar under the same name and bus used in onShowView so the pair
        // matches.
        unregister("join_bar_received", onJoinBar, EventBusType.NETWORK_BUS);
    }

    @Override
    protected int getHostCount()
    {
        // Row count comes from the section, which includes separator rows as well as bar rows.
        return ((BTBarsHomeListViewHost)m_host).getCount();
    }

    @Override
    protected void loadMore(boolean refresh)
    {
        // Refresh and load-more both arrive here and issue the same two requests; the refresh flag
        // is not consulted.
        Logger.info("HomeView load more called");
        if (m_host != null)
        {
            // set pull state to REQUESTING
            mLoadingStatus = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.REQUESTING;
            // Bar info for recommended bars is requested alongside the list request, and
            // onRefreshView rebinds when a successful "get_bar_info_received" event arrives.
            fetchRecommendBarInfo();
            (new GetMyBarListRequest()).start();
        }
    }

    @Override
    protected View getBottomView(Context parent, ViewGroup container)
    {
        // Returns no bottom view for this list.
        return null;
    }

    @Override
    protected String getErrorMsg(boolean loading)
    {
        // The same network-error text is used whether or not a load was in progress.
        return ResourceUtil.getString(R.string.label_network_error);
    }

    final void addMemberInfo(int barId)
    {
        // Linear scan by bar id keeps the list free of duplicates, so a repeated join event does
        // not add a second row.
        boolean barExist = false;
        for (DBBarMemberInfo dbBarMemberInfo : mDBMemberInfoList)
        {
            if (dbBarMemberInfo.getBarId() == barId)
            {
                barExist = true;
                break;
            }
        }

        if (!barExist)
        {
            // force to read from DB
            DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().getValid(barId, UserAccount.currentUserId);
            // Nothing is added when the database has no valid membership for this bar and user, so
            // the next rebind shows no row for it.
            if (memberInfo != null)
            {
                mDBMemberInfoList.add(memberInfo);
            }
        }
    }

    final void removeMemberInfo(int id)
    {
        for (DBBarMemberInfo dbBarMemberInfo : mDBMemberInfoList)
        {
            if (dbBarMemberInfo.getBarId() == id)
            {
                // Breaking right after the removal is required, because continuing a for-each loop
                // over a list it has just modified throws ConcurrentModificationException. Only
                // the first matching entry is removed.
                mDBMemberInfoList.remove(dbBarMemberInfo);
                break;
            }
        }
    }

    /**
     * Rebuilds the full row list on each reset: joined bars under one separator, then recommended
     * bars under another.
     */
    class BTBarsHomeListViewSection extends BaseListSection<BTBarBaseItemHost> {
        @Override
        public void reset() {
            super.reset();

            if (m_hostList != null)
            {
                // Rows are rebuilt from scratch, so the host list always reflects the current
                // mDBMemberInfoList and the database tables.
                m_hostList.clear();

                // my forums
                BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
                if (mDBMemberInfoList != null && mDBMemberInfoList.size() > 0)
                {
                    for (DBBarMemberInfo dbBarMemberInfo : mDBMemberInfoList)
                    {
                        DBBarInfo barInfo = barInfoDao.getOrCreate(dbBarMemberInfo.getBarId());
                        // Bars that are not valid or are marked deleted are skipped, so a
                        // membership can exist without a row.
                        if (barInfo.isValid() && !barInfo.isDeleted())
                        {
                            BTBarItemHost host = new BTBarItemHost(barInfo, true);
                            // Every joined bar row starts with divider type 1, and the last one is
                            // changed to 2 below.
                            host.setDividerType(1);
                            m_hostList.add(host);
                        }
                    }

                    if (m_hostList.size() > 0)
                    {
                        // The separator is inserted only when at least one joined bar survived the
                        // filter, at index 0 ahead of those rows.
                        m_hostList.add(0, new BTBarSeparatorItemHost(ResourceUtil.getString(R.string.bt_bar_my_bars)));
                    }

                    if (m_hostList.size() > 0)
                    {
                        // For example, members 3 and 8 both valid give separator, bar 3 (divider
                        // 1), bar 8 (divider 2); with one valid bar that single row gets divider
                        // 2.
                        BTBarBaseItemHost host = m_hostList.get(m_hostList.size() - 1);
                        if (host instanceof BTBarItemHost)
                        {
                            BTBarItemHost barHost = (BTBarItemHost) host;
                            barHost.setDividerType(2);
                        }
                    }
                }

                // recommended forums
                addRecommendForums();
            }
        }

        /**
         * Maps each bar id to its category id. If a bar is listed in several categories, the
         * category read last wins.
         */
        private Map<Integer, Integer> getCategoryMap()
        {
            Map<Integer, Integer> m_cacheCategory = new HashMap<Integer, Integer>();
            List<DBBarCategory> dbBarCategoryList = DatabaseManager.getInstance().getBarCategoryDao().getAll();
            for (DBBarCategory dbBarCategory : dbBarCategoryList)
            {
                if (dbBarCategory.getBarInfo() != null)
                {
                    // Categories without bar info contribute no entries.
                    for (int barId : dbBarCategory.getBarInfo().barids)
                    {
                        m_cacheCategory.put(barId, dbBarCategory.getId());
                    }
                }
            }

            return m_cacheCategory;
        }

        /**
         * Appends recommended bars grouped into four buckets in a fixed order: interested, new,
         * same category as a joined bar, then others. The table order is kept within each bucket.
         */
        private void addRecommendForums()
        {
            BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
            List<DBBarRecommended> recommendedList = DatabaseManager.getInstance().getBarRecommendedDao().getAll();

            List<DBBarRecommended> interresting = new ArrayList<DBBarRecommended>();
            List<DBBarRecommended> newbie = new ArrayList<DBBarRecommended>();
            List<DBBarRecommended> basedOnJoined = new ArrayList<DBBarRecommended>();
            List<DBBarRecommended> others = new ArrayList<DBBarRecommended>();

            // Both sets come from local storage; bars in the joined set are dropped before
            // bucketing.
            HashSet<Integer> joinedInterestedForums = LocalStorage.getInstance().getInterestedForums();
            HashSet<Integer> joinedForums = LocalStorage.getInstance().getJoinedForums();
            HashSet<Integer> categorySet = new HashSet<Integer>();

            Map<Integer, Integer> cacheCategory = getCategoryMap();
            if (mDBMemberInfoList != null)
            {
                for (DBBarMemberInfo info : mDBMemberInfoList)
                {
                    // A joined bar with no category adds null to the set. A recommended bar with
                    // no category then also matches, because get returns null for it and the set
                    // contains null.
                    categorySet.add(cacheCategory.get(info.getBarId()));
                }
            }

            for (DBBarRecommended recommended : recommendedList)
            {
                int barid = recommended.getBarId();
                if (joinedForums.contains(barid))
                {
                    continue;
                }

                // Interest takes precedence, so an interested bar lands in the first bucket even
                // if it is also new or in a joined category.
                if (joinedInterestedForums.contains(barid))
                {
                    interresting.add(recommended);
                }
                else
                {
                    // getOrCreate returns a record even for bars not yet fetched, and isNew is
                    // checked on that record.
                    DBBarInfo barInfo = barInfoDao.getOrCreate(barid);
                    if (barInfo.isNew())
                    {
                        newbie.add(recommended);
                    }
                    else if (categorySet.contains(cacheCategory.get(barid)))
                    {
                        basedOnJoined.add(recommended);
                    }
                    else
                    {
                        others.add(recommended);
                    }
                }
            }

            // Concatenation fixes the display priority; for example, recommended ids A
            // (interested), B (new) and C (other) are shown as A, B, C whatever their table order.
            List<DBBarRecommended> finalRecommendList = new ArrayList<DBBarRecommended>();
            finalRecommendList.addAll(interresting);
            finalRecommendList.addAll(newbie);
            finalRecommendList.addAll(basedOnJoined);
            finalRecommendList.addAll(others);

            List<DBBarRecommended> finalFilteredList = new ArrayList<DBBarRecommended>();
            for (DBBarRecommended item : finalRecommendList)
            {
                int barId = item.getBarId();

                boolean barExist = false;
                // A second exclusion against the in-memory memberships drops bars joined since
                // local storage was last updated, so no bar appears in both sections.
                if (mDBMemberInfoList != null)
                {
                    for (DBBarMemberInfo dbBarMemberInfo : mDBMemberInfoList)
                    {
                        if (dbBarMemberInfo.getBarId() == barId)
                        {
                            barExist = true;
                            break;
                        }
                    }
                }

                if (!barExist)
                {
                    finalFilteredList.add(item);
                }
            }

            // The recommended separator is added only when at least one recommendation remains
            // after filtering.
            if (finalFilteredList.size() > 0)
            {
                m_hostList.add(new BTBarSeparatorItemHost(ResourceUtil.getString(R.string.bt_bar_recommended_bar)));
            }

            for (DBBarRecommended recommended : finalFilteredList)
            {
                DBBarInfo barInfo = barInfoDao.getOrCreate(recommended.getBarId());
                // Bars with no info record are logged and skipped, so their rows are omitted.
                if (barInfo == null)
                {
                    Logger.error("Can't find bar with id=" + recommended.getBarId());
                    continue;
                }

                // Recommended rows are built with false instead of true and keep their default
                // divider type.
                BTBarItemHost host = new BTBarItemHost(barInfo, false);
                m_hostList.add(host);
            }

        }
    }

    /**
     * Pairs the home section with its adapter; bindData on this host drives the section reset that
     * rebuilds the rows.
     */
    class BTBarsHomeListViewHost extends BaseListViewHost {
        public BTBarsHomeListViewHost()
        {
            super();

            m_adapter = new BTBarsHomeListViewAdapter();
            m_section = new BTBarsHomeListViewSection();
        }

        public int getCount()
        {
            // Reports zero rows while no section is set.
            if (m_section != null) {
                return m_section.getCount();
            }
            return 0;
        }

        class BTBarsHomeListViewAdapter extends BaseListAdapter<BTBarBaseItemHost> {

            @Override
            protected ListSection<BTBarBaseItemHost> _getSection() {
                return BTBarsHomeListViewHost.this.m_section;
            }

            @Override
            protected Context _getContext() {
                // Row views are created with the host view's activity as their context.
                return BTBarsHomeListViewHost.this._getHostView().getActivity();
            }

            @Override
            public int getViewTypeCount()
            {
                // separator rows and bar rows
                return 2;
            }
        }

    }

    @Override
    public void onDestroy()
    {
        // The parent's teardown runs first, then the toast delegate reference is dropped;
        // onShowView and onHideView check for null before using it.
        super.onDestroy();

        if (mToastDelegate != null)
        {
            mToastDelegate = null;
        }
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        // These six subscriptions stay for the notification lifetime, independent of show and
        // hide; each name and subscriber pair must match the unregister calls below.
        register("get_bar_info_received", onRefreshView, EventBusType.NETWORK_BUS);
        register("kick_or_ban", mKickOrBanReceived, EventBusType.NETWORK_BUS);
        register("leave_bar_received", mLeaveBarReceived, EventBusType.NETWORK_BUS);
        register("join_bar_received", mJoinBarReceived, EventBusType.NETWORK_BUS);
        register("bar_removed_detected", mBarIsRemovedDetected, EventBusType.NETWORK_BUS);
        register("my_bar_list_received", mMyBarListSubscriber, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        // Each unregister uses the same name, subscriber and bus as its register call.
        unregister("get_bar_info_received", onRefreshView, EventBusType.NETWORK_BUS);
        unregister("kick_or_ban", mKickOrBanReceived, EventBusType.NETWORK_BUS);
        unregister("leave_bar_received", mLeaveBarReceived, EventBusType.NETWORK_BUS);
        unregister("join_bar_received", mJoinBarReceived, EventBusType.NETWORK_BUS);
        unregister("bar_removed_detected", mBarIsRemovedDetected, EventBusType.NETWORK_BUS);
        unregister("my_bar_list_received", mMyBarListSubscriber, EventBusType.NETWORK_BUS);
    }

    /**
     * Sends one bar-info request covering every recommended bar id and sends nothing when the
     * table is empty; static, so it touches no view state.
     */
    private static void fetchRecommendBarInfo()
    {
        List<DBBarRecommended> recommendedList = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
        if (recommendedList != null && recommendedList.size() > 0)
        {
            List<Integer> idList = new ArrayList<Integer>(recommendedList.size());
            for (DBBarRecommended recommended : recommendedList)
            {
                idList.add(recommended.getBarId());
            }
            (new GetBarInfoRequest(new RequestId(), idList)).start();
        }
    }
}
