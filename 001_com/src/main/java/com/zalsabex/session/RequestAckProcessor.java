package com.zalsabex.session;

import Auth.S2C.RequestAckInfo;

import com.renvemex.network.dispatch.PacketDispatcher;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

/**
 * this class is used to receive the
 * Auth.S2C.RequestAckInfo command which indicates whether the current request
 * succeed or not. If the request failed, the error code 0x60 is
 * provided.
 */
public final class RequestAckProcessor extends
        AbstractPacketHandler {

    @Override
    public final int getId2() {
        return 10;
    }

    @Override
    public final int getId() {
        return 10;
    }

    /**
     * Posts event_acked with code 101 for the given request id.
     */
    @Override
    protected final void onMessage(final String request_id) {
        ResultEvent resultEvent = new ResultEvent(request_id, 101);
        EventBus2.getInstance().post("event_acked", resultEvent);

    }

    @Override
    protected final void handlePacket(byte[] packet, int offset) {
        RequestAckInfo info = ProtoCodec.CursorCodec.parseFrom(packet, 0, offset, RequestAckInfo.class);
        AppLog.debug("RequestAckInfo  ok:%s", info);

        RequestId id = new RequestId(info.requestid.toByteArray());
        String request_id_str = id.toDecimalString(); //get id from server packet

        // The request is removed from the dispatcher before any result is posted.
        PacketDispatcher.getInstance().cancelRequest(request_id_str);

        // ErrorCode is optional. Only 0x60 counts as failure; a missing code or any other value
        // takes the success branch.
        if (info.ErrorCode != null && info.ErrorCode == 0x60) {
            //ui call back (error)
            MainThread.getInstance().post(new RequestAckInfoTask(this, info));

            // event_acked carries 0x60 here and 0 on the other branch; listeners use this code to
            // tell the outcomes apart.
            ResultEvent resultEvent = new ResultEvent(id, 0x60);
            EventBus2.getInstance().post("event_acked", resultEvent);
        }else{
            //ui call back
            MainThread.getInstance().post(new RequestAckTask(this, id));

            ResultEvent resultEvent = new ResultEvent(id, 0);
            EventBus2.getInstance().post("event_acked", resultEvent);
        }
    }
}
