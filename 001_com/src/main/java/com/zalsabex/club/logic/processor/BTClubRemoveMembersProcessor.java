/*
 * Handles the reply to removing members from a club. On success, the CommonResponse's club id and
 * each user id become a DBClubMember that is deleted from the local member table. Listeners are
 * then told through ClubMemberNotifier and through posts on the LOSE_MEMBERSHIP channel. Error
 * replies are only logged. A null or empty user list stops the work before the database is
 * touched.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.veltenex.notify.member.ClubMemberNotifier;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubRemoveMembersProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".CLUB_REMOVE_MEMBER";
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen)
            throws IOException {

        ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();

        // parse the response
        CommonResponse response = MessageParser.DEFAULT
                .parseFrom(data, dataLen, totalLen, CommonResponse.class);

        if (response == null) {
            return;
        }

        // A non-zero error code is only logged, and this processor posts no event for it.
        if (response.ErrorCode != 0) {
            Logger.log("BTClubRemoveMembersProcessor response errcode: %d", response.ErrorCode);
        } else {

            if (response.UserIds == null) {
                Logger.log("BTClubRemoveMembersProcessor Club %d member list is null",
                        response.ClubId);
                return;
            }

            List<Integer> userids = response.UserIds;
            // update DB
            if (userids.size() <= 0) {
                Logger.log("BTClubRemoveMembersProcessor club:%d, UserIds is empty",
                        response.ClubId);
                return;
            }

            // Each bean is built from the reply's club id and one user id. For example, ClubId 7
            // with UserIds [3, 5] gives the pairs (7,3) and (7,5), which are removed in one batch.
            List<DBClubMember> members = new ArrayList<DBClubMember>();
            for (Integer userid : userids) {
                DBClubMember member = new DBClubMember(response.ClubId, userid);

                members.add(member);
            }
            clubMemberDao.removeFromClubMemberList(members);

            // notify the member change
            ClubMemberNotifier.notifyChange(CMD_TAG, members);
            // This first post wraps the request id in a ResponseEvent, so whoever issued the
            // removal can match the reply to its request.
            EventBus2.getInstance().post("LOSE_MEMBERSHIP",
                    new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));

            // When the current account is among the removed users, a second LOSE_MEMBERSHIP post
            // follows. It carries a plain BusEvent holding the raw request id, so listeners can
            // also react to the local user's own removal.
            if (userids.contains(AccountManager.getInstance().getUserId())) {
                EventBus2.getInstance().post("LOSE_MEMBERSHIP",
                        new BusEvent(response.RequestId));
            }
        }
    }

    @Override
    public int getCommand() {
        return 8;
    }
}
