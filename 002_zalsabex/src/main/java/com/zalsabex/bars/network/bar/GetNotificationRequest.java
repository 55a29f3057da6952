/*
 * Asks for notifications with a message that carries only this request's id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetNotificationRequest extends TCPBarNetworkRequest {

    /**
     * Static, so a single value is shared across all instances of this request.
     */
    public static boolean inRequest = false;

    public GetNotificationRequest() {
        this((MainThreadSubscriber) null);
    }

    /**
     * The subscriber, possibly null, is handed to the base class unchanged.
     */
    public GetNotificationRequest(MainThreadSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    protected String getResponseEvent() {
        return "get_notification_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        // The callers keep one request in flight: they check and set inRequest before start.
        RequestObjectInfo.Builder b = new RequestObjectInfo.Builder();
        b.requestid(getId().toByteString());

        return new FramedPacket(163, 11, b.build().toByteArray());
    }
}
