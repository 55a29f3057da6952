/*
 * Handles the reply to a club-creation request. The bytes are parsed into a ResponseClubInfo, and
 * unparsable replies are dropped. A non-zero error code or a missing club list posts
 * CLUB_CREATE_FAIL. On success the first club is copied into the audit-club table with state 3 and
 * its level. Its point of interest is stored when one came with it, and CLUB_CREATED is posted
 * with the request id and error code.
 */
package com.zalsabex.club.logic.processor.club;

import PBData.bee_club_db.Club;
import com.veltenex.model.RequestId;
import PBData.bee_club_db.Poi;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

public class ClubCreateProcessor extends AbstractTCPProcessor  {
    @Override
    public void processLogic(byte[] rawData, int offset, int size) {
        // Parses the create response; a null result carries no request id and is dropped here.
        ResponseClubInfo rsp = MessageParser.parser.parseFrom(rawData, offset, size, ResponseClubInfo.class);
        // A null response cannot be matched to a request, so no failure event is posted for it.
        if (rsp == null) {
            Logger.debug("CLUB CREATE - unparsable response");
            return;
        }
        // isValid also rejects a null club list, so the reads of Clubs below only run when the
        // list is non-null.
        if (isValid(rsp)==false) {
            ResponseEvent event = new ResponseEvent(new RequestId(rsp.RequestId), rsp.ErrorCode);
            EventBus2.getInstance().post("CLUB_CREATE_FAIL", event);
            return;            
        }
        
        Club info = rsp.Clubs.get(0).Club;
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo auditClubInfo = dao.getOrCreate(info.clubid);
        DataMapper.map(info, auditClubInfo);
        // State 3 is the same value ClubCreatedEventProcessor writes into this table, so both
        // paths leave the audit record in the same state.
        auditClubInfo.setState(3);
        auditClubInfo.setLevel(rsp.Clubs.get(0).ClubLevel);
        dao.save(auditClubInfo);
        
        Logger.debug("CLUB CREATED - ID:%d", info.clubid);
        
        Poi poi = rsp.Clubs.get(0).Poi;
        PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
        if (poi!=null) {
            poiInfoDao.save(new DBPoiInfo(poi));
        }
        
        // The success event carries the request id just as the failure path does, so a listener
        // can match either outcome to its request.
        ResponseEvent event = new ResponseEvent(new RequestId(rsp.RequestId), rsp.ErrorCode);
        EventBus2.getInstance().post("CLUB_CREATED", event);
    }

    private boolean isValid(ResponseClubInfo rsp) {
        if (rsp==null || rsp.ErrorCode != 0 || rsp.Clubs==null) {
            return false;
        }
        return true;
    }
    
    public int getCommand() {
        return 1;
    }

}
