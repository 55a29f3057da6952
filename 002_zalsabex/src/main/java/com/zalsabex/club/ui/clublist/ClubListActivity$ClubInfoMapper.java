/*
 * Turns one search-result row into a BTClubInfo, using only the row's club id.
 * ClubListActivity.updateUI applies it to each row with ListUtil.map.
 */
package com.zalsabex.club.ui.clublist;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.veltenex.util.Mapper;

class ClubListActivity$ClubInfoMapper implements Mapper<BTClubInfo, DBFindClubInfo> {

    final ClubListActivity activity;


    ClubListActivity$ClubInfoMapper(ClubListActivity activity) {
        this.activity = activity;
    }

    @Override
    public BTClubInfo map(DBFindClubInfo obj) {
        return new BTClubInfo(obj.getClubId());
    }

}
