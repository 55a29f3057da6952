/*
 * Shows rankings as tabs tied to a ViewPager through RankingPagerAdapter. onCreate wires the up
 * and home buttons, reads the "index" and "list" extras, and calls _displayOp with an empty
 * message. It then hands RankingLoadCallable and a RankingLoadedContinuation holding list and
 * index to a.p. On resume, pause and stop the activity reports its foreground state to
 * LiveShowForegroundManager.
 */
package com.zalsabex.liveshow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.veltenex.manager.LiveShowForegroundManager;
import com.veltenex.ui.base.BBBaseActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class RankingActivity
  extends BBBaseActivity
{
  TabLayout tabLayout;
  RankingPagerAdapter adapter;
  HashSet<Integer> loadedPages = new HashSet<>();
  ViewPager viewPager;
  
  // The flag is not passed on; false is always used
  static void showOperation(RankingActivity activity, String message, boolean flag)
  {
    activity._displayOp(message, false);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(LiveShowLayouts.activity_ranking);
    // Both views must exist in activity_ranking, since the results are used without a null check.
    findViewById(LiveShowIds.up_arrow).setOnClickListener(new RankingUpArrowClickListener(this));
    findViewById(LiveShowIds.actionbar_home_icon).setOnClickListener(new RankingHomeClickListener(this));
    adapter = new RankingPagerAdapter(this);
    tabLayout = ((TabLayout)findViewById(LiveShowIds.bt_talktalk_ranking_tabs));
    viewPager = ((ViewPager)findViewById(LiveShowIds.bt_talktalk_ranking_pager));
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    // A missing "index" becomes 0; a missing "list" gives null, which is still passed to the
    // continuation.
    int index = getIntent().getIntExtra("index", 0);
    ArrayList list = getIntent().getParcelableArrayListExtra("list");
    _displayOp("", false);
    a.p.a(new RankingLoadCallable(this)).a(new RankingLoadedContinuation(this, list, index), a.p.b, null);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // The foreground flag is true from resume to pause, and onStopped follows each stop.
    LiveShowForegroundManager.getInstance().setForeground(true);
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    LiveShowForegroundManager.getInstance().setForeground(false);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    LiveShowForegroundManager.getInstance().onStopped();
  }
}
