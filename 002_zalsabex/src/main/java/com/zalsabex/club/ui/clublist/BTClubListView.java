/*
 * Groups a list of clubs by point of interest and shows them in an expandable list with every
 * group open. The constructor builds mLocationInfoList and mLocationMap, and the adapter reads
 * both fields directly. onViewInit sets the search caption, adds the create-club action, attaches
 * the adapter and expands all groups.
 */
package com.zalsabex.club.ui.clublist;

import android.content.Context;
import android.widget.ExpandableListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTPoiInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTClubListView extends BBBaseCloseActionView {

    
    public BTClubListView(Context context, List<BTClubInfo> info) {
        super(context);
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        // Grouping happens here, before onViewInit attaches the adapter, so the adapter sees the
        // complete data.
        updateLocationInfo(info);
    }

    private ExpandableListView mListView;
    private BTClubListView$BTClubLookAroundAdapter mAdapter;

    /**
     * Package-visible so the adapter can read them. The list keeps places in the order each poi id
     * first appears, and the map holds that place's clubs.
     */
    List<BTPoiInfo> mLocationInfoList = new ArrayList<BTPoiInfo>();
    Map<Long, List<BTClubInfo>> mLocationMap = new HashMap<Long, List<BTClubInfo>>();
    
    protected int _getContentViewId() {
        return R.layout.bt_club_list_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_search_club));
        m_actionBar.addAction(new BTClubListView$CreateClubAction(this));
        mListView = (ExpandableListView) findViewById(R.id.look_around_list);
        mAdapter = new BTClubListView$BTClubLookAroundAdapter(this);
        mListView.setAdapter(mAdapter);
        updateUI();
    }
    
    /**
     * For clubs with poi ids 7, 9, 7, this gives the list [poi 7, poi 9] and the map 7 → [first,
     * third], 9 → [second]. Club order within a group is kept. Nothing is cleared first, so each
     * call adds to the earlier groups.
     */
    private void updateLocationInfo(List<BTClubInfo> clubList){
        for (BTClubInfo club : clubList) {
            long poiId = club.getPoiId();
            List<BTClubInfo> clubs = null;
            if (!mLocationMap.containsKey(poiId)) {
                BTPoiInfo poi = new BTPoiInfo(poiId);
                mLocationInfoList.add(poi);
                clubs = new ArrayList<BTClubInfo>();
                clubs.add(club);
                mLocationMap.put(poiId, clubs);
            } else {
                clubs = mLocationMap.get(poiId);
                clubs.add(club);
                // The list was already changed in place; putting it back leaves the map unchanged.
                mLocationMap.put(poiId, clubs);
            }
        }
    }
    
    private void updateUI() {
        // The adapter is notified first so the list knows the current group count before groups
        // are expanded.
        mAdapter.notifyDataSetChanged();
        expandAll();
    }

    private void expandAll() {
        int count = mAdapter.getGroupCount();
        // Expands indexes 0 to count − 1; with no groups, nothing is expanded.
        for (int i = 1; i <= count; i++) {
            mListView.expandGroup(i - 1);
        }
    }

}
