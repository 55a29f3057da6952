/*
 * Handles a paged club search reply grouped by point of interest. Each entry that has both a POI
 * and a club list is merged into the local club and POI tables and rendered as a JSON object
 * {poiId, clubCount, clubList}. The ClubFindPartitionRequest found under the reply's request id
 * then decides where the results are stored. That request's recruit flag selects the event that
 * carries the JSON, and the request is finished last. A recruit look-around that returns fewer
 * than two clubs is instead replaced by a new non-recruit request.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.PoiClubInfo;
import com.zalsabex.club.protocol.PoiClubsInfo;
import com.zalsabex.club.protocol.ResponseClubInfoPartition;
import com.zalsabex.club.protocol.UserCoordinate;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;
import com.veltenex.model.RequestId;
import com.veltenex.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BTFindClubPartitionProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".FIND_CLUB_PARTITION";
    
    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    
    public int getCommand() {
        return 33;
    }
    
    @Override
    @SneakyThrows
    public void processLogic(byte[] data, int offset, int length) {
        ResponseClubInfoPartition response = MessageParser.parser.parseFrom(
        		data, offset, length, ResponseClubInfoPartition.class);
        if (!isValid(response)) {
        	return;
        }
        
        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        
        // Mapping data
        List<DBClubInfo> clubInfoList = new ArrayList<DBClubInfo>();
        List<DBFindClubInfo> findClubInfoList = new ArrayList<DBFindClubInfo>();
        List<DBPoiInfo> poiInfoList = new ArrayList<DBPoiInfo>();
        
        // A missing POI list is treated as empty, so the saving, posting and finishing steps below
        // still run for this request.
        List<PoiClubsInfo> poiClubList = (response.PoiClubs == null) ? (new ArrayList<PoiClubsInfo>()) : response.PoiClubs;
        JSONArray jsonPoiClubList = new JSONArray();
        
        for (PoiClubsInfo poiClub : poiClubList) {
            // An entry missing either its POI or its club list is dropped whole and adds neither a
            // POI row nor a JSON entry.
            if (poiClub.Poi == null || poiClub.Club == null) {
                continue;
            }
            
            poiInfoList.add(new DBPoiInfo(poiClub.Poi));
                                    
            // Build the JSON entry for this POI
            JSONObject jsonPoiClub = new JSONObject();
            jsonPoiClub.put("poiId", String.valueOf(poiClub.Poi.poiid));
            // clubCount comes from the server's TotalNumber, not from the size of the clubList
            // array built below.
            jsonPoiClub.put("clubCount", poiClub.TotalNumber);
            
            JSONArray jsonClubList = new JSONArray();
            
            for (PoiClubInfo clubInfo : poiClub.Club) {
                PBData.bee_club_db.Club model = clubInfo.Club;
                // The stored row is fetched, or created if absent, so that fields the mapping does
                // not set keep their local values.
                DBClubInfo dbModel = clubInfoDao.getOrCreate(model.clubid);
                
                // The member version is read before the mapping and written back after it, so the
                // locally kept value survives whatever DataMapper writes into dbModel.
                int version = dbModel.getMemberVersion();
                
                DataMapper.map(model, dbModel);
                
                dbModel.setMemberVersion(version);
                dbModel.setMemberCount(clubInfo.MemberCount);
                // The level-up handler runs only when all three hold: a stored level is known
                // (non-zero), it differs from the reply's level, and the current user has a local
                // member row in this club. For example, stored 3, reply 4 and a member row fires
                // it. A first-seen club, whose stored level is 0, never fires it.
                if (dbModel.getLevel() != 0 &&
                        dbModel.getLevel() != clubInfo.ClubLevel &&
                        DatabaseManager.getInstance().getClubMemberDao().get(model.clubid, UserSession.getInstance().getUserId()) != null) {
                    ClubLevelUpEventProcessor.process(clubInfo);
                }
                
                // A null opt counts as 0.
                int opt = model.opt == null ? 0 : model.opt;
                // The opt handler runs only when the stored opt differs, the current user owns the
                // club, and the new opt is 0. A change from 1 to 0 fires it; a change from 0 to 1
                // does not.
                if (dbModel.getOpt() != opt) {
                    if (model.ownerid.equals(UserSession.getInstance().getUserId())) {
                        if (opt == 0) {
                            ClubOptChangedEventProcessor.process(clubInfo.Club.clubid);
                        }
                    }
                }
                // Opt and level are written only after the checks above, because those checks must
                // compare against the old stored values.
                dbModel.setOpt(opt);
                dbModel.setLevel(clubInfo.ClubLevel);
                
                clubInfoList.add(dbModel);

                // The JSON carries club ids only; the full club data goes to the database rows.
                jsonClubList.put(dbModel.getClubId());
                
                findClubInfoList.add(new DBFindClubInfo(model));
            }
            
            jsonPoiClub.put("clubList", jsonClubList);
            jsonPoiClubList.put(jsonPoiClub);
        }
        
        RequestId requestId = new RequestId(response.RequestId);
        // The original request supplies the request number, the begin number and the recruit flag
        // that steer the storage and events below.
        ClubFindPartitionRequest req = (ClubFindPartitionRequest) RequestManager.getInstance().getRequest(requestId);
        
        PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
        
        // Save data to DB
        clubInfoDao.updateClubList(clubInfoList);
        poiInfoDao.updatePoiList(poiInfoList);
        
        // On the look-around path the total club count is always saved. A recruit request replaces
        // the stored look-around list and saves the recruiting count. A non-recruit request
        // appends to the stored list instead.
        if (req.getRequestNum() == 2) {
            LocalClubStorage.getInstance().saveLookAroundClubsCount(response.TotalNumber == null ? 0 : response.TotalNumber);
            
            if (req.isRecruit()) {
                LocalClubStorage.getInstance().saveLookAroundClubs(findClubInfoList);
                LocalClubStorage.getInstance().saveLookAroundRecruitCount(response.TotalRecruitingNumber == null ? 0 : response.TotalRecruitingNumber);
            } else {
                LocalClubStorage.getInstance().appendLookAroundClubs(findClubInfoList);            
            }
            
            // If a recruit look-around returns fewer than two clubs, the current request is
            // finished and a non-recruit request for the same coordinates is started. The return
            // skips the event and the final finishRequest, so the follow-up reply is what gets
            // posted.
            if (findClubInfoList.size() < 2 && req.isRecruit()) {
                RequestManager.getInstance().finishRequest(req);
                
                UserCoordinate location = req.getLocation();
                req = new ClubFindPartitionRequest("", location.latitude, location.longitude, 1, 2, false);
                RequestManager.getInstance().startRequest(req);
                
                return;
            }
        } else if (req.getBeginNum() == 1) {
            if (req.isRecruit()) {
                LocalClubStorage.getInstance().saveRecruitFindClubList(jsonPoiClubList);
            } else {
                LocalClubStorage.getInstance().saveFindClubList(jsonPoiClubList);
            }
        }
        
        if (req.isRecruit()) {
            EventBus2.getInstance().post("FIND_RECRUIT_CLUB_INFO_LOAD", new BusEvent(jsonPoiClubList));
        } else {
            EventBus2.getInstance().post("FIND_CLUB_INFO", new BusEvent(jsonPoiClubList));
        }
        
        // The request is finished only after storage and the event, so it stays registered while
        // its fields are still being read above.
        RequestManager.getInstance().finishRequest(req);
    }
    
    private boolean isValid(ResponseClubInfoPartition response) {
        return response != null 
                && response.ErrorCode == 0;
    }
}
