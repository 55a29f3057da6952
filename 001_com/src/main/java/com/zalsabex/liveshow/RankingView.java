/*
 * Shows one ranking list inside a FrameLayout. The constructor takes the type, title and subtitle
 * from a RankDjs and inflates the layout. It wires swipe-to-refresh and a RecyclerView backed by
 * RankingListAdapter, finds the empty view and then starts a load at once. loadRanking passes a
 * load callable and its continuation to a.p and can be called again later.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

public class RankingView
  extends FrameLayout
{
  String rankTitle;
  String rankSubtitle;
  boolean isFriendRank = false;
  View emptyView;
  /**
   * Stays null until setOnFollowButtonClicked is called.
   */
  OnFollowButtonClickedListener followListener;
  RankingListAdapter rankAdapter;
  RecyclerView recyclerView;
  int rankType;
  View.OnClickListener emptyClickListener = new RankingEmptyClickListener(this);
  View.OnClickListener errorClickListener = new RankingErrorClickListener(this);
  SwipeRefreshLayout swipeRefresh;
  
  public RankingView(Context context, RankDjs rankDjs)
  {
    super(context);
    // The fields are taken from RankDjs info, team and link as they stand.
    rankType = rankDjs.info;
    rankTitle = rankDjs.team;
    rankSubtitle = rankDjs.link;
    // isFriendRank is true only when the type equals 1001.
    isFriendRank = 1001 == rankType;
    inflate(getContext(), LiveShowLayouts.layout_ranking_view, this);
    swipeRefresh = ((SwipeRefreshLayout)findViewById(LiveShowIds.bt_swipe_refresh));
    swipeRefresh.setOnRefreshListener(new RankingRefreshListener(this));
    rankAdapter = new RankingListAdapter(this);
    recyclerView = ((RecyclerView)findViewById(LiveShowIds.list));
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(rankAdapter);
    emptyView = findViewById(LiveShowIds.empty_view);
    // The load starts last, once the adapter, list and empty view exist.
    loadRanking();
  }
  
  public final void loadRanking()
  {
    a.p.a(new RankingViewLoadCallable(this)).a(new RankingViewLoadedContinuation(this), a.p.b, null);
  }
  
  public void setOnFollowButtonClicked(OnFollowButtonClickedListener listener)
  {
    followListener = listener;
  }
}
