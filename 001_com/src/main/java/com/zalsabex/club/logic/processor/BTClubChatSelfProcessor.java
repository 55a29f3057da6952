/*
 * Handles the server's confirmation of a club chat message that the local user sent. The reply is
 * parsed on the calling thread. A Runnable posted to LoopHandler later acks the sending queue,
 * marks the stored row as state 1, refreshes recent chats and posts "grp_msg_ack". Meanwhile a
 * ClubMsgAck is started at once on the calling thread. Each of the two paths runs isValid on its
 * own against the same parsed message.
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
import com.veltenex.util.Logger;
import com.veltenex.loop.LoopHandler;
import com.veltenex.media.RecentChatManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class BTClubChatSelfProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_CHAT_SELF";
    
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public int getCommand()
    {
        // Command number 14 routes this payload to this processor.
        return 14;
    }
    
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        // The variable is final so that the posted Runnable can capture it.
        final CommonResponse msg = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);

        LoopHandler.getInstance().post(new Runnable() {

            @Override
            public void run()
            {
                try
                {
                    // Besides a null message, this rejects a nonzero error code and a missing
                    // RequestId or MsgId.
                    if (!isValid(msg))
                    {
                        Logger.error("BTClubChatSelfProcessor's msg is null");
                        return;
                    }

                    // The queue ack comes before the DAO lookup, so it happens whether or not a
                    // stored row exists for this id.
                    BBClubChatSendingQueue.getInstance().ack(msg.MsgId);

                    ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();
                    DBClubChatInfo info = dao.get(msg.MsgId);

                    // When no row is stored under this id, the task stops after the queue ack and
                    // posts nothing.
                    if (info != null)
                    {
                        // State 1 is the value the check-in paths also set on delivered rows.
                        info.setState(1);
                        dao.save(info);

                        // The same item object feeds recent chats and the bus event.
                        BTClubChatItem item = new BTClubChatItem(info);
                        RecentChatManager.getInstance().updateFromMessage(item);

                        EventBus2.getInstance().post("grp_msg_ack", new BusEvent(item));
                    }

                }
                catch (Exception e)
                {
                    // Any exception inside the task is logged here and does not propagate out of
                    // run.
                    Logger.error(e);
                }
            }
        });
        
        // This runs right after posting, without waiting for the task, and only for a message that
        // passes the isValid check.
        if (isValid(msg))
        {
            new ClubMsgAck(msg.MsgId).start();
        }
    }
    
    /**
     * Requires a parsed message with error code 0 and both RequestId and MsgId present. MsgId keys
     * the queue ack, the DAO lookup and the ClubMsgAck.
     */
    final boolean isValid(CommonResponse msg)
    {
        if (msg == null || msg.ErrorCode != 0
                || msg.RequestId == null || msg.MsgId == null)
            return false;

        return true;
    }
}
