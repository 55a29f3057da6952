/*
 * Handles the reply to a plain club search. Previous search results are cleared first. Each
 * returned ClubInfo with a POI id then updates its club row while keeping the stored member
 * version, may raise level-up or opt-changed events, adds a search-result row, and adds its POI
 * once. The three lists are saved in batches, and the search-result beans are posted on
 * FIND_CLUB_INFO.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.FindClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTFindClubProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".FIND_CLUB";

    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen)
            throws IOException {

        ResponseClubInfo response = MessageParser.DEFAULT.parseFrom(data,
                dataLen, totalLen, ResponseClubInfo.class);

        // An error reply returns before the clear below, so the previous search results stay in
        // place.
        if (response == null || response.ErrorCode != 0) {
            Logger.log("BTFindClubProcessor ResponseClubInfo error");
            return;
        }

        // A missing club list acts as empty, which still clears the old results and posts an empty
        // list.
        List<ClubInfo> pbClubs = response.Clubs == null ? new ArrayList<ClubInfo>() : response.Clubs;

        // find and save to DB
        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        FindClubInfoDao findClubInfoDao = DatabaseManager.getInstance()
                .getFindClubInfoDao();
        PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();

        List<DBClubInfo> clubs = new ArrayList<DBClubInfo>();
        List<DBFindClubInfo> findClubInfos = new ArrayList<DBFindClubInfo>();

        List<DBPoiInfo> poisList = new ArrayList<DBPoiInfo>();
        Map<Long, DBPoiInfo> poisMap = new HashMap<Long, DBPoiInfo>();

        // clear old data
        findClubInfoDao.clear();
        for (ClubInfo clubInfo : pbClubs) {
            // Entries without a POI or POI id are skipped and reach neither any table nor the
            // posted list.
            if (clubInfo.Poi == null || clubInfo.Poi.poiid == null) {
                continue;
            }

            Club pbClub = clubInfo.Club;
            DBClubInfo dbClub = clubInfoDao.getOrCreate(pbClub.clubid);
            // The member version is read before DataMapper.map runs and restored afterward, so
            // mapping the protobuf club cannot change it.
            int memberVersion = dbClub.getMemberVersion();
            DataMapper.map(pbClub, dbClub); // 用pb数据来映射dbClub类
            dbClub.setMemberVersion(memberVersion);
            dbClub.setMemberCount(clubInfo.MemberCount);

            // This fires only for a known, non-zero level that differs from the reply's level, and
            // only when the current user holds a membership row in this club. For example, level 2
            // becoming 5 fires it, while a fresh row at 0 does not.
            if (dbClub.getLevel() != 0 && dbClub.getLevel() != clubInfo.ClubLevel
                    && DatabaseManager.getInstance().getClubMemberDao().
                    get(pbClub.clubid, AccountManager.getInstance().getUserId()) != null) {
                ClubLevelUpEventProcessor.process(clubInfo);
            }

            int opt = pbClub.opt == null ? 0 : pbClub.opt;
            if (dbClub.getOpt() != opt) {
                // The owner is told only when opt changed to 0. Unlike the partition handler, this
                // passes the whole ClubInfo.
                if (pbClub.ownerid.equals(AccountManager.getInstance().getUserId()) && opt == 0) {
                    ClubOptChangedEventProcessor.process(clubInfo);
                }
            }
            dbClub.setOpt(opt);
            dbClub.setLevel(clubInfo.ClubLevel);
            clubs.add(dbClub);

            DBFindClubInfo fClub = new DBFindClubInfo(pbClub);
            findClubInfos.add(fClub);

            Poi pbPoi = clubInfo.Poi;
            // poisMap keeps one POI per id, so three clubs at POI 42 add a single DBPoiInfo.
            if(!poisMap.containsKey(pbPoi.poiid)) {
                DBPoiInfo poi = new DBPoiInfo(pbPoi);
                poisList.add(poi);
                poisMap.put(pbPoi.poiid, poi);
            }
        }

        // All rows are written only after the loop, in three batch calls.
        clubInfoDao.updateClubList(clubs);
        findClubInfoDao.updateClubList(findClubInfos);
        poiInfoDao.updatePoiList(poisList);

        // broadcast down
        EventBus2.getInstance().post("FIND_CLUB_INFO", new BusEvent(findClubInfos));
    }


    @Override
    public int getCommand() {
        return 5;
    }

}
