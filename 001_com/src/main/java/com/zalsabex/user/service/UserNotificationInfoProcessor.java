/*
 * Handles packet 6. It parses a UserNotificationInfo and, if parsing yields a message, saves the
 * device's default time zone ID through LanguageUtils.
 */
package com.zalsabex.user.service;

import Auth.S2C.UserNotificationInfo;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.media.LanguageUtils;
import com.veltenex.util.AppLog;

import java.util.TimeZone;

public final class UserNotificationInfoProcessor extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        UserNotificationInfo message = ProtoCodec.CursorCodec.parseFrom(
                bytes,
                0,
                datalen,
                UserNotificationInfo.class);

        if (message != null)
        {
            // The message's fields are not read; the saved value comes from TimeZone.getDefault,
            // so a device set to Berlin saves Europe/Berlin.
            LanguageUtils.saveTimezone(TimeZone.getDefault().getID());
        }
    }

    @Override
    public final int getId()
    {
        return 6;
    }

    @Override
    public final int getId2()
    {
        return 6;
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("request user notification info failed request_id = %s",
                     requestId);
    }
}
