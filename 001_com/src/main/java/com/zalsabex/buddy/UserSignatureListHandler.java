/*
 * Parses a buddy signature list, records its version in the user database, then queues a
 * BuddySignatureTask holding the parsed list on BackgroundTasks. onMessage ignores failures.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.UserSignatureList;

import com.veltenex.media.MessageParser;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

public final class UserSignatureListHandler extends AbstractPacketHandler
{
    @Override
    public void handlePacket(final byte[] data, final int length)
    {
        final UserSignatureList params = MessageParser.wire.parseFrom(data, 0, length, UserSignatureList.class);
        AppLog.debug("Buddy UserSignatureList ok:%s", params);
        final int versionNugget = 1;
        // The version is saved with versionNugget 1 synchronously, before the queued task runs,
        // and an absent Version is saved as 0.
        final int version = (params.Version != null) ? params.Version.intValue() : 0;

        UserDatabase.getInstance().saveVersion(versionNugget, version);
        BackgroundTasks.getInstance().post(new BuddySignatureTask(this, params));
    }

    @Override
    protected void onMessage(final String requestId)
    {
    }

    @Override
    public int getId2()
    {
        return 107;
    }

    @Override
    public int getId()
    {
        return 0;
    }
}
