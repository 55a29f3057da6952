/*
 * Handles the server's reply to a check-in request. It fetches the check-in rows staged in
 * BBClubCheckInHelper under the reply's request id and drops that registration. It marks the first
 * and last staged rows as state 1, saves them and adds them to the club session; the last row also
 * updates recent chats and is announced on the bus. Whether or not any rows were staged, it then
 * stamps the local user's membership add time with the current seconds, posts a UI-bus event and
 * acknowledges the message.
 */
package com.zalsabex.club.logic.processor;

import com.veltenex.event.bus.BusType;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BBClubCheckInHelper;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;

public class BTClubCheckInProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_CHECK_IN";
    
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    
    @Override
    public int getCommand()
    {
        // Command number 45 routes this payload to this processor.
        return 45;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        CommonResponse msg = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
        if (!isValid(msg))
        {
            Logger.error("BTClubCheckInProcessor's msg is invalid");
            return;
        }
        
        // One RequestId is used both to look up the staged rows and to unregister them.
        RequestId requestId = new RequestId(msg.RequestId);
        
        ClubChatInfoDao clubChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
        ArrayList<DBClubChatInfo> messageList = BBClubCheckInHelper.getInstance().getMessageList(requestId);
        // Unregistering happens before the list is examined, so the staging entry is removed even
        // when the list is null or empty.
        BBClubCheckInHelper.getInstance().unRegister(requestId);
        
        if (messageList != null && messageList.size() > 0)
        {
            // With two or more staged rows, the first and the last are both stored. For a list of
            // three, index 0 is handled here and index 2 below, and index 1 is left untouched.
            if (messageList.size() > 1)
            {
                DBClubChatInfo info = messageList.get(0);
                info.setState(1);
                clubChatDao.save(info);
                BTClubChatItem item = new BTClubChatItem(info);
                SessionManager.getInstance().getClubSession(info.getClubid()).addChat(item);
            }
            
            // For a one-element list, the last element is index 0, so that single row is handled
            // only once.
            DBClubChatInfo info = messageList.get(messageList.size() - 1);
            info.setState(1);
            clubChatDao.save(info);
            BTClubChatItem item = new BTClubChatItem(info);
            SessionManager.getInstance().getClubSession(info.getClubid()).addChat(item);
            // Only the last row updates recent chats and is posted with the two events.
            RecentChatManager.getInstance().updateFromMessage(item);
            
            EventBus2.getInstance().post("club_msg_arrival", new BusEvent(item));
            EventBus2.getInstance().post("grp_msg_ack", new BusEvent(item));
        }
        
        // This membership update runs even when no staged rows were found.
        int accountId = AccountManager.getInstance().getUserId();
        ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
        DBClubMember member = clubMemberDao.get(msg.ClubId, accountId);
        // Add time is stored in seconds, not milliseconds.
        member.setAddTime(TimeUtils.getCurrentSeconds());
        clubMemberDao.save(member);
        
        // This event goes through the static post on the UI bus, unlike the instance posts used
        // elsewhere in these processors.
        EventBus2.post("CLUB_CHECKED_IN", new BusEvent(), BusType.UI_BUS);
        
        BBClubChatProxyManager.getInstance().ackChat(msg.ClubId, msg.MsgId);
    }
    
    /**
     * Unlike the self-chat check, this accepts a missing MsgId; only a null message, a nonzero
     * error code or a missing RequestId fail.
     */
    private boolean isValid(CommonResponse msg)
    {
        if (msg == null || msg.ErrorCode != 0 
                || msg.RequestId == null)
            return false;
        
        return true;
    }
}
