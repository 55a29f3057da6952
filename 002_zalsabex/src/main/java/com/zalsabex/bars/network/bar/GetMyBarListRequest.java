/*
 * Sends a RequestObjectList message that carries only this request's id. The two constructors
 * differ only in whether a subscriber is passed on.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetMyBarListRequest extends TCPBarNetworkRequest {

    public GetMyBarListRequest() {
        this((MainThreadSubscriber) null);
    }

    public GetMyBarListRequest(MainThreadSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    protected String getResponseEvent() {
        return "my_bar_list_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectList.Builder b = new RequestObjectList.Builder();
        b.requestid(getId().toByteString());

        return new FramedPacket(163, 4, b.build().toByteArray());
    }
}
