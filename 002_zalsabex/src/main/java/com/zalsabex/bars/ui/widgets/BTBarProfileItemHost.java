package com.zalsabex.bars.ui.widgets;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetOneBarListRequest;
import com.zalsabex.bars.network.bar.UserStatsRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost.OnJoinBar;
import com.zalsabex.bars.ui.user.BTBarUserActivity;
import com.zalsabex.bars.ui.user.BTBarUserTabContent.Type;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.NumberFormatUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Profile cell that shows the bars a user has joined (at most six rows) and four activity
 * counters, filled in by a chain of network requests whose replies arrive through event-bus
 * subscribers.
 */
public class BTBarProfileItemHost
extends ProfileCellItem {
    /**
     * Maximum number of bar rows drawn in the cell; with more joined bars, a "view all" link leads
     * to the full list instead.
     */
    private static final int MAX_BAR = 6;
    /**
     * Inflated widget root; it stays null until getItemView runs, so updateUI does nothing when
     * replies arrive before then.
     */
    private View rootView;
    /**
     * joinedBars and barLevels are parallel lists: the level at index i belongs to the bar at
     * index i. Both updateUI and the view-all click read them by shared index, so every add or
     * clear must touch both lists.
     */
    List<DBBarInfo> joinedBars = new ArrayList<DBBarInfo>();
    List<Integer> barLevels = new ArrayList<Integer>();
    /**
     * barIdList and mLevelMap are ids of bars that had to be fetched and the membership level per
     * bar id; onOneBarList saves them so mBarInfoReceived can use them when the bar info reply
     * arrives.
     */
    List<Integer> barIdList;
    Map<Integer, Integer> mLevelMap;
    int mUserId;
    /**
     * Activity counters taken from the stats reply; they stay at zero until one arrives.
     */
    int threadCount;
    int postCount;
    int commentCount;
    int likeCount;
    private TextView forumTitle;
    private LinearLayout joinedForums;
    private TextView joinedForumsTitle;
    private TextView profileViewAll;
    private TextView profileViewAllInTitle;
    private LinearLayout statsView;
    private TextView threadsNum;
    private TextView postsNum;
    private TextView commentsNum;
    private TextView likesNum;
    private OnJoinBar onJoinBar;
    /**
     * Handles the stats reply, the last step of every request chain; each stats request registers
     * its id here through addRequestId.
     */
    BTBarEventUISubscriber onUserStats = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            // Failed replies and other event types are ignored, leaving the previous counts and UI
            // unchanged.
            if (!(event instanceof NetworkEvent) || !event.isSuccess()) return;

            UserStats userStats = (UserStats)((NetworkEvent)event).data;
            // A null count becomes zero, so the sum in updateUI never unboxes a null.
            BTBarProfileItemHost.this.threadCount = userStats.threadcount == null ? 0 : userStats.threadcount;
            BTBarProfileItemHost.this.postCount = userStats.postcount == null ? 0 : userStats.postcount;
            BTBarProfileItemHost.this.commentCount = userStats.commentcount == null ? 0 : userStats.commentcount;
            BTBarProfileItemHost.this.likeCount = userStats.likecount == null ? 0 : userStats.likecount;
            BTBarProfileItemHost.this.updateUI();
        }

    };
    /**
     * Handles the user's membership list and splits the bars into those usable from the local
     * cache and those that must be fetched from the server.
     */
    private BTBarEventUISubscriber onOneBarList = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if (!(event instanceof NetworkEvent) || !event.isSuccess()) return;

            // Both lists are cleared first, so a refresh rebuilds them rather than appending
            // duplicates to the previous result.
            BTBarProfileItemHost.this.joinedBars.clear();
            BTBarProfileItemHost.this.barLevels.clear();
            List cmdList = (List)event.data;
            ArrayList<Integer> needRequestBarIds = new ArrayList<Integer>();
            BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
            HashMap<Integer, Integer> levelMap = new HashMap<Integer, Integer>();
            if (cmdList != null) {
                Iterator iterator = cmdList.iterator();
                while (iterator.hasNext()) {
                    MemberInfo memberInfo = (MemberInfo)iterator.next();
                    // The level is recorded for every membership, including bars that will be
                    // fetched, so mBarInfoReceived can look it up by bar id.
                    levelMap.put(memberInfo.barid, memberInfo.level);
                    DBBarInfo dbBarInfo = barInfoDao.get(memberInfo.barid);
                    // bars missing from the local cache or expired are fetched from the server
                    if (dbBarInfo == null || dbBarInfo.isExpired()) {
                        needRequestBarIds.add(memberInfo.barid);
                        continue;
                    }
                    // Cached bars that are invalid or deleted are dropped entirely; neither list
                    // gets an entry, which keeps the two lists aligned.
                    if (!dbBarInfo.isValid() || dbBarInfo.isDeleted()) continue;
                    BTBarProfileItemHost.this.joinedBars.add(dbBarInfo);
                    BTBarProfileItemHost.this.barLevels.add(memberInfo.level);
                }
            }
            // Every bar came from the cache, so the chain skips the bar info step and goes
            // straight to the stats request.
            if (needRequestBarIds.isEmpty()) {
                UserStatsRequest request = new UserStatsRequest(BTBarProfileItemHost.this.mUserId);
                request.start();
                BTBarProfileItemHost.this.onUserStats.addRequestId(request.getId());
                return;
            }
            // Saved before the request starts so the reply handler finds the ids and levels it
            // needs.
            BTBarProfileItemHost.this.barIdList = needRequestBarIds;
            BTBarProfileItemHost.this.mLevelMap = levelMap;
            // Only the missing or expired ids are requested; bars already taken from the cache
            // stay at the front of joinedBars.
            GetBarInfoRequest request = new GetBarInfoRequest(needRequestBarIds);
            BTBarProfileItemHost.this.mBarInfoReceived.addRequestId(request.getId());
            request.start();
        }
    };
    /**
     * On a successful bar info reply, reads the requested ids back from the local bar table,
     * appends the valid ones after the cached bars, then requests the stats.
     */
    BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            // On failure the chain stops here: no stats request is made and the UI is not updated.
            if (!event.isSuccess()) return;
            for (DBBarInfo each : DatabaseManager.getInstance().getBarInfoDao().getMultiple(BTBarProfileItemHost.this.barIdList)) {
                if (!each.isValid() || each.isDeleted()) continue;
                BTBarProfileItemHost.this.joinedBars.add(each);
                // The level is looked up by bar id in mLevelMap, so each appended level lines up
                // with the bar just appended.
                BTBarProfileItemHost.this.barLevels.add(BTBarProfileItemHost.this.mLevelMap.get(each.getBarId()));
            }
            UserStatsRequest request = new UserStatsRequest(BTBarProfileItemHost.this.mUserId);
            request.start();
            BTBarProfileItemHost.this.onUserStats.addRequestId(request.getId());
        }

    };
    /**
     * Local "refresh_profile_item" events restart the whole request chain.
     */
    private EventSubscriber mOnRefresh = new EventSubscriber(){

        @Override
        public void onEvent(BusEvent event) {
            BTBarProfileItemHost.this.sendRequests();
        }
    };

    /**
     * The OnJoinBar handler is built with the context here but only listens while the view is
     * shown, through onShowView and onHideView.
     */
    public BTBarProfileItemHost(Context context, int userId) {
        super(1);
        this.mUserId = userId;
        this.onJoinBar = new OnJoinBar(context);
    }

    /**
     * The network subscribers stay registered from install to free, across show and hide, so
     * replies that arrive while the view is hidden still update the lists.
     */
    public void onInstallNotification() {
        EventBus2.register("refresh_profile_item", this.mOnRefresh, ChatEvents.LOCAL);
        EventBus2.register("one_bar_list_received", this.onOneBarList, ChatEvents.NETWORK);
        EventBus2.register("user_stats_received", this.onUserStats, ChatEvents.NETWORK);
        EventBus2.register("get_bar_info_received", this.mBarInfoReceived, ChatEvents.NETWORK);
    }

    /**
     * Mirrors onInstallNotification; each register there has a matching unregister here with the
     * same event name and channel.
     */
    public void onFreeNotification() {
        EventBus2.unregister("refresh_profile_item", this.mOnRefresh, ChatEvents.LOCAL);
        EventBus2.unregister("one_bar_list_received", this.onOneBarList, ChatEvents.NETWORK);
        EventBus2.unregister("user_stats_received", this.onUserStats, ChatEvents.NETWORK);
        EventBus2.unregister("get_bar_info_received", this.mBarInfoReceived, ChatEvents.NETWORK);
    }

    /**
     * Join-bar replies are handled only while the view is visible.
     */
    public void onShowView() {
        EventBus2.register("join_bar_received", this.onJoinBar, ChatEvents.NETWORK);
    }

    public void onHideView() {
        EventBus2.unregister("join_bar_received", this.onJoinBar, ChatEvents.NETWORK);
    }

    @Override
    public View getItemView(final Context context) {
        LinearLayout root = new LinearLayout(context);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.bt_bar_user_profile_widget, root);
        // The widget starts hidden and only becomes visible once updateUI finds
        // bars or activity.
        this.rootView.setVisibility(View.GONE);
        this.forumTitle = (TextView)this.rootView.findViewById(R.id.bar_title);
        this.joinedForums = (LinearLayout)this.rootView.findViewById(R.id.joined_forums);
        this.joinedForumsTitle = (TextView)this.rootView.findViewById(R.id.joined_forums_title);
        this.profileViewAllInTitle = (TextView)this.rootView.findViewById(R.id.profile_view_all_in_title);
        // The title link starts hidden; updateUI decides which of the two view-all links appears.
        this.profileViewAllInTitle.setVisibility(View.GONE);
        this.profileViewAll = (TextView)this.rootView.findViewById(R.id.profile_view_all);
        this.statsView = (LinearLayout)this.rootView.findViewById(R.id.bar_user_stats);
        this.threadsNum = (TextView)this.rootView.findViewById(R.id.threads_num);
        this.postsNum = (TextView)this.rootView.findViewById(R.id.posts_num);
        this.commentsNum = (TextView)this.rootView.findViewById(R.id.comments_num);
        this.likesNum = (TextView)this.rootView.findViewById(R.id.likes_num);
        // Shared by both view-all links: it passes the ids of all joined bars, not only the six
        // shown, together with a copy of their levels in the same order.
        View.OnClickListener viewAllListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(BTBarProfileItemHost.this.mUserId);
                ArrayList<Integer> barIds = new ArrayList<Integer>();
                for (int i = 0; i < BTBarProfileItemHost.this.joinedBars.size(); ++i) {
                    barIds.add(BTBarProfileItemHost.this.joinedBars.get(i).getBarId());
                }
                BTBarListActivity.navigate(context, new ArrayList<Integer>(BTBarProfileItemHost.this.barLevels), userInfo.getName(), barIds);
            }
        };
        this.profileViewAll.setOnClickListener(viewAllListener);
        this.profileViewAllInTitle.setOnClickListener(viewAllListener);
        ((View)this.threadsNum.getParent()).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Each counter's parent row opens the user activity screen with all four counts in
                // the order thread, post, comment, like; the four handlers differ only in the tab
                // ordinal that selects which tab opens.
                ArrayList<Integer> activities = new ArrayList<Integer>(Arrays.asList(new Integer[]{BTBarProfileItemHost.this.threadCount, BTBarProfileItemHost.this.postCount, BTBarProfileItemHost.this.commentCount, BTBarProfileItemHost.this.likeCount}));
                BTBarUserActivity.navigate(v.getContext(), activities, BTBarProfileItemHost.this.mUserId, Type.THREAD.ordinal());
            }
        });
        ((View)this.postsNum.getParent()).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ArrayList<Integer> activities = new ArrayList<Integer>(Arrays.asList(new Integer[]{BTBarProfileItemHost.this.threadCount, BTBarProfileItemHost.this.postCount, BTBarProfileItemHost.this.commentCount, BTBarProfileItemHost.this.likeCount}));
                BTBarUserActivity.navigate(v.getContext(), activities, BTBarProfileItemHost.this.mUserId, Type.POST.ordinal());
            }
        });
        ((View)this.commentsNum.getParent()).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ArrayList<Integer> activities = new ArrayList<Integer>(Arrays.asList(new Integer[]{BTBarProfileItemHost.this.threadCount, BTBarProfileItemHost.this.postCount, BTBarProfileItemHost.this.commentCount, BTBarProfileItemHost.this.likeCount}));
                BTBarUserActivity.navigate(v.getContext(), activities, BTBarProfileItemHost.this.mUserId, Type.COMMENT.ordinal());
            }
        });
        ((View)this.likesNum.getParent()).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ArrayList<Integer> activities = new ArrayList<Integer>(Arrays.asList(new Integer[]{BTBarProfileItemHost.this.threadCount, BTBarProfileItemHost.this.postCount, BTBarProfileItemHost.this.commentCount, BTBarProfileItemHost.this.likeCount}));
                BTBarUserActivity.navigate(v.getContext(), activities, BTBarProfileItemHost.this.mUserId, Type.LIKE.ordinal());
            }
        });
        this.updateUI();
        return root;
    }

    /**
     * Rebuilds the whole widget from the fields, so it can run after every reply; bar rows are
     * removed and recreated on each call.
     */
    final void updateUI() {
        if (this.rootView != null) {
            Context ctx = this.rootView.getContext();
            int userActivityCount = this.threadCount + this.postCount + this.commentCount + this.likeCount;
            // Example: counts 0, 0, 0, 0 give flag 0; any single nonzero count, say 3 posts, gives
            // flag 1.
            int userActivityFlag = userActivityCount > 0 ? 1 : 0;
            // The whole item hides only when there are no bars and all four counts are zero.
            this.rootView.setVisibility(this.joinedBars.isEmpty() && userActivityFlag == 0 ? View.GONE : View.VISIBLE);
            // With activity, the title is plain and the bars get their own subtitle above the
            // stats; without activity, the title carries the bar count itself.
            if (userActivityFlag != 0) {
                this.forumTitle.setText(R.string.bt_bar_title);
            } else {
                this.forumTitle.setText(ResourceHelper.getFormattedString(R.string.bt_bar_title_with_number, this.joinedBars.size()));
            }
            this.joinedForumsTitle.setVisibility(!this.joinedBars.isEmpty() && userActivityFlag != 0 ? View.VISIBLE : View.GONE);
            this.joinedForumsTitle.setText(ResourceHelper.getFormattedString(R.string.bt_bar_forums_joined, this.joinedBars.size()));
            // Example: 8 bars with activity shows the bottom link, 8 bars without activity shows
            // the link in the title, and 6 or fewer bars shows neither.
            this.profileViewAll.setVisibility(this.joinedBars.size() > MAX_BAR && userActivityFlag != 0 ? View.VISIBLE : View.GONE);
            this.profileViewAllInTitle.setVisibility(this.joinedBars.size() > MAX_BAR && userActivityFlag == 0 ? View.VISIBLE : View.GONE);
            this.joinedForums.setVisibility(this.joinedBars.isEmpty() ? View.GONE : View.VISIBLE);
            // Old rows are removed before rebuilding, so repeated calls don't stack duplicate
            // rows.
            this.joinedForums.removeAllViews();
            // Example: 3 joined bars give 3 rows; 10 joined bars give 6 rows, and the rest are
            // reached through a view-all link.
            for (int i = 0; i < Math.min(MAX_BAR, this.joinedBars.size()); ++i) {
                DBBarInfo dbBarInfo = this.joinedBars.get(i);
                if (dbBarInfo == null) continue;
                BTBarItemHost barInfoWidget = new BTBarItemHost(dbBarInfo, false);
                View view = barInfoWidget.createUI(ctx);
                barInfoWidget.setDividerType(0);
                // Reads barLevels at the same index i as joinedBars, relying on the two lists
                // staying parallel.
                barInfoWidget.setLevel(this.barLevels.get(i));
                view.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
                barInfoWidget.onBindData(view);
                this.joinedForums.addView(view);
            }
            this.statsView.setVisibility(userActivityFlag != 0 ? View.VISIBLE : View.GONE);
            this.threadsNum.setText(NumberFormatUtils.format(this.threadCount));
            this.postsNum.setText(NumberFormatUtils.format(this.postCount));
            this.commentsNum.setText(NumberFormatUtils.format(this.commentCount));
            this.likesNum.setText(NumberFormatUtils.format(this.likeCount));
        }
    }

    /**
     * Starts the request chain: either stats alone, or bar list, then bar info if needed, then
     * stats.
     */
    public void sendRequests() {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.mUserId);
        // a known user who joined no forum only needs the stats request
        if (userInfo.getVersion() > 0 && !userInfo.isUserJointAForum()) {
            UserStatsRequest request = new UserStatsRequest(this.mUserId);
            this.onUserStats.addRequestId(request.getId());
            request.start();
            return;
        }
        // Otherwise, when the user's version is 0 or they have joined a forum, the membership list
        // is fetched first.
        GetOneBarListRequest request = new GetOneBarListRequest(this.mUserId);
        this.onOneBarList.addRequestId(request.getId());
        request.start();
    }

}
