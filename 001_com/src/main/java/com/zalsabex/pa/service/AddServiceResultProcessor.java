/*
 * Handles packet 133, the result of a request to add a service. It parses a RemoteAddResult and,
 * depending on Action, posts either a failure or a success event carrying the service id Sid. On
 * success it also adds the service to BuddyCache before posting and resets BuddyManager's request
 * state.
 */
package com.zalsabex.pa.service;

import Service.S2C.RemoteAddResult;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.BuddyManager;
import com.veltenex.util.AppLog;

public final class AddServiceResultProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 133;
    }

    @Override
    public final int getId()
    {
        return 133;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        RemoteAddResult message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, RemoteAddResult.class);
        AppLog.info("AddServiceRequestResultProcessor:%s", message);

        // action 1 means the request was rejected
        if (message.Action != null
            && message.Action.intValue() == 1)
        {
            AppLog.info("AddService - Rejected");
            /// broadcast failed message
            BusEvent busEvent = new BusEvent();
            busEvent.data = message.Sid;
            EventBus2.getInstance().post("on_pa_add_fail", busEvent);
        }
        else
        {
            AppLog.info("AddService - Approved");

            // add this service to the buddy cache
            BuddyCache.getInstance().addService(message.Sid);

            // broadcast service has been added
            BusEvent busEvent = new BusEvent();
            busEvent.data = message.Sid;
            EventBus2.getInstance().post("on_pa_add_success", busEvent);

            BuddyManager.getInstance().resetRequestState();
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("add service result failed request_id = %s",
                     requestId);
    }
}
