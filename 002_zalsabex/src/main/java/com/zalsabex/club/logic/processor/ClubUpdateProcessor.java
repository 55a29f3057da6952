/*
 * Stores an updated club description sent by the server. When the reply has error code 0 and a
 * non-null club list, its first club is mapped onto one of two tables. Replies flagged UnderReview
 * go to the audit table, and all others go to the main club table. Rows missing locally are not
 * created. The club's point of interest, if present, is saved separately. CLUB_INFO_UPDATE is
 * posted with the request id and error code whether or not a row was changed.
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
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;
import com.veltenex.util.LogUtils;

public class ClubUpdateProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".CLUB_UPDATE";
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public int getCommand() {
        return 2;
    }

    public void processLogic(byte[] data, int offset, int length) {
        ResponseClubInfo responseClubInfo = MessageParser.parser.parseFrom(data, offset, length, ResponseClubInfo.class);
        if (isValid(responseClubInfo)) {
            // Only the first entry is read, so the list is expected to hold at least one club.
            ClubInfo clubInfoProtocol = responseClubInfo.Clubs.get(0);
            if (responseClubInfo.UnderReview) {
                updateAuditClub(clubInfoProtocol);
            } else {
                updateClub(clubInfoProtocol);
            }
            // The Poi is saved no matter which table received the club update.
            Poi poi = responseClubInfo.Clubs.get(0).Poi;
            final PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
            if (poi != null) {
                poiInfoDao.save(new DBPoiInfo(poi));
            }
            EventBus2.getInstance().post("CLUB_INFO_UPDATE", new ResponseEvent(new RequestId(responseClubInfo.RequestId), responseClubInfo.ErrorCode));
        }
    }

    /**
     * A non-zero error code is logged before the reply is rejected. A null reply is rejected
     * without a log.
     */
    private boolean isValid(ResponseClubInfo responseClubInfo) {
        if (responseClubInfo != null && responseClubInfo.ErrorCode != 0) {
            LogUtils.logWarning("Response error=" + responseClubInfo.ErrorCode);
        }
        return responseClubInfo != null && responseClubInfo.ErrorCode == 0 && responseClubInfo.Clubs != null;
    }

    /**
     * Copies the protocol club onto the existing audit row and sets its level. Unlike updateClub,
     * it copies no opt value.
     */
    private void updateAuditClub(ClubInfo clubInfoProtocol) {
        Club protoClub = clubInfoProtocol.Club;
        AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo auditClubInfo = auditClubInfoDao.get(protoClub.clubid);
        if (auditClubInfo != null) {
            DataMapper.map(protoClub, auditClubInfo);
            auditClubInfo.setLevel(clubInfoProtocol.ClubLevel);
            auditClubInfoDao.save(auditClubInfo);
        }
    }

    private void updateClub(ClubInfo clubInfoProtocol) {
        Club protoClub = clubInfoProtocol.Club;
        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo dbClubInfo = clubInfoDao.get(protoClub.clubid);
        if (dbClubInfo != null) {
            DataMapper.map(protoClub, dbClubInfo);
            // A missing opt is stored as 0. For example, a null opt leaves the row's opt at 0
            // rather than its earlier value.
            int opt = protoClub.opt == null ? 0 : protoClub.opt;
            dbClubInfo.setOpt(opt);
            dbClubInfo.setLevel(clubInfoProtocol.ClubLevel);
            clubInfoDao.save(dbClubInfo);
        }
    }

}
