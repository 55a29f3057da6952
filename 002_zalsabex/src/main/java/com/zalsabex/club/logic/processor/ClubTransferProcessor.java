/*
 * Applies the server's reply to an ownership transfer. On success, with both user and club ids
 * present, the new owner id is written to whichever of the club's info row and audit row exist.
 * Next, the current user's membership row and the new owner's membership row get new types.
 * Finally CLUB_STATE_CHANGE is posted with the request id, error code and club id. Otherwise,
 * error codes 1, 3, 4 and 6 each post their own bus event carrying the club id, and any other code
 * posts nothing.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.TransferOwnerResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.MessageParser;

public class ClubTransferProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = "ClubTransferProcessor";

    public int getCommand() {
        return 40;
    }

    public void processLogic(byte[] data, int offset, int length) {
        TransferOwnerResponse response = MessageParser.parser.parseFrom(data, offset, length,TransferOwnerResponse.class);
        if (response.ErrorCode == 0 && response.UserId != null && response.ClubId != null) {
            ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
            // Each table is updated only if it holds a row for the club, so a club present in just
            // one of them is still handled.
            DBClubInfo dbClubInfo = clubInfoDao.get(response.ClubId);

            AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
            DBAuditClubInfo dbAuditClubInfo = auditClubInfoDao.get(response.ClubId);

            if (dbClubInfo != null) {
                dbClubInfo.setOwnerId(response.UserId);
                clubInfoDao.save(dbClubInfo);
            }

            if (dbAuditClubInfo != null) {
                dbAuditClubInfo.setOwnerId(response.UserId);
                auditClubInfoDao.save(dbAuditClubInfo);
            }

            ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();

            // The current user's row, looked up through MyUserInfoManager, is changed first and
            // then the new owner's row. Both lookups use the club id from the reply.
            DBClubMember adminMember = clubMemberDao.get(response.ClubId, MyUserInfoManager.getInstance().getUserId());
            if (adminMember != null) {
                adminMember.setType(0);
                clubMemberDao.save(adminMember);
            }

            DBClubMember newAdminMember = clubMemberDao.get(response.ClubId, response.UserId);
            if (newAdminMember != null) {
                newAdminMember.setType(2);
            }
            clubMemberDao.save(newAdminMember);

            EventBus2.getInstance().post("CLUB_STATE_CHANGE", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, response.ClubId));
        } else {
            // Any code not listed posts no event. That includes error code 0 with a missing user
            // or club id.
            switch (response.ErrorCode) {
                case 1:
                    EventBus2.getInstance().post("CLUB_OWNER_TRANSFERED_ERROR_PARAM", new BusEvent(response.ClubId));
                    break;
                case 3:
                    EventBus2.getInstance().post("CLUB_OWNER_TRANSFERED_LIMIT", new BusEvent(response.ClubId));
                    break;
                case 6:
                    EventBus2.getInstance().post("CLUB_OWNER_TRANSFERED_DUPLICATE", new BusEvent(response.ClubId));
                    break;
                case 4:
                    EventBus2.getInstance().post("CLUB_OWNER_TRANSFERED_USER_LIMIT", new BusEvent(response.ClubId));
                    break;
            }
        }
    }
}
