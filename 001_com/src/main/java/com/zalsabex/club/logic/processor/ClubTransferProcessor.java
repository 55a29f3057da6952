/*
 * Handles command 40, the reply to a club ownership transfer. Failed replies, or replies missing
 * the user or club id, post an error event for some error codes and change nothing. On success the
 * new owner id goes into both the club record and the record under review, where each exists. The
 * signed-in user's membership type is set to 0 and the new owner's to 2, then CLUB_STATE_CHANGE is
 * posted.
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
import com.veltenex.manager.AccountManager;
import com.veltenex.notification.event.data.ResponseData;
import com.veltenex.notification.event.EventCenter;
import com.veltenex.notification.event.EventData;
import com.veltenex.protobuf.WireHelper;

import java.io.IOException;

public class ClubTransferProcessor extends AbstractTCPProcessor{
    public static final String CMD_TAG = "ClubTransferProcessor";
    
    @Override
    public int getCommand() {
        return 40;
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException {

        TransferOwnerResponse response = WireHelper.wire.parseFrom(data,offset,len, TransferOwnerResponse.class);

        // A zero error code with a null user or club id also takes this path; the switch then
        // matches no case, so nothing is posted.
        if (response.ErrorCode.intValue() != 0 || response.UserId == null || response.ClubId == null) {
            // Only codes 1, 3, 4 and 6 produce an event; any other failing code returns silently.
            switch (response.ErrorCode) {
                case 1:
                  EventCenter.getInstance().post("CLUB_OWNER_TRANSFERED_ERROR_PARAM", new EventData(response.ClubId));
                  break;
                case 3:
                  EventCenter.getInstance().post("CLUB_OWNER_TRANSFERED_LIMIT", new EventData(response.ClubId));
                  break;
                case 4:
                  EventCenter.getInstance().post("CLUB_OWNER_TRANSFERED_USER_LIMIT", new EventData(response.ClubId));
                  break;
                case 6:
                  EventCenter.getInstance().post("CLUB_OWNER_TRANSFERED_DUPLICATE", new EventData(response.ClubId));
                  break;
            }
            return;
        }

        final ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        // A club may exist in the main table, the review table or both, so both are read and each
        // is updated only if present.
        DBClubInfo dbClubInfo = clubInfoDao.get(response.ClubId);

        final AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo auditClubInfo = auditClubInfoDao.get(response.ClubId);

        if(dbClubInfo != null){
            dbClubInfo.setOwnerId(response.UserId);
            clubInfoDao.save(dbClubInfo);
        }

        if(auditClubInfo != null){
          auditClubInfo.setOwnerId(response.UserId);
          auditClubInfoDao.save(auditClubInfo);
        }

        final ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();

        // The membership looked up here is the signed-in account's; its type is set to 0, a plain
        // member role, since ownership has moved away from it.
        DBClubMember clubMember = clubMemberDao.get(response.ClubId.intValue(), AccountManager.getInstance().getUserId());
        clubMember.setType(0);
        clubMemberDao.save(clubMember);

        DBClubMember newOwnerClubMember = clubMemberDao.get(response.ClubId.intValue(), response.UserId.intValue());
        if (newOwnerClubMember != null) {
            // Type 2 is the owner role, the value the signed-in user's membership held before the
            // transfer.
            newOwnerClubMember.setType(2);
        }
        clubMemberDao.save(newOwnerClubMember);

        EventCenter.getInstance().post("CLUB_STATE_CHANGE",new ResponseData(response.RequestId,response.ErrorCode, response.ClubId));
 
    }
}
