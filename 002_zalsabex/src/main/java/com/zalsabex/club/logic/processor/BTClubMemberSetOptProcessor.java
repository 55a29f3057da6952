/*
 * Applies the server's confirmation of a change to this user's option setting in a club. The new
 * opt value comes from the MemberUpdateOptRequest that the request manager holds under the reply's
 * RequestId, and it is written onto the user's member row. MEMBER_OPT_UPDATE is posted for any
 * valid reply, whether or not a row or request was found.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.network.RequestManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.network.member.MemberUpdateOptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.model.RequestId;

public class BTClubMemberSetOptProcessor extends AbstractTCPProcessor {

    final public static String CMD_TAG = ".CLUB_MEMBER_SET_OPT";

    public int getCommand() {
        return 22;
    }

    @Override
    public void processLogic(byte[] buffer, final int offset, final int length) {
        CommonResponse msg = MessageParser.WIRE.parseFrom(buffer, offset, length, CommonResponse.class);

        if (isValid(msg)) {
            ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
            int myUserId = ApiManager.getInstance().getUserAPI().getMyUserId();
            // This assumes a membership row exists for this user; otherwise nothing is saved.
            DBClubMember member = dao.get(msg.ClubId, myUserId);

            // The opt value is read from the request stored under this RequestId.
            MemberUpdateOptRequest request = (MemberUpdateOptRequest) RequestManager.getInstance().getRequest(new RequestId(msg.RequestId));
            if (member != null) {
                // If no request is found, the row is still saved with its opt unchanged.
                if (request != null) {
                    member.setOpt(request.getOpt());
                }
                dao.save(member);
            }

            EventBus2.getInstance().post("MEMBER_OPT_UPDATE", new ResponseEvent(new RequestId(msg.RequestId), msg.ErrorCode));
        }
    }

    /**
     * Needs ErrorCode 0 and a RequestId; an invalid reply posts no event.
     */
    private boolean isValid(CommonResponse msg) {
        return msg != null
                && msg.ErrorCode == 0
                && msg.RequestId != null;
    }
}
