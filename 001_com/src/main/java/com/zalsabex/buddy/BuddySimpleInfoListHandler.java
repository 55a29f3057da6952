/*
 * Receives the reply to a buddy list request. The pending request keyed by the reply's RequestId
 * is cancelled with PacketDispatcher, and the parsed list is then queued for BuddyCache on
 * BackgroundTasks through BuddySimpleInfoListTask. Timeouts reported through onMessage are only
 * logged.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import com.renvemex.network.dispatch.PacketDispatcher;
import com.veltenex.media.MessageParser;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class BuddySimpleInfoListHandler extends AbstractPacketHandler
{
    @Override
    public void handlePacket(final byte[] data, final int length)
    {
        final BuddySimpleInfoList params = MessageParser.wire.parseFrom(data, 0, length, BuddySimpleInfoList.class);
        // The cancel key is "buddy_request_" followed by the RequestId, so a RequestId of 7
        // cancels "buddy_request_7".
        final String requestKey = "buddy_request_" + params.RequestId;

        PacketDispatcher.getInstance().cancelRequest(requestKey);

        // Buddies may be absent, so the log shows 0 in that case instead of calling size on null.
        AppLog.debug(
                "BuddySimpleInfoList  ok:%d",
                params.Buddies == null ? 0 : params.Buddies.size());
        BackgroundTasks.getInstance().post(
                new BuddySimpleInfoListTask(this, params));
    }

    @Override
    protected void onMessage(final String requestId)
    {
        AppLog.debug("%s timeout %s", this, requestId);
    }

    @Override
    public int getId2()
    {
        return 101;
    }

    @Override
    public int getId()
    {
        return 100;
    }
}
