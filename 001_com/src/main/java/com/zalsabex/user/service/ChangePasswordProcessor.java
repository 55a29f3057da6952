/*
 * Handles packet 7, the password change result. It parses a ChangePasswordResult and posts the
 * whole message as on_password_change on the network bus, leaving the result for listeners to
 * read.
 */
package com.zalsabex.user.service;

import Auth.S2C.ChangePasswordResult;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.AppLog;

public final class ChangePasswordProcessor extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        // Written before parsing, so this line appears even if parseFrom throws.
        AppLog.info("BBChangePWResponse Processor -> password set changed ");

        ChangePasswordResult message = ProtoCodec.CursorCodec.parseFrom(
                bytes,
                0,
                datalen,
                ChangePasswordResult.class);

        // Uses the static post with an explicit BusType.NETWORK_BUS rather than the getInstance
        // post used elsewhere.
        EventBus2.post(
                "on_password_change",
                new BusEvent(message),
                BusType.NETWORK_BUS);
    }

    @Override
    public final int getId2()
    {
        return 7;
    }

    @Override
    public final int getId()
    {
        return 7;
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("change password failed request_id = %s",
                     requestId);
    }
}
