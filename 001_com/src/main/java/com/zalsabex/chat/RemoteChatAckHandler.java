/*
 * Handles packet 132, the ack that a sent chat reached the other side. The message is looked up by
 * MsgId, and when it is also still in the database its state is set to 2, saved and
 * "remote_chat_ack" posted. Unlike ChatAckHandler, this work runs directly in handlePacket, not on
 * the main thread.
 */
package com.zalsabex.chat;

import Auth.Buddy.S2C.RemoteChat2Ack;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class RemoteChatAckHandler extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 132;
    }

    @Override
    public final int getId()
    {
        return 132;
    }

    @Override
    protected final void handlePacket(byte[] data, int length)
    {
        RemoteChat2Ack ack = ProtoCodec.cursorCodec.parseFrom(data, 0, length, RemoteChat2Ack.class);
        AppLog.debug("RemoteChat2Ack message:%s", new Object[] { ack });
        ack.FromId.intValue();

        BBChatMsgInfo msgInfo = ChatMessageManager.getInstance().getMessageById(ack.MsgId.longValue());

        if (msgInfo == null)
        {
            // A missing message is only logged; no state is stored.
            AppLog.error("Can got get Chat Item:%s", new Object[] { ack.MsgId.toString() });
        }
        else
        {
            boolean exists = UserDatabase.getInstance().buddyOps.existsById(msgInfo.getMsgid());
            if (exists)
            {
                // State 2 is the value ChatAckTask refuses to overwrite with 1, so this state
                // stays even if the server ack comes later.
                msgInfo.setState(2);
                UserDatabase.getInstance().buddyOps.updateChatMsg(msgInfo);

                BusEvent event = new BusEvent(msgInfo);
                EventBus2.getInstance().post("remote_chat_ack", event);
            }
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("remote chate process failed request_id = %s", new Object[] { requestId });
    }
}
