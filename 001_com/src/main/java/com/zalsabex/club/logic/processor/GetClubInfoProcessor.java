/*
 * Turns a club-info response into local club, audit-club and POI records and then notifies
 * listeners. processLogic first checks for errors or a missing club list, posting an error or
 * "none" event and stopping. Otherwise it routes each club by the response's UnderReview flag into
 * audit rows or normal club rows and collects each distinct POI. It then reclassifies audit rows
 * whose id matches a stored normal club, saves the three lists, and posts the load and
 * chat-refresh events.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.ItemMatcher;
import com.veltenex.manager.AccountManager;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetClubInfoProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".GETCLUBINFO";

    @Override
    public void processLogic(byte[] data, int offset, int length)
    throws IOException {
        // A failed check here or below ends the method before any DAO is touched, so nothing is
        // saved for that response.
        ResponseClubInfo response = MessageParser.parser.parseFrom(data, offset, length, ResponseClubInfo.class);
        if (!isValid(response)) {
            EventBus2.getInstance().post("CLUB_INFO_LOAD_ERROR", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
            return;
        }
        
        // Only a null club list counts as empty. An empty list still goes through the whole
        // method: the empty lists are saved, CLUB_INFO_LOAD is skipped and recent_chat_update is
        // still posted.
        if (isEmpty(response)) {
            EventBus2.getInstance().post("CLUB_INFO_LOAD_NONE", new BusEvent(response.RequestId));
            return;
        }
        
        AuditClubInfoDao auditClubDao = DatabaseManager.getInstance().getAuditClubInfoDao();
        ClubInfoDao clubDao = DatabaseManager.getInstance().getClubInfoDao();
        PoiInfoDao poiDao = DatabaseManager.getInstance().getPoiInfoDao();
        
        List<DBAuditClubInfo> auditClubs = new ArrayList<DBAuditClubInfo>();
        List<DBClubInfo> clubs = new ArrayList<DBClubInfo>();
        List<DBPoiInfo> pois = new ArrayList<DBPoiInfo>();
        // Keyed by poiid so that several clubs sharing one POI produce a single DBPOIInfo; the
        // first club that carries it wins.
        Map<Integer, DBPoiInfo> tempPoiMap = new HashMap<Integer, DBPoiInfo>();
        
        for (ClubInfo clubInfo : response.Clubs) {
            Club details = clubInfo.Club;

            // UnderReview applies to the whole response, so every club in one response goes either
            // to the audit table or to the normal table, never both.
            if (response.UnderReview) {
                DBAuditClubInfo auditInfo = auditClubDao.getOrCreate(details.clubid);
                DataMapper.map(details, auditInfo);

                // map the server review status to the local audit state
                if (details.status == 0) {
                    // Server status 0 becomes state 2, 1 stays 1, and 2 becomes 0. Any other
                    // status leaves whatever state the row already had.
                    auditInfo.setState(2);
                } else if (details.status == 1) {
                    auditInfo.setState(1);
                } else if (details.status == 2) {
                    auditInfo.setState(0);
                }
                auditInfo.setLevel(clubInfo.ClubLevel);
                auditClubs.add(auditInfo);
                
            } else {
                DBClubInfo clubDb = clubDao.getOrCreate(details.clubid);
                // Every club that arrives outside review is reset to state 0.
                clubDb.setState(0);
                // This is asked before DataMapper.map runs. A positive answer starts a separate
                // member-list request for this club; that request runs on its own and does not
                // hold up the rest of this loop.
                if (clubDb.isMemberOutOfDate(details.memberversion)) {
                    MemberGetListRequest getDetailInfoRequest = new MemberGetListRequest(new RequestId(), details.clubid);
                    getDetailInfoRequest.start();
                }
                DataMapper.map(details, clubDb);

                if (clubDb.getLevel() != 0 && clubDb.getLevel() != clubInfo.ClubLevel) {
                	if (DatabaseManager.getInstance().getClubMemberDao().get(details.clubid, AccountManager.getInstance().getUserId()) != null) {
                		ClubLevelUpEventProcessor.process(clubInfo);
                	}
                } 
                // A null opt is treated as 0.
                int opt = details.opt == null ? 0 : details.opt;
                
                // Fires only when opt changes to 0 and the current user owns the club. Example:
                // stored opt 1, incoming null, giving opt 0, with the user as owner, so the event
                // fires. A change from 0 to 1 never fires it.
                if (clubDb.getOpt() != opt && details.ownerid.equals(AccountManager.getInstance().getUserId()) && opt == 0) {
                    ClubOptChangedEventProcessor.process(clubInfo);
                }

                clubDb.setOpt(opt);
                clubDb.setLevel(clubInfo.ClubLevel);
                clubs.add(clubDb);
            }
            Poi poi = clubInfo.Poi;
            if (poi != null && !tempPoiMap.containsKey(poi.poiid)) {
                DBPoiInfo poiInfo = new DBPoiInfo(poi);
                pois.add(poiInfo);
                tempPoiMap.put(poi.poiid, poiInfo);
            }
        }
        
         // Compares every normal club in the database, not only those in this response, against
         // this response's audit entries.
         List<DBClubInfo> auditClubDbs = clubDao.getALLClubs();
         List<DBAuditClubInfo> matches = CollectionUtils.findMatches(auditClubs, auditClubDbs,new ItemMatcher<DBAuditClubInfo, DBClubInfo>(){

            @Override
            public boolean isMatching(DBAuditClubInfo auditClub,
                    DBClubInfo club) {
                return auditClub.getClubId() == club.getClubId();
            }

         });
         // audited clubs that already exist as normal clubs
         for (DBAuditClubInfo clubInfo : matches) {
             if (clubInfo.getStatus() == 0) {
                 clubInfo.setState(3);
             } else if (clubInfo.getStatus() == 1) {
                 clubInfo.setState(5);
             } else if (clubInfo.getStatus() == 2) {
                 clubInfo.setState(0);
             }
         }
        
        // The three lists are written only after all in-memory changes are finished, so listeners
        // of the events below see the saved data.
        clubDao.updateClubList(clubs);
        auditClubDao.updateClubList(auditClubs);
        poiDao.updatePoiList(pois);
        
        if (!response.Clubs.isEmpty()) {
            EventBus2.getInstance().post("CLUB_INFO_LOAD", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, response.Clubs));
        }
        
        // Posted after every successful response, including one with an empty club list, and it
        // carries no payload.
        EventBus2.getInstance().post("recent_chat_update", (BusEvent) null);
    }

    private boolean isValid(ResponseClubInfo response) {
        return response != null && response.ErrorCode == 0;
    }
    
    private boolean isEmpty(ResponseClubInfo response) {
    	return response.Clubs == null;
    }

	@Override
	public int getCommand() {
		return 4;
	}

}
