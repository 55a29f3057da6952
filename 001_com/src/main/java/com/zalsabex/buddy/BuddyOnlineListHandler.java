/*
 * Parses a batch of buddy online states, logs it and queues a BuddyOnlineListTask on
 * BackgroundTasks, which applies the statuses and notifies listeners off the parsing path.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyOnlineList;

import com.veltenex.media.MessageParser;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.SimplePacketHandler;
import com.veltenex.util.AppLog;

public final class BuddyOnlineListHandler extends SimplePacketHandler
{
    @Override
    public void handleData(final byte[] data, final int length)
    {
        final BuddyOnlineList params = MessageParser.wire.parseFrom(data, 0, length, BuddyOnlineList.class);
        AppLog.debug("Buddy online ok:%s", params);
        BackgroundTasks.getInstance().post(new BuddyOnlineListTask(this, params));
    }

    @Override
    public int getId2()
    {
        return 108;
    }
}
