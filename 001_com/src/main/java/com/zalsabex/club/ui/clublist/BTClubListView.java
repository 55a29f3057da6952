/*
 * Displays clubs grouped by location in an expandable list. The constructor groups the given clubs
 * by POI id into an ordered list of BTPoiInfo and a map from id to clubs. onViewInit then adds a
 * create-club action, attaches a BTClubLookAroundAdapter built with this view, notifies it and
 * expands every group.
 */
package com.zalsabex.club.ui.clublist;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionBarItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTClubListView extends BBBaseCloseActionView {

  private ExpandableListView mListView;
  private BTClubLookAroundAdapter mAdapter;

  /**
   * Holds one BTPoiInfo per distinct POI id, in the order each id first appears in the input.
   */
  List<BTPoiInfo> mLocationInfoList = new ArrayList<BTPoiInfo>();
  /**
   * Holds the clubs for each POI id in input order; its keys are exactly the ids in
   * mLocationInfoList.
   */
  Map<Long, List<BTClubInfo>> mLocationMap = new HashMap<Long, List<BTClubInfo>>();

  public BTClubListView(Context context, List<BTClubInfo> clubInfoList) {
    super(context);

    setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
    updateLocationInfo(clubInfoList);
  }
  
  @Override
  protected int _getContentViewId() {
    return R.layout.bt_club_list_view;
  }

  @Override
  public void onViewInit() {
    super.onViewInit();
    
    setCaption(ResourceUtil.getString(R.string.label_search_club));
    m_actionBar.addItem(new ActionBarItem() {

      @Override
      public int getDrawable() {
        return R.drawable.add_circle_btn;
      }

      @Override
      public void doAction(View view) {
        startActivity(BTClubCreateActivity.class);
      }
    });
    
    mListView = (ExpandableListView) findViewById(R.id.look_around_list);
    mAdapter = new BTClubLookAroundAdapter(this);

    mListView.setAdapter(mAdapter);
    updateUI();
  }

  /**
   * Requires a non-null list. For clubs with POI ids 7, 9, 7 the list gets entries for 7 then 9,
   * and the map gets 7 to the first and third clubs and 9 to the second.
   */
  private void updateLocationInfo(List<BTClubInfo> clubInfoList) {
    for (BTClubInfo btClub : clubInfoList) {
      long poiId = btClub.getPoiId();

      if (!mLocationMap.containsKey(poiId)) {
        BTPoiInfo btPoiInfo = new BTPoiInfo(poiId);
        mLocationInfoList.add(btPoiInfo);

        List<BTClubInfo> clubList = new ArrayList<BTClubInfo>();
        clubList.add(btClub);
        mLocationMap.put(poiId, clubList);
      } else {
        List<BTClubInfo> clubList = mLocationMap.get(poiId);
        clubList.add(btClub);
        mLocationMap.put(poiId, clubList);
      }
    }

  }

  private void updateUI() {
    mAdapter.notifyDataSetChanged();
    expandAll();
  }

  /**
   * Expands groups 0 to count-1: with 3 groups the loop runs i = 1, 2, 3 and expands 0, 1, 2, and
   * with no groups it does nothing.
   */
  private void expandAll() {
    int count = mAdapter.getGroupCount();
    for (int i = 1; i <= count; i++) {
      mListView.expandGroup(i - 1);
    }
  }
}
