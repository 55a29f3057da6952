/*
 * Parses a user logoff time packet and, without logging it, queues a UserLogoffTask on
 * BackgroundTasks, which applies the last-seen update away from the parsing path.
 */
package com.zalsabex.buddy;

import Auth.S2C.UserLogoffTime;

import com.veltenex.media.MessageParser;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.SimplePacketHandler;

public final class UserLogoffTimeHandler extends SimplePacketHandler
{
    @Override
    public void handleData(final byte[] data, final int length)
    {
        final UserLogoffTime result = MessageParser.wire.parseFrom(data, 0, length, UserLogoffTime.class);
        BackgroundTasks.getInstance().post(new UserLogoffTask(this, result));
    }

    @Override
    public int getId2()
    {
        return 52;
    }
}
