/*
 * Handles the reply to setting the local user's option in a club. For a valid reply it loads the
 * user's membership row and the pending MemberUpdateOptRequest registered under the reply's
 * request id. It copies that request's option onto the row, saves the row and posts
 * MEMBER_OPT_UPDATE. The new option value is taken from the request object, not from the reply.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.member.MemberUpdateOptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class BTClubMemberSetOptProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_MEMBER_SET_OPT";
    
    @Override
    public int getCommand()
    {
        // Command number 22 routes this payload to this processor.
        return 22;
    }
    
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        CommonResponse msg = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
        
        if (!isValid(msg))
            return;
        
        ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
        // The user id comes from the user API here, whereas the other processors use
        // AccountManager.
        int userId = ApiManager.getInstance().getUserAPI().getMyUserId();
        DBClubMember clubMember = dao.get(msg.ClubId, userId);
        
        // The cast expects the request registered under this id to be a MemberUpdateOptRequest; an
        // object of another type would raise a ClassCastException.
        MemberUpdateOptRequest request = (MemberUpdateOptRequest)
                RequestManager.getInstance().getRequest(new RequestId(msg.RequestId));
        
        // If the request is no longer registered, the row is saved without an option change but
        // the update event is still posted; with no row for this user nothing is saved.
        if (clubMember != null)
        {
            if (request != null)
            {
                clubMember.setOpt(request.getOpt());
            }
            
            dao.save(clubMember);
        }
        
        // The event is posted for every valid reply, with ErrorCode 0, whether or not a row was
        // found.
        EventBus2.getInstance().post("MEMBER_OPT_UPDATE",
                new ResponseEvent(new RequestId(msg.RequestId), msg.ErrorCode));
    }
    
    /**
     * A null message, a nonzero error code or a missing RequestId fail, because RequestId is
     * needed for both the request lookup and the event.
     */
    private boolean isValid(CommonResponse msg)
    {
        if (msg == null || msg.ErrorCode != 0 || msg.RequestId == null)
            return false;
        
        return true;
    }
}
