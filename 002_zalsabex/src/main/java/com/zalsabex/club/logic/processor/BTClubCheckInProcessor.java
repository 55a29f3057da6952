/*
 * Handles the server's reply to this user's own club check-in. The rows queued in the check-in
 * helper for the request are taken out, and the helper entry is unregistered. Those rows are
 * marked with state 1, saved and added to their club's chat session, but only the last one reaches
 * the notifier and the arrival and ack bus events. Afterwards the user's own member row gets its
 * add time set to now, a CLUB_CHECKED_IN broadcast goes out, and the message is acked through the
 * chat proxy manager.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubChatItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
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
import com.veltenex.media.MessageParser;
import com.veltenex.manager.ChatNotifier;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.notification.event.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;

public class BTClubCheckInProcessor extends AbstractTCPProcessor {
    final public static String CMD_TAG = ".CLUB_CHECK_IN";
    
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public int getCommand() {
        return 45;
    }

    @Override
    public void processLogic(byte[] buffer, final int offset, final int length) {
        final CommonResponse response = MessageParser.WIRE.parseFrom(buffer, offset, length, CommonResponse.class);
        if (false == isValid(response)) {
            Logger.error("BTClubCheckInProcessor's msg is invalid");
            return;
        }
        
        RequestId requestId = new RequestId(response.RequestId);
        ClubChatInfoDao chatInfoDao = DatabaseManager.getInstance().getClubChatInfoDao();
        BBClubCheckInHelper checkInHelper = BBClubCheckInHelper.getInstance();

        // The list is read before unRegister drops the helper's entry for this request id.
        ArrayList<DBClubChatInfo> msgList = checkInHelper.getMessageList(requestId);
        checkInHelper.unRegister(requestId);
        
        if (null != msgList && msgList.size() > 0) {
            // With two or more rows, the first is also stored and shown, while any rows between
            // first and last are not touched. For example, a list of three updates indices 0 and
            // 2. A one-row list skips this block, and that row is handled as the last one below.
            if (msgList.size() > 1) {
                DBClubChatInfo dbinfo = msgList.get(0);
                dbinfo.setState(1);
                chatInfoDao.save(dbinfo);
                BTClubChatItem chatitem = new BTClubChatItem(dbinfo);
                ChatSession chatStore = SessionManager.getInstance().getClubSession(dbinfo.getClubid());
                chatStore.addChat(chatitem);
            }

            // The last row is the only one passed to the notifier, club_msg_arrival and
            // grp_msg_ack.
            DBClubChatInfo dbinfo = msgList.get(msgList.size() - 1);
            dbinfo.setState(1);
            chatInfoDao.save(dbinfo);
            
            BTClubChatItem chatitem = new BTClubChatItem(dbinfo);
            ChatSession chatStore = SessionManager.getInstance().getClubSession(dbinfo.getClubid());
            chatStore.addChat(chatitem);

            ChatNotifier.getInstance().notifyChat(chatitem);
            EventBus2.getInstance().post("club_msg_arrival", new BusEvent(chatitem));
            EventBus2.getInstance().post("grp_msg_ack", new BusEvent(chatitem));
        }
        
        // update me in group member
        // set timeAdd to be current
        // locally update checkIn timestamp for one club
        int userId = UserSession.getInstance().getUserId();
        // This part runs outside the list check, so the member row is updated even when no chat
        // rows were queued.
        ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
        DBClubMember me = clubMemberDao.get(response.ClubId.intValue(), userId);
        me.setAddTime(TimeUtil.now());
        clubMemberDao.save(me);
        
        // broadcast
        EventBus2.postWithMode("CLUB_CHECKED_IN", new BusEvent(), ChatEvents.BROADCAST);
        
        // The ack is sent with the reply's ClubId and MsgId after all local updates are done.
        BBClubChatProxyManager.getInstance().ackChat(response.ClubId, response.MsgId);
    }

    /**
     * Only a parsed message, ErrorCode 0 and a RequestId are needed here; MsgId is not checked.
     */
    private boolean isValid(CommonResponse msg) {
        return msg != null  
                && msg.ErrorCode == 0
                && msg.RequestId != null;
    }
}
