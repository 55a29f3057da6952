/*
 * Handles packet 49. It parses a MyLikesResponse on the calling thread and posts a MyLikesTask to
 * the background queue, which applies the response to UserInfoManager's like list.
 */
package com.zalsabex.user.service;

import Auth.Buddy.S2C.MyLikesResponse;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;

public final class MyLikesProcessor extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        AppLog.info("BBMyLikeResponseProcessor");

        MyLikesResponse message = ProtoCodec.CursorCodec.parseFrom(
                bytes,
                0,
                datalen,
                MyLikesResponse.class);

        // Every parsed response is handed on, even one with no likes. This differs from
        // MyServicesProcessor, which drops empty lists.
        BackgroundTasks.getInstance().post(new MyLikesTask(this, message));
    }

    @Override
    public final int getId2()
    {
        return 49;
    }

    @Override
    public final int getId()
    {
        return 49;
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("my like response failed request_id = %s",
                     requestId);
    }
}
