/*
 * Handles the reply to a set-admin request. After the CommonResponse passes the null, error-code
 * and user-list checks, each listed user's stored membership in the club is read back. Its type is
 * flipped, the changed rows are written in one batch, and a CLUB_SET_ADMIN event is posted with
 * the request id.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubSetAdminProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".CLUB_SET_ADMIN";

    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen)
            throws IOException {

        // parse the response
        CommonResponse response = MessageParser.DEFAULT
                .parseFrom(data, dataLen, totalLen, CommonResponse.class);

        // Each failure branch only logs, so a listener waiting on CLUB_SET_ADMIN gets nothing for
        // null, failed, null-list or empty-list replies.
        if (response == null) {
            Logger.log("BTClubSetAdminProcessor response is null: %d");
        } else if (response.ErrorCode != 0) {
            Logger.log("BTClubSetAdminProcessor response errcode: %d", response.ErrorCode);
        } else if (response.UserIds == null) {
            Logger.log("BTClubSetAdminProcessor club:%d, UserIds is null", response.ClubId);
        } else {
            List<Integer> userids = response.UserIds;
            // update DB
            if (userids.size() <= 0) {
                Logger.log("BTClubSetAdminProcessor club:%d, UserIds is empty", response.ClubId);
            } else {
                ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
                List<DBClubMember> members = new ArrayList<DBClubMember>();
                for (Integer userid : userids) {
                    // Users with no local membership row in this club are skipped rather than
                    // created, so the batch can be shorter than UserIds, or even empty.
                    DBClubMember member = clubMemberDao.get(response.ClubId, userid);
                    if (member != null) {
                        // toggle between admin (1) and ordinary member (0)
                        int type = (member.getType() == 1 ? 0
                                : 1);
                        // Any stored type other than 1 becomes 1; for example, a stored 2 would
                        // also turn into 1.
                        member.setType(type);
                        members.add(member);
                    }
                }

                // This runs even when no row matched, and the event below is still posted in that
                // case.
                clubMemberDao.updateFromClubMemberList(members);

                EventBus2.getInstance().post("CLUB_SET_ADMIN",
                        new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
            }
        }
    }

    @Override
    public int getCommand() {
        return 12;
    }

}
