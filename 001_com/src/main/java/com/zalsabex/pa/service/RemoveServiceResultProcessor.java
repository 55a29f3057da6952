/*
 * Handles packet 134, the result of removing a service. It parses a RemoteRemoveResult, deletes
 * the service id from BuddyCache, posts on_pa_removed with that id, and resets BuddyManager's
 * request state. Unlike the add result there is no rejection branch; every parsed result is
 * treated as a removal.
 */
package com.zalsabex.pa.service;

import Service.S2C.RemoteRemoveResult;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.BuddyManager;
import com.veltenex.util.AppLog;

import java.util.ArrayList;

public final class RemoveServiceResultProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 134;
    }

    @Override
    public final int getId()
    {
        return 134;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        RemoteRemoveResult message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, RemoteRemoveResult.class);
        AppLog.info("AddServiceRequestResultProcessor:%s", message);

        int serviceId = message.Sid;

        // remove service buddy from buddy cache
        ArrayList<Integer> buddyIds = new ArrayList<Integer>(1);
        buddyIds.add(serviceId);
        BuddyCache.getInstance().deleteBuddies(buddyIds);

        // broadcast service has been removed
        BusEvent busEvent = new BusEvent();
        busEvent.data = serviceId;
        EventBus2.getInstance().post("on_pa_removed", busEvent);

        BuddyManager.getInstance().resetRequestState();
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("remote remove service result failed request_id = %s",
                     requestId);
    }
}
