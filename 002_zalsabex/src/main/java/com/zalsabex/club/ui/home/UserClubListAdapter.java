/*
 * Adapter for the list in BTUserClubView. It reads that view's mClubList on every call, and each
 * row is a BTClubLookAroundChildItemView, reused when the list offers one. Each row shows a role
 * badge, the distance to the club's place, the avatar, level, title, description and member count.
 * Tapping a row opens that club's profile.
 */
package com.zalsabex.club.ui.home;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;

class UserClubListAdapter extends BaseAdapter {

    final BTUserClubView clubView;

    UserClubListAdapter(BTUserClubView clubView) {
        this.clubView = clubView;
    }

    @Override
    public int getCount() {
        return clubView.mClubList.size();
    }

    @Override
    public BTClubInfo getItem(int position) {
        return clubView.mClubList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the club id.
        return clubView.mClubList.get(position).getClubId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        BTClubLookAroundChildItemView listItem;
        // A non-null convertView is cast without a check, so it must be a row this adapter created
        // earlier.
        if (convertView == null) {
            listItem = new BTClubLookAroundChildItemView(clubView.getContext());
        } else {
            listItem = (BTClubLookAroundChildItemView)convertView;
        }

        final BTClubInfo clubInfo =getItem(position);

        //set club designation
        if (clubInfo.isAdminMe()) {
            listItem.setTypeAdmin();
        }
        else if (clubInfo.isOwnerMe()) {
            listItem.setTypeOwner();
        }
        else if (clubInfo.isMemberMe()) {
            listItem.setTypeMember();
        }
        else {
            listItem.setTypeNone();
        }

        //set distance
        long poiId = clubInfo.getPoiId();
        // The distance text comes from a BTPoiInfo built from the club's POI id.
        BTPoiInfo poiInfo = new BTPoiInfo(poiId);
        listItem.setDistanceInfo(poiInfo.getDistanceStr());

        listItem.setAvatar(clubInfo.getIcon());
        listItem.setLevel(clubInfo.getLevel(), clubInfo.getMaxMemberCount());

        //set club info
        listItem.setTitle(clubInfo.getName());
        listItem.setDescription(clubInfo.getDescription());
        listItem.setMemberCount(clubInfo.getMemberCountInfo());

        // A new listener is set on every bind, so a reused row opens the club now bound to it
        // through the captured clubInfo.
        listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTClubProfileActivity.showProfile(clubView.getContext(), clubInfo.getClubId());
            }
        });

        return listItem;
    }
}
