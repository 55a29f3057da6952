/*
 * Expandable-list adapter that reads its parent view's shared state on every call. Groups are the
 * entries of owner.mLocationInfoList, and each group's children are the clubs stored in
 * owner.mLocationMap under that group's poi id. The owner must keep every listed poi id present in
 * the map, or the map lookup returns null and the size or get call throws. Group rows show the
 * place name, club count and distance. Child rows show the club's status, details and a click
 * listener bound to that club.
 */
package com.zalsabex.club.ui.clublist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundGroupItemView;

class BTClubListView$BTClubLookAroundAdapter extends BaseExpandableListAdapter {

    /**
     * Parent view that owns the group list and the map this adapter reads.
     */
    final BTClubListView owner;

    BTClubListView$BTClubLookAroundAdapter(BTClubListView v) {
        owner = v;
    }

    @Override
    public int getGroupCount() {
        return owner.mLocationInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's poi id is the key into the map.
        long poiid = owner.mLocationInfoList.get(groupPosition).getPoiid();
        return owner.mLocationMap.get(poiid).size();
    }

    /**
     * Same count as getChildrenCount, used for the club-count label on the group row.
     */
    public int getTotalCount(int groupPosition) {
        long poiid = owner.mLocationInfoList.get(groupPosition).getPoiid();
        return owner.mLocationMap.get(poiid).size();
    }

    @Override
    public BTPoiInfo getGroup(int groupPosition) {
        return owner.mLocationInfoList.get(groupPosition);
    }

    @Override
    public BTClubInfo getChild(int groupPosition, int childPosition) {
        long poiid = owner.mLocationInfoList.get(groupPosition).getPoiid();
        return owner.mLocationMap.get(poiid).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs are poi IDs and child IDs are club IDs.
        return getGroup(groupPosition).getPoiid();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getClubId();
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to rely on these IDs staying the same across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BTClubLookAroundGroupItemView v = null;
        // A recycled row is reused. The cast assumes the list only hands back group views in group
        // slots.
        if (convertView == null) {
            v = new BTClubLookAroundGroupItemView(owner.getContext());
        } else {
            v = (BTClubLookAroundGroupItemView) convertView;
        }
        BTPoiInfo location = getGroup(groupPosition);
        v.setLocationName(location.getName());
        v.setClubCount(String.valueOf(getTotalCount(groupPosition)));
        v.setDistance(location.getDistanceStr());
        v.setExpanded(isExpanded);
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BTClubLookAroundChildItemView v = null;
        if (convertView == null) {
            v = new BTClubLookAroundChildItemView(owner.getContext());
        } else {
            v = (BTClubLookAroundChildItemView) convertView;
        }

        BTClubInfo clubInfo = getChild(groupPosition, childPosition);
        // First match wins, in this order: admin, owner, member, requested (not joinable), almost
        // full, full, recruiting, none. For example, a club that is both almost full and
        // recruiting shows as almost full, and a user who is admin and owner shows as admin.
        if (clubInfo.isAdminMe()) {
            v.setTypeAdmin();
        } else if (clubInfo.isOwnerMe()) {
            v.setTypeOwner();
        } else if (clubInfo.isMemberMe()) {
            v.setTypeMember();
        } else if(!LocalClubStorage.getInstance().isJoinable(clubInfo.getClubId())){
            v.setTypeReqeusted();
        }else if (clubInfo.isAlmostFull()) {
            v.setTypeAlmostFull();
        } else if (clubInfo.isFull()) {
            v.setTypeFull();
        } else if (clubInfo.isRecruiting()) {
            v.setTypeRecruiting();
        } else {
            v.setTypeNone();
        }

        v.setAvatar(clubInfo.getIcon());
        v.setLevel(clubInfo.getLevel(), clubInfo.getMaxMemberCount());
        v.setTitle(clubInfo.getName());
        v.setDescription(clubInfo.getDescription());
        v.setMemberCount(Integer.toString(clubInfo.getLookAroundMemberCount()));
        // A new listener is set on every bind, replacing the old one on a recycled row, so a tap
        // always refers to the club now shown.
        v.setOnClickListener(new BTClubListView$BTClubLookAroundAdapter$ClubClickListener(this, clubInfo));
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
