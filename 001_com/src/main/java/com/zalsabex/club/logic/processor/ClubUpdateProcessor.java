/*
 * Handles command 2, the reply to a club update, and writes the first club in the reply into local
 * storage. The reply's UnderReview flag decides whether the club row under review or the main club
 * row is updated. Either way, only a row that already exists locally is changed; none is created.
 * A Poi on the same entry is saved, and CLUB_INFO_UPDATE is posted after these writes.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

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
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.helper.LogHelper;
import com.veltenex.notification.event.data.ResponseData;
import com.veltenex.notification.event.EventCenter;
import com.veltenex.protobuf.WireHelper;

import java.io.IOException;

public class ClubUpdateProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_UPDATE";
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public int getCommand()
    {
        return 2; //CLUB_UPDATE
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseClubInfo response = (ResponseClubInfo) WireHelper.wire.parseFrom(
            data, offset, len, ResponseClubInfo.class);
        if (isValid(response))
        {
            // Only the first entry of Clubs is used; any further entries are ignored.
            ClubInfo proto = response.Clubs.get(0);
            if(response.UnderReview){
                updateAuditClub(proto);
            }else{
                updateClub(proto);
            }
            // The Poi is saved whichever table received the club data.
            Poi poi = response.Clubs.get(0).Poi;
            final PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
            if(poi != null){
                poiInfoDao.save(new DBPoiInfo(poi));
            }
            EventCenter.getInstance().post("CLUB_INFO_UPDATE",new ResponseData(response.RequestId, response.ErrorCode));
        }
    }

    /**
     * A non-null reply with a nonzero error code is logged at debug level before it is rejected.
     */
    private boolean isValid(ResponseClubInfo response)
    {
        if(response != null && response.ErrorCode.intValue() != 0){
            LogHelper.debug("Response error=" + response.ErrorCode);
        }
        // Non-null Clubs is required; an empty list still passes this check.
        return response != null
                && response.ErrorCode.intValue() == 0
                && response.Clubs != null;
    }

    /**
     * Copies the club fields and the level into the record under review. Unlike updateClub, it
     * does not set opt here.
     */
    private void updateAuditClub(ClubInfo clubInfo){
        Club proto = clubInfo.Club;
        final AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
        
        DBAuditClubInfo dbClubInfo = auditClubInfoDao.get(proto.clubid);
        
        if (dbClubInfo != null) {
            DataMapper.map(proto, dbClubInfo);
            dbClubInfo.setLevel(clubInfo.ClubLevel);
            auditClubInfoDao.save(dbClubInfo);
        }
    }
    
    private void updateClub(ClubInfo clubInfo)
    {
        Club proto = clubInfo.Club;
        final ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        
        DBClubInfo dbClubInfo = clubInfoDao.get(proto.clubid);
        
        if (dbClubInfo != null) {
            DataMapper.map(proto, dbClubInfo);
            // A missing opt is stored as 0, so the stored value is never null.
            dbClubInfo.setOpt(proto.opt == null ? 0 : proto.opt.intValue());
            dbClubInfo.setLevel(clubInfo.ClubLevel);
            clubInfoDao.save(dbClubInfo);
        }
    }    
}
