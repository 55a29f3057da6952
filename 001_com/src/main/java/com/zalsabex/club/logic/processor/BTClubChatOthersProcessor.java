/*
 * Handles an incoming club chat message from another user. It parses a ClubChat, loads or creates
 * the stored DBClubChatInfo for its message id, and then takes one of three paths. A message
 * judged a duplicate is only acknowledged. A check-in goes to processCheckIn. Any other message is
 * merged by BTClubChatManager.updateChat, saved, passed to onChatArrived and acknowledged. Every
 * path taken after a successful parse ends with ackChat for the club and message id.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubChatItem;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.chat.ChatSession;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;
import com.veltenex.chat3.MessageIdGenerator;

import java.io.IOException;

public class BTClubChatOthersProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        // Command number 21 routes this payload to this processor.
        return 21;
    }
    
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ClubChat msg = MessageParser.parser.parseFrom(data, offset, length, ClubChat.class);
        
        // A payload that does not parse to a message is dropped without an acknowledgement.
        if (msg != null)
        {
            ChatSession session = SessionManager.getInstance().getClubSession(msg.ClubId);
            ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
            DBClubChatInfo modifyingInfo = dao.getOrCreate(msg.MsgId);
            
            Logger.debug("club msgId=" + msg.MsgId
                    + ", clubId=" + msg.ClubId 
                    + ", metaTag=" + msg.MetaTag
                    + ", state=" + modifyingInfo.getState()
                    + ", from=" + msg.FromUserId
                    + ", ts=" + msg.Timestamp);
            
            // A message counts as a duplicate only when all three conditions hold: the session
            // already holds its id, the stored row is not marked receive-id-only, and the row is
            // not in its initial state. For example, if the session knows the id but the row is
            // still in its initial state, the message is processed normally.
            if (session.contains(msg.MsgId) 
                    && !modifyingInfo.isReceiveIdOnly()
                    && !modifyingInfo.isInitState())
            {
                // duplicated message
                Logger.warn("A duplicate message found, msgId=" + msg.MsgId);
                ackMessage(msg.ClubId, msg.MsgId);
                return;
            }
            
            if (msg.IsCheckIn != null && msg.IsCheckIn)
            {
                // club check in
                processCheckIn(msg, session, modifyingInfo);
                return;
            }
            
            // This flag is read before updateChat runs, so onChatArrived learns whether the row
            // was in its initial state before this message arrived.
            boolean isModifingListed = modifyingInfo.isInitState();
            
            DBClubChatInfo info = BTClubChatManager.getInstance().updateChat(modifyingInfo, msg);
            
            dao.save(info);
            
            BBClubChatProxyManager.getInstance().onChatArrived(isModifingListed, info);
            
            ackMessage(msg.ClubId, msg.MsgId);
        }        
    }

    /**
     * A check-in with no Msg only rewrites the existing row as a check-in and reports it with
     * false. A check-in that carries Msg creates a separate check-in row under a freshly generated
     * id and adds it to the session; it then merges the message into the original row, saves that
     * row and reports it.
     */
    private void processCheckIn(ClubChat msg, ChatSession session, DBClubChatInfo modifyingInfo)
    {
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
        
        if (msg.Msg == null)
        {
            // update self
            updateCheckIn(modifyingInfo, msg);
            
            dao.save(modifyingInfo);
            
            BBClubChatProxyManager.getInstance().onChatArrived(false, modifyingInfo);
            
            ackMessage(msg.ClubId, msg.MsgId);
        }
        else
        {
            // add checkin, and update recent
            
            DBClubChatInfo newInfo = new DBClubChatInfo();
            
            newInfo.setMsgid(MessageIdGenerator.getInstance().nextId());
            
            boolean isModifingListed = modifyingInfo.isInitState();
            // The new check-in row is placed one display position before the original. For
            // example, an original order of 5 gives 4. When the original order is 0 or below, a
            // new order from incAndGetDisplayOrder is used instead.
            if (modifyingInfo.getDisplayOrder() > 0)
            {
                newInfo.setDisplayOrder(modifyingInfo.getDisplayOrder() - 1);
            }
            else
            {
                newInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
            }
            updateCheckIn(newInfo, msg);
            
            // Only the new check-in row is added to the session here; the original row is handled
            // through updateChat below.
            session.addChat(new BTClubChatItem(newInfo));
            
            dao.save(newInfo);
            
            // The return value of updateChat is not used; modifyingInfo itself is what gets saved
            // and reported next.
            BTClubChatManager.getInstance().updateChat(modifyingInfo, msg);
            dao.save(modifyingInfo);
            
            BBClubChatProxyManager.getInstance().onChatArrived(isModifingListed, modifyingInfo);
            
            ackMessage(msg.ClubId, msg.MsgId);
        }
    }
    
    /**
     * Turns a row into a quick check-in entry. It sets state 1, takes the club, sender and
     * timestamp from the message, clears the content and sets the meta tag. The message id and
     * display order are left as they were.
     */
    private void updateCheckIn(DBClubChatInfo modifyingInfo, ClubChat msg)
    {
        modifyingInfo.setClubid(msg.ClubId);
        modifyingInfo.setState(1);
        modifyingInfo.setFromId(msg.FromUserId);
        modifyingInfo.setContent(null);
        modifyingInfo.setMetatag("QuickCheckIn");
        modifyingInfo.setTimestamp(msg.Timestamp);
    }
    
    /**
     * Every acknowledgement in this processor goes through this method to the proxy manager.
     */
    private void ackMessage(long clubId, Long msgId)
    {
        BBClubChatProxyManager.getInstance().ackChat(clubId, msgId);
    }
}
