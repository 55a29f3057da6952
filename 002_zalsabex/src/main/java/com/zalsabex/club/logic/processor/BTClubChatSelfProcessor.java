/*
 * Handles the server's confirmation that a chat message sent by this client was stored. The parsed
 * CommonResponse is validated twice. Inside a task posted to the EventLoop, a valid reply removes
 * the message from the sending queue, sets its stored row to state 1, notifies the chat notifier
 * and posts grp_msg_ack. On the calling thread, a valid reply starts a ClubMsgAck. Because the
 * task is posted rather than run in place, the ack request can start before the local row is
 * updated.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatSendingQueue;
import com.zalsabex.club.network.club.ClubMsgAck;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.ChatNotifier;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;

public class BTClubChatSelfProcessor extends AbstractTCPProcessor {
    final public static  String CMD_TAG = ".CLUB_CHAT_SELF";
    
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public int getCommand() {
        return 14;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length) {
        final CommonResponse response = MessageParser.WIRE.parseFrom(buffer, offset, length, CommonResponse.class);
        
        // response is final so the posted task can read it after processLogic returns.
        EventLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {
                try {
                    if (false == isValid(response)) {
                        Logger.error("BTClubChatSelfProcessor's msg is null");
                        return;
                    }
                    
                    // The message leaves the sending queue before the database lookup, so the
                    // queue entry is cleared even when no local row exists.
                    BBClubChatSendingQueue.getInstance().ack(response.MsgId);
                    
                    ClubChatInfoDao chatInfoDao = DatabaseManager.getInstance().getClubChatInfoDao();
                    DBClubChatInfo dbinfo = chatInfoDao.get(response.MsgId);

                    // A confirmation for an id with no stored row does nothing beyond clearing the
                    // queue entry.
                    if (null != dbinfo) {
                        //设置该消息已经被服务器存储了
                        dbinfo.setState(1);
                        chatInfoDao.save(dbinfo);
                        
                        BTClubChatItem chatitem = new BTClubChatItem(dbinfo);
                        ChatNotifier.getInstance().notifyChat(chatitem);
                        
                        EventBus2.getInstance().post("grp_msg_ack", new BusEvent(chatitem));
                    
                    }

                } catch (Exception e) {
                    // Any exception in the task is logged and goes no further.
                    Logger.error(e);
                }
            }
            
        }
        );
        
        // The ack is only sent for a response that passes the isValid check.
        if (isValid(response)) {
            ClubMsgAck ack = new ClubMsgAck(response.MsgId);
            ack.start();
        }
    }

    /**
     * Requires a parsed message with ErrorCode 0 and both RequestId and MsgId present. MsgId keys
     * the queue entry, the stored row and the ack.
     */
    final boolean isValid(CommonResponse msg) {
        return msg != null  
            && msg.ErrorCode == 0
            && msg.RequestId != null
            && msg.MsgId != null;
    }
}
