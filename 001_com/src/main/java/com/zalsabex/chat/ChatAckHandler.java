/*
 * Handles packet 131 by decoding a Chat2Ack and handing it to ChatAckTask, so the send-queue and
 * database work for the ack runs on the main thread rather than on the packet thread; a failed
 * request is only logged.
 */
package com.zalsabex.chat;

import Auth.Buddy.S2C.Chat2Ack;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.MainThread;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class ChatAckHandler extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 131;
    }

    @Override
    public final int getId()
    {
        return 131;
    }

    @Override
    protected final void handlePacket(byte[] data, int length)
    {
        Chat2Ack ack = ProtoCodec.cursorCodec.parseFrom(data, 0, length, Chat2Ack.class);

        AppLog.debug("chat ack message:%s", ack);
        MainThread.getInstance().post(new ChatAckTask(this, ack));
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("chat ack failed request_id = %s", new Object[] { requestId });
    }
}
