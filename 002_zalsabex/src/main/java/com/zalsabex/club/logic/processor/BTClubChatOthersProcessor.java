/*
 * Handles a club chat message pushed from another member. The payload is parsed as ClubChat, and
 * the stored row for its MsgId is fetched or created. The message is then either skipped as a
 * duplicate, applied as a quick check-in, or merged into the row by the chat manager. Every path
 * past parsing ends by acking the incoming MsgId through the chat proxy manager, duplicates
 * included. The non-duplicate paths first save the row and tell onChatArrived whether the row was
 * still in its init state before this message.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubChatItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MessageParser;
import com.veltenex.util.Logger;

public class BTClubChatOthersProcessor extends AbstractTCPProcessor {

    public int getCommand() {
        return 21;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length) {
        // A payload that fails to parse is dropped without an ack.
        ClubChat response = MessageParser.WIRE.parseFrom(buffer, offset, length, ClubChat.class);
        if (response == null) {
            return;
        }

        ChatSession chatStore = SessionManager.getInstance().getClubSession(response.ClubId);
        ClubChatInfoDao chatInfoDao = DatabaseManager.getInstance().getClubChatInfoDao();
        // The row is fetched before any check because its state decides whether this counts as a
        // duplicate.
        DBClubChatInfo dbinfo = chatInfoDao.getOrCreate(response.MsgId);

        Logger.debug("club msgId=" + response.MsgId + ", clubId=" + response.ClubId + ", metaTag=" + response.MetaTag + ", state=" + dbinfo.getState()
                + ", from=" + response.FromUserId + ", ts=" + response.Timestamp);

        // A message counts as a duplicate only when the session already holds the id and the
        // stored row is neither id-only nor in its init state. A row that so far holds only an id,
        // or is still in init state, is filled in rather than skipped.
        if (chatStore.contains(response.MsgId) && !dbinfo.isReceiveIdOnly() && !dbinfo.isInitState()) {
            //就算重复也要ack消息
        	Logger.warn("A duplicate message found, msgId=" + response.MsgId);
            ackMessage(response.ClubId, response.MsgId);
            return;
        }

        //QuickCheckIn
        if (null != response.IsCheckIn && response.IsCheckIn) {
            processCheckIn(response, chatStore, dbinfo);
            
        } else {
            // Read before updateChat changes the row, so onChatArrived learns whether the row was
            // in its init state when this message came.
            boolean receivedContentForTheFirstTime = dbinfo.isInitState();
            
            BTClubChatManager chatMgr = BTClubChatManager.getInstance();
            // updateChat returns the row to keep, and that object replaces dbinfo for the save and
            // the callback.
            dbinfo = chatMgr.updateChat(dbinfo, response);
            
            chatInfoDao.save(dbinfo);
            BBClubChatProxyManager chatProxyMgr = BBClubChatProxyManager.getInstance();
            chatProxyMgr.onChatArrived(receivedContentForTheFirstTime, dbinfo);
            
            // The ack comes last, after the row is saved and the proxy manager is told.
            ackMessage(response.ClubId, response.MsgId);
        }
    }
    
    //处理来自群成员的checkin消息
    private void processCheckIn(ClubChat response, ChatSession chatStore, DBClubChatInfo dbinfo) {
        ClubChatInfoDao chatInfoDao = DatabaseManager.getInstance().getClubChatInfoDao();
        //没有消息内容时只更新原消息
        if (null == response.Msg) {
            //保存数据库, 通知聊天界面刷新, ack该消息
            updateCheckIn(dbinfo, response);
            chatInfoDao.save(dbinfo);
            BBClubChatProxyManager.getInstance().onChatArrived(false, dbinfo);
            ackMessage(response.ClubId, response.MsgId);
            
        } else {
            //创建新消息
            DBClubChatInfo other = new DBClubChatInfo();
            other.setMsgid(MessageIdGenerator.getInstance().nextId());

            boolean receivedContentForTheFirstTime = dbinfo.isInitState();
            
            // The check-in is placed one slot below the original, so an original at order 40 gives
            // the check-in 39. An original at 0 or below has no slot under it, so the check-in
            // takes the next value from the chat manager's counter.
            if (dbinfo.getDisplayOrder() > 0) {
                other.setDisplayOrder(dbinfo.getDisplayOrder() - 1);

            } else {
                other.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
            }

            // The row is turned into a check-in before it is wrapped as a chat item, so the item
            // is built from the check-in fields.
            updateCheckIn(other, response);
            //保存新消息到数据库, 同时显示到聊天界面
            chatStore.addChat(new BTClubChatItem(other));
            chatInfoDao.save(other);

            //更新老消息
            BTClubChatManager.getInstance().updateChat(dbinfo, response);
            chatInfoDao.save(dbinfo);

            BBClubChatProxyManager.getInstance().onChatArrived(receivedContentForTheFirstTime, dbinfo);
            ackMessage(response.ClubId, response.MsgId);
            
        }

    }

    /**
     * Clears content, sets the metatag to QuickCheckIn and the state to 1, and copies club, sender
     * and timestamp from the message. The row's msgid is not touched.
     */
    private void updateCheckIn(DBClubChatInfo info, ClubChat response) {
        info.setClubid(response.ClubId);
        info.setState(1);
        info.setFromId(response.FromUserId);
        info.setContent(null);
        info.setMetatag("QuickCheckIn");
        info.setTimestamp(response.Timestamp);
    }

    /**
     * Both check-in branches ack with the incoming MsgId, not the locally generated id of a new
     * check-in row.
     */
    private void ackMessage(long clubid, Long msgId) {
        BBClubChatProxyManager.getInstance().ackChat(clubid, msgId);
    }
}
