/*
 * Parses a buddy info list packet, logs it and hands it to BackgroundTasks inside a
 * BuddyInfoListTask, so the cache update runs off the parsing path. onMessage ignores request
 * failures.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyInfoList;

import com.veltenex.media.MessageParser;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class BuddyInfoListHandler extends AbstractPacketHandler
{
    @Override
    public void handlePacket(final byte[] data, final int length)
    {
        final BuddyInfoList params = MessageParser.wire.parseFrom(data, 0, length, BuddyInfoList.class);
        AppLog.debug("BuddyInfoList  ok:%s", params);
        BackgroundTasks.getInstance().post(new BuddyInfoListTask(this, params));
    }

    @Override
    protected void onMessage(final String requestId)
    {
    }

    @Override
    public int getId2()
    {
        return 106;
    }

    @Override
    public int getId()
    {
        return 0;
    }
}
