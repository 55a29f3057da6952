/*
 * Handles packet 113. It parses a RequestUserInfoError, converts its Error enum to an integer
 * code, logs it, and posts request_user_error with that code as the event data.
 */
package com.zalsabex.user.service;

import Auth.Buddy.S2C.RequestUserInfoError;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.AppLog;

public final class RequestUserInfoErrorProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 113;
    }

    @Override
    public final int getId()
    {
        return 113;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        RequestUserInfoError message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, RequestUserInfoError.class);
        // Listeners receive the numeric code in event.data, not the enum, so they depend on the
        // mapping in intFromEnum.
        Integer errorCode = RequestUserInfoError.intFromEnum(message.Error);
        AppLog.error("Error info:%d", errorCode);
        BusEvent event = new BusEvent();
        event.data = errorCode;
        EventBus2.getInstance().post("request_user_error", event);
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("request user error info failed request_id = %s",
                     requestId);
    }
}
