/*
 * Handles the server's reply to an add-members request for a club. It parses a CommonResponse and
 * stops with an error log if the reply is null, has a nonzero error code, or has a null or empty
 * user id list. Otherwise it builds one DBClubMember per returned user id for the reply's club and
 * writes them through the member DAO. Only after that write does it post two bus events, so
 * listeners are notified after the write has been issued.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubAddMembersProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_ADD_MEMBER";
    
    @Override
    public int getCommand()
    {
        // Command number 7 is the key that routes this reply payload to this processor.
        return 7;
    }
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
        
        CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
        
        if (response == null)
        {
            Logger.error("BTClubAddMembersProcessor response is null: %d");
            return;
        }
        
        if (response.ErrorCode != 0)
        {
            Logger.error("BTClubAddMembersProcessor response errcode: %d", response.ErrorCode);
            return;
        }
        
        if (response.UserIds == null)
        {
            Logger.error("BTClubAddMembersProcessor club:%d, UserIds is null", response.ClubId);
            return;
        }
        
        List<Integer> users = response.UserIds;
        if (users.size() <= 0)
        {
            Logger.error("BTClubAddMembersProcessor club:%d, UserIds is empty", response.ClubId);
            return;
        }
        
        // Each member built here carries only the club id and a user id; if UserIds contains a
        // repeated id, the list gets repeated entries.
        List<DBClubMember> modifyingMemebrs = new ArrayList<DBClubMember>();
        for (Integer uid : users)
        {
            DBClubMember member = new DBClubMember(response.ClubId, uid);
            modifyingMemebrs.add(member);
        }
        
        // The whole batch is written in one call before anything is announced.
        clubMemberDao.updateFromClubMemberList(modifyingMemebrs);
        
        // The event carries the same list object that was just passed to the DAO.
        EventBus2.getInstance().post(CMD_TAG, new BusEvent(modifyingMemebrs));        
        // ErrorCode is always 0 at this point, because nonzero codes returned earlier; the event
        // ties that code to the reply's request id.
        EventBus2.getInstance().post("LOSE_MEMBERSHIP", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
    }
}
