/*
 * Handles the server's reply to an add-members request for a club. The bytes are parsed as a
 * CommonResponse, and the reply is rejected if it is null, has a nonzero error code, or has a null
 * or empty user id list. Otherwise each user id becomes a membership row for the reply's club, and
 * the rows are written through the member DAO. The same list is then handed to callbacks
 * registered under CMD_TAG, and a LOSE_MEMBERSHIP bus event is posted with the request id and
 * error code. Every rejection returns before any write, dispatch or event.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.veltenex.callback.command.CommandCallbacks;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BTClubAddMembersProcessor extends AbstractTCPProcessor {

    /**
     * Tag passed to CommandCallbacks.dispatch along with the list of new member rows.
     */
    public static final String CMD_TAG = ".CLUB_ADD_MEMBER";

    public int getCommand() {
        return 7;
    }

    @Override
    public void processLogic(final byte[] buffer, final int offset, final int length) {
        
        final ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
        
        final CommonResponse response = MessageParser.WIRE.parseFrom(buffer, offset, length, CommonResponse.class);
        if (response == null) {
            Logger.error("BTClubAddMembersProcessor response is null: %d");
            return;
        }

        // Any nonzero ErrorCode ends handling with only a log line, so the local member table
        // stays as it was.
        if (response.ErrorCode != 0) {
            Logger.error("BTClubAddMembersProcessor response errcode: %d", response.ErrorCode);
            return;
        } 
        
        if (response.UserIds == null) {
            Logger.error("BTClubAddMembersProcessor club:%d, UserIds is null", response.ClubId);
            return;
        }
        
        List<Integer> memberIds = response.UserIds;
        if (memberIds.size() <= 0) {
            Logger.error("BTClubAddMembersProcessor club:%d, UserIds is empty", response.ClubId);
            return;
        }
        //开始更新本地数据库
        {
            // There is one row per id, and all rows share the reply's ClubId. For example, ClubId
            // 5 with UserIds [11, 12] gives rows (5,11) and (5,12). A duplicate id in the reply
            // gives a duplicate row in this list.
            List<DBClubMember> members = new ArrayList<DBClubMember>();
            for (Integer memberId : memberIds) {
                members.add(
                        new DBClubMember(response.ClubId, memberId)
                        );
            }
            memberDao.updateFromClubMemberList(members);
            
            // Callbacks get the same row objects that were just passed to the DAO.
            CommandCallbacks.dispatch(CMD_TAG, members);
            
        }

        // Reached only after the write, so the error code carried here is 0.
        EventBus2.getInstance().post("LOSE_MEMBERSHIP",
                new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
    }

}
