/*
 * Completes a sent chat message once the server acknowledges it: the ack's MsgId is taken out of
 * the send queue, and if the message is still stored it is marked state 1, saved and announced as
 * "chat_server_ack".
 */
package com.zalsabex.chat;

import Auth.Buddy.S2C.Chat2Ack;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.media.ChatSendQueue;
import com.veltenex.util.AppLog;

final class ChatAckTask implements Runnable
{
    final ChatAckHandler handler;
    final Chat2Ack ack;

    ChatAckTask(ChatAckHandler handler, Chat2Ack ack)
    {
        this.handler = handler;
        this.ack = ack;
    }

    @Override
    public final void run()
    {
        try
        {
            // ack returns the queued message for this id, or null when nothing was waiting, in
            // which case the ack is ignored.
            BBChatMsgInfo msgInfo = (BBChatMsgInfo) ChatSendQueue.getInstance().ack(this.ack.MsgId);

            if (msgInfo != null)
            {
                boolean exists = UserDatabase.getInstance().buddyOps.existsById(msgInfo.getMsgid());

                if (exists)
                {
                    // state 2 means the remote side already acknowledged it
                    if (msgInfo.getState() != 2)
                    {
                        // Writing 1 only when the state is not 2 keeps an ack from
                        // RemoteChatAckHandler that arrived first from being downgraded.
                        msgInfo.setState(1);
                        UserDatabase.getInstance().buddyOps.updateChatMsg(msgInfo);
                        AppLog.debug("chatitem:%s", new Object[] { msgInfo });

                        BusEvent event = new BusEvent(msgInfo);
                        EventBus2.getInstance().post("chat_server_ack", event);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and kept inside run().
            AppLog.logException(e);
        }
    }
}
