/*
 * Handles the recommended-clubs reply. An empty or missing club list posts USER_CLUBS_SEARCH_NONE
 * with the request id. Otherwise each club updates or creates its club row and adds a look-around
 * cache entry and a BTClubInfo view. After the loop the rows are saved, the cache is stored and
 * the views are posted on RECOMMEND_CLUB_INFO_LOAD.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索推荐的俱乐部  53
 * 
 *
 */
public class BTRecommendClubProcessor extends AbstractTCPProcessor{
    public static final String CMD_TAG = ".RECOMMEND_CLUB_LIST";

    @Override
    public void processLogic(final byte[] data, final int dataLen, final int totalLen) throws IOException {
        ResponseClubInfo response = MessageParser.DEFAULT.parseFrom(data, dataLen, totalLen, ResponseClubInfo.class);

        // Replies that are null or carry an error code return here without posting anything.
        if(!isValid(response)) {
            return;
        }

        // A reply with no clubs posts a ResponseEvent keyed by request id, so the caller can match
        // the empty result to its search.
        if(response.Clubs==null||response.Clubs.size()==0)
        {
            EventBus2.getInstance().post("USER_CLUBS_SEARCH_NONE",new ResponseEvent(new RequestId(response.RequestId),response.ErrorCode));
        }
        else
        {
            List<ClubInfo> clubs = response.Clubs;
            List<BTClubInfo> clubsList = new ArrayList<BTClubInfo>();

            if (CollectionUtils.isEmpty(clubs)) {
                EventBus2.getInstance().post("RECOMMEND_CLUB_INFO_LOAD",new BusEvent(clubsList));
                return;
            }

            List<DBFindClubInfo> cache = new ArrayList<DBFindClubInfo>();
            List<DBClubInfo> dbClubList = new ArrayList<DBClubInfo>();
            ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao(); //获得相应的dao对象
            for (ClubInfo clubInfo:clubs) {

                // Each club is handled in its own try, so a failing entry is logged and skipped
                // while the rest are still saved and posted. Because the cache entry is added
                // first, a failure later in the block, such as a null Poi at setPoiId, leaves that
                // club in the cache but out of the saved rows and the posted list.
                try{
                    DBFindClubInfo c = new DBFindClubInfo(clubInfo.Club);
                    cache.add(c);
                    DBClubInfo dbClubInfo = clubInfoDao.getOrCreate(clubInfo.Club.clubid);
                    // The row takes the club's own fields plus the wrapper's buddy count, member
                    // count, level and POI id.
                    dbClubInfo.updateFromClub(clubInfo.Club);
                    dbClubInfo.setMyBuddyCount(clubInfo.MyBuddyCount);
                    dbClubInfo.setMemberCount(clubInfo.MemberCount);
                    dbClubInfo.setLevel(clubInfo.ClubLevel);
                    dbClubInfo.setPoiId(clubInfo.Poi.poiid);
                    dbClubList.add(dbClubInfo);

                    BTClubInfo btClubInfo = new BTClubInfo(dbClubInfo);
                    clubsList.add(btClubInfo);
                } catch (Exception e) {

                    Logger.log(e);
                }

            }
            // Rows are saved in one batch after the loop, and the cache is stored from the same
            // reply's clubs before the views are posted.
            clubInfoDao.saveClubsInList(dbClubList);
            LocalClubStorage.getInstance().saveLookAroundClubs(cache);
            EventBus2.getInstance().post("RECOMMEND_CLUB_INFO_LOAD",new BusEvent(clubsList));

        }
    }

    private boolean isValid(ResponseClubInfo response) {
        return response != null && response.ErrorCode == 0;
    }

    @Override
    public int getCommand() {
        return 53;
    }
}
