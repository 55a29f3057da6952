/*
 * Handles a club search reply. Each returned club is merged into its local club record, updating
 * member count, visibility option and level, while its point of interest and a search-result entry
 * are collected. The club and POI lists are then written as one batch each, and the search entries
 * are posted as USER_CLUBS_SEARCH. Before the level and option are overwritten, the stored values
 * are compared with the new ones to raise a level-up notice for clubs the current user belongs to,
 * or an invisibility notice for clubs the user owns. An empty result posts USER_CLUBS_SEARCH_NONE
 * with the request id, and a failed or unparsable reply posts it with a null event.
 */
package com.zalsabex.club.logic.processor.club;

import PBData.bee_club_db.Club;
import com.veltenex.model.RequestId;
import PBData.bee_club_db.Poi;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class ClubSearchProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".CLUB_SEARCH";
    @Override
    public void processLogic(byte[] rawData, int offset, int size) {
        ResponseClubInfo rsp = MessageParser.parser.parseFrom(rawData, offset, size, ResponseClubInfo.class);
        if (isValid(rsp)) {
            if (rsp.Clubs!=null && rsp.Clubs.size()!=0) {
                List<ClubInfo> clubList = rsp.Clubs;
                ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
                PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
                List<DBClubInfo> clubInfoList = new ArrayList<DBClubInfo>();
                List<DBFindClubInfo> searchList = new ArrayList<DBFindClubInfo>();
                List<DBPoiInfo> poiInfoList = new ArrayList<DBPoiInfo>();
                for (ClubInfo current : clubList) {
                    Club clubInfo = current.Club;
                    DBClubInfo dbClub = clubInfoDao.getOrCreate(clubInfo.clubid);
                    DataMapper.map(clubInfo, dbClub);
                    dbClub.setMemberCount(current.MemberCount);
                    //check for club level up notif
                    final int localClubLevel = dbClub.getLevel();
                    if(localClubLevel != 0 && localClubLevel != current.ClubLevel){
                        // The level-up notice is created only when a club-member row exists for
                        // this club and the current user.
                        if (null != DatabaseManager.getInstance().getClubMemberDao().get(clubInfo.clubid, UserSession.getInstance().getUserId())) {
                            ClubLevelUpEventProcessor.process(current);
                        }
                    }

                    // A missing opt is read as 0, so a club sent without an opt value counts as
                    // invisible in the check below.
                    int latestClubOpt = (clubInfo.opt==null)?
                            0 :
                            clubInfo.opt;
                    //check for opt = INVISIBLE (0)
                    if(dbClub.getOpt() != latestClubOpt &&
                        clubInfo.ownerid.equals(UserSession.getInstance().getUserId()) &&
                        latestClubOpt == 0){
                        ClubOptChangedEventProcessor.process(current);
                    }
                    dbClub.setOpt(latestClubOpt);
                    dbClub.setLevel(current.ClubLevel);
                    
                    clubInfoList.add(dbClub);
                    
                    Poi poi = current.Poi;
                    if(poi!=null && poi.poiid!=null){
                        poiInfoList.add(new DBPoiInfo(poi));
                    }
                    
                    DBFindClubInfo searchInfo = new DBFindClubInfo(clubInfo);
                    searchList.add(searchInfo);
                }
                clubInfoDao.updateClubList(clubInfoList);
                poiInfoDao.updatePoiList(poiInfoList);
                ResponseEvent event = new ResponseEvent(new RequestId(rsp.RequestId).toByteString(), rsp.ErrorCode, searchList);
                EventBus2.getInstance().post("USER_CLUBS_SEARCH", event);
            } else {
                ResponseEvent event = new ResponseEvent(new RequestId(rsp.RequestId), rsp.ErrorCode);
                EventBus2.getInstance().post("USER_CLUBS_SEARCH_NONE", event);
            }
        } else {
            EventBus2.getInstance().post("USER_CLUBS_SEARCH_NONE", (BusEvent) null);
        }
    }
    
    public int getCommand() {
        return 31;
    }
    
    private boolean isValid(ResponseClubInfo rsp) {
        if (rsp==null || rsp.ErrorCode!=0) {
            return false;
        }
        return true;
    }
}
