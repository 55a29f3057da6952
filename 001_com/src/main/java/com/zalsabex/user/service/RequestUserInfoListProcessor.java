/*
 * Handles packet 138, a batch of user infos answering an earlier request. It cancels the pending
 * request in PacketDispatcher, stores the infos in UserInfoManager and posts user_info_list with
 * result code 0. onMessage posts the same event with code 101 for the given request id, so both
 * outcomes arrive on one topic.
 */
package com.zalsabex.user.service;

import Auth.Buddy.S2C.RequestUserInfoListResult;

import com.veltenex.protocol.AbstractPacketHandler;
import com.renvemex.network.dispatch.PacketDispatcher;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;

public final class RequestUserInfoListProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 138;
    }

    @Override
    public final int getId()
    {
        return 138;
    }

    @Override
    public final void handlePacket(byte[] bytes, int datalen)
    {
        RequestUserInfoListResult message = ProtoCodec.CursorCodec.parseFrom(
                bytes,
                0,
                datalen,
                RequestUserInfoListResult.class);

        // cancelRequest takes a string, so the numeric RequestId is first turned into its decimal
        // form. onMessage goes the other way, from the string back to the value.
        String request = new RequestId(message.RequestId).toDecimalString();
        PacketDispatcher.getInstance().cancelRequest(request);

        UserInfoManager.getInstance().updateUserInfos(message.UserInfos);

        ResultEvent result = new ResultEvent(message.RequestId, 0);

        EventBus2.post("user_info_list", result, BusType.NETWORK_BUS);
    }

    @Override
    protected final void onMessage(String requestId)
    {
        ResultEvent result = new ResultEvent(new RequestId(requestId).getValue(),
                                             101);

        EventBus2.post("user_info_list", result, BusType.NETWORK_BUS);
    }
}
