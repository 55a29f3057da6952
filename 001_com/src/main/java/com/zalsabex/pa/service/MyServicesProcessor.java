/*
 * Handles packet 135. It parses a MyServicesResult and, when the services list is non-empty, hands
 * it to a MyServicesTask on the background task queue.
 */
package com.zalsabex.pa.service;

import Service.S2C.MyServicesResult;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;

public final class MyServicesProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 135;
    }

    @Override
    public final int getId()
    {
        return 135;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        MyServicesResult message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, MyServicesResult.class);
        AppLog.info("MyServiceProcessor:%s", message);

        // A null or empty services list returns early, so neither the cache update nor the
        // on_pa_list_arrived event follows.
        if (message.services == null
            || message.services.isEmpty())
        {
            return;
        }

        // Parsing runs on the calling thread; only the cache update and the event posting run as
        // the queued task.
        BackgroundTasks.getInstance().post(new MyServicesTask(this, message));
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("my service result failed request_id = %s",
                     requestId);
    }
}
