/*
 * Asks for the bar list of a given user: the user id from the constructor is sent together with
 * this request's id in a RequestOneBarList message.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetOneBarListRequest extends TCPBarNetworkRequest {

    public GetOneBarListRequest(int userId) {
        this(userId, (MainThreadSubscriber) null);
    }

    public GetOneBarListRequest(int userId, MainThreadSubscriber subscriber) {
        super(subscriber);
        this.userId = userId;
    }

    /**
     * Declared after the constructors, which is harmless because it has no initializer and is
     * assigned in the constructor.
     */
    private int userId;

    @Override
    protected String getResponseEvent() {
        return "one_bar_list_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestOneBarList.Builder b = new RequestOneBarList.Builder();
        b.requestid(getId().toByteString()).userid(userId);
        return new FramedPacket(163, 26, b.build().toByteArray());
    }
}
