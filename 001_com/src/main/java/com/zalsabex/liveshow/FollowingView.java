/*
 * Following tab: a swipe-refreshable list of followed live shows and recommendations, with an
 * empty state that can offer DJ cards to follow. A refresh, from a swipe or from refresh(), goes
 * through the LobbyCallbacks host's loadFollowing. setData takes the results, stops the spinner,
 * updates the lists it shares with FollowingAdapter and redraws. updateFollow sends a follow
 * request for one recommendation through FollowingFollowTask and FollowingFollowDone while the
 * host shows loading.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.plugin.network.DjInfo;
import com.ixtefen.android.talktalk.plugin.network.LiveShowInfo;
import com.ixtefen.android.talktalk.plugin.network.RecommendationInfo;

import java.util.ArrayList;
import java.util.List;

public class FollowingView extends CoordinatorLayout implements
    SwipeRefreshLayout.OnRefreshListener {
    List<LiveShowInfo> liveShows = new ArrayList<LiveShowInfo>();
    List<RecommendationInfo> recommendations = new ArrayList<RecommendationInfo>();
    List<DjInfo> djs = new ArrayList<DjInfo>();
    View.OnClickListener liveClickListener = new FollowingLiveClickListener(this);
    View.OnClickListener hotClickListener = new FollowingHotClickListener(this);
    View.OnClickListener recommendationClickListener = new FollowingRecommendClickListener(this);
    private View emptyView;
    private SwipeRefreshLayout refreshLayout;
    RecyclerView listView;
    FollowingAdapter adapter;
    int screenWidth;
    int threeQuarterWidth;
    LobbyCallbacks host;
    private View recommendationSection;
    private LinearLayout followsContainer;
    boolean showRecommendation;

    void updateFollow(RecommendationInfo item) {
        // The request is built as a list that holds only this item's id, and the item itself goes
        // to FollowingFollowDone.
        ArrayList ids = new ArrayList<>();
        ids.add(item.id);
        host.showLoading();
        a.p.a(new FollowingFollowTask(this, ids)).a(new FollowingFollowDone(this, item), a.p.b, null);
    }

    public FollowingView(Context context, LobbyCallbacks host) {
        super(context);
        LayoutInflater.from(context).inflate(RLayout.tab_view_hot_follow, this);
        emptyView = findViewById(RId.bt_empty_view);
        emptyView.setVisibility(View.GONE);
        refreshLayout = (SwipeRefreshLayout) findViewById(RId.bt_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);
        listView = (RecyclerView) findViewById(RId.bt_live_show_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FollowingAdapter(this, (byte) 0);
        listView.setAdapter(adapter);
        listView.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
        // The width comes from the system display metrics, which give the full screen and not this
        // view's measured width.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The division happens first: a 1080 px screen gives 1080 / 4 * 3 = 810, and a 1082 px
        // screen also gives 270 * 3 = 810 because the remainder is dropped.
        threeQuarterWidth = screenWidth / 4 * 3;
        this.host = host;
        recommendationSection = findViewById(RId.bt_recommendation_section);
        followsContainer = (LinearLayout) findViewById(RId.bt_talktalk_follows);
        findViewById(RId.bt_recommendation_navigation).setOnClickListener(recommendationClickListener);
    }

    public final void setData(List<com.ixtefen.android.talktalk.plugin.network.LiveShowInfo> newLiveShows, List<com.ixtefen.android.talktalk.plugin.network.RecommendationInfo> newRecommendations, ArrayList<com.ixtefen.android.talktalk.plugin.network.DjInfo> newDjs) {
        refreshLayout.setRefreshing(false);
        // A null argument keeps the previous contents while an empty list clears them, so null
        // means keep and not empty.
        if (newLiveShows != null) {
            liveShows.clear();
            liveShows.addAll(newLiveShows);
        }
        if (newRecommendations!= null) {
            recommendations.clear();
            recommendations.addAll(newRecommendations);
        }
        // The empty view appears only when both lists are empty after the update. The DJ cards
        // under it are rebuilt from newDjs each time, and width 0 with weight 1 splits the row
        // evenly, so three DJs get a third each.
        if (recommendations.isEmpty() && liveShows.isEmpty()) {
            liveShows.clear();
            emptyView.setVisibility(View.VISIBLE);
            if(newDjs.isEmpty()) {
                recommendationSection.setVisibility(GONE);
            } else {
                recommendationSection.setVisibility(View.VISIBLE);
                followsContainer.removeAllViews();
                LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams
                        (0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                for(DjInfo djData : newDjs) {
                    DJFollowView view = new DJFollowView(getContext(), djData, host);
                    followsContainer.addView(view, params);
                }
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The djs field is replaced only when at least three DJs arrive, so with two DJs the old
        // list stays. showRecommendation is true only while the empty view is hidden: four DJs and
        // one live show give true, and four DJs with nothing else give false.
        if(newDjs.size() >= 3) {
            djs.clear();
            djs.addAll(newDjs);
            showRecommendation = (emptyView.getVisibility() != View.VISIBLE);
        } else {
            showRecommendation = false;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        host.loadFollowing();
    }

    protected final void refresh() {
        // Setting the spinner here also blocks a second load while one is already shown as
        // refreshing; a swipe calls onRefresh directly and skips this check.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            host.loadFollowing();
        }
    }
}
