/*
 * Hot tab: a swipe-refreshable list led by a banner, then live shows and, when there are enough, a
 * row of DJs. When there are no shows, an empty state offers DJ cards to follow. A refresh goes
 * through the LobbyCallbacks host's loadHot, and setData rebuilds the items list and notifies
 * HotAdapter. The BannerAdapter is built once in the constructor from its own inflated layout and
 * is driven from outside through startBanner, stopBanner, setBanner and setRankList.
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

import com.ixtefen.android.talktalk.plugin.network.BannerInfo;
import com.ixtefen.android.talktalk.plugin.network.DjInfo;
import com.ixtefen.android.talktalk.plugin.network.LiveShowInfo;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;

import java.util.ArrayList;
import java.util.List;

public class HotView extends CoordinatorLayout implements
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Raw list of mixed entries: a BannerInfo placeholder, LiveShowInfo objects and, at the end, a
     * whole DJ list stored as one element.
     */
    List items = new ArrayList();
    View.OnClickListener navClickListener = new HotNavClickListener(this);
    View.OnClickListener bannerClickListener = new HotBannerClickListener(this);
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private View recommendationSection;
    private LinearLayout followsContainer;
    int screenWidth;
    int threeQuarterWidth;
    private int quarterWidth;
    private HotAdapter adapter;
    private RecyclerView listView;
    LobbyCallbacks host;
    BannerAdapter banner;

    protected HotView(Context context, LobbyCallbacks host) {
        super(context);
        LayoutInflater.from(context).inflate(RLayout.tab_view_hot_follow, this);
        refreshLayout = (SwipeRefreshLayout) findViewById(RId.bt_swipe_refresh);
        emptyView = findViewById(RId.bt_empty_view);
        recommendationSection = findViewById(RId.bt_recommendation_section);
        followsContainer = (LinearLayout) findViewById(RId.bt_talktalk_follows);
        emptyView.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The division happens first: a 1080 px screen gives quarterWidth 270 and
        // threeQuarterWidth 810, and a 1083 px screen gives the same two values because 1083 / 4
        // is 270.
        threeQuarterWidth = screenWidth / 4 * 3;
        quarterWidth = screenWidth / 4;
        adapter = new HotAdapter(this, (byte) 0);
        listView = (RecyclerView) findViewById(RId.bt_live_show_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        listView.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
        this.host = host;
        // The layout is inflated with a null parent and is not attached to this view here; it is
        // handed to the BannerAdapter along with the full width and a quarter of it.
        View bannerView = LayoutInflater.from(getContext()).inflate(RLayout.live_channel_banner_layout, null, false);
        banner = new BannerAdapter(bannerView, screenWidth, quarterWidth);
        findViewById(RId.bt_recommendation_navigation).setOnClickListener(navClickListener);
    }

    @Override
    public void onRefresh() {
        host.loadHot();
    }

    protected final void refresh() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            host.loadHot();
        }
    }

    public final void setData(List<LiveShowInfo> liveShows, ArrayList<DjInfo> djs) {
        refreshLayout.setRefreshing(false);
        // Both lists must be non-null. With no shows, the items are cleared and only the empty
        // view and the DJ cards are left, each card taking an equal share of the row.
        if (liveShows.isEmpty()) {
            items.clear();
            emptyView.setVisibility(View.VISIBLE);
            if (!djs.isEmpty()) {
                recommendationSection.setVisibility(View.VISIBLE);
                followsContainer.removeAllViews();
                LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams
                        (0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                for (DjInfo djData : djs) {
                    DJFollowView view = new DJFollowView(getContext(), djData, host);
                    followsContainer.addView(view, params);
                }
            } else {
                recommendationSection.setVisibility(GONE);
            }
        } else {
            recommendationSection.setVisibility(GONE);

            // The list is rebuilt from scratch: the banner placeholder first, then the shows in
            // order, then the DJ list as one entry only when it holds three or more DJs. Five
            // shows and three DJs give seven items, and five shows and two DJs give six.
            items.clear();
            items.add(new BannerInfo());
            items.addAll(liveShows);
            if (djs.size() >= 3) {
                items.add(djs);
            }
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public final void startBanner(){
        banner.start();
    }

    public final void stopBanner() {
        banner.stop();
    }

    public final void setBanner(BannerInfo banner) {
        this.banner.setBanner(banner);
    }

    public void setRankList(ArrayList<RankDjs> rankList) {
        banner.setRankList(rankList);
    }
}
