/*
 * Handles a need-finish-registration packet. It decodes the user id, stores it as the app's
 * session id, sends a "CreatedAccount" tracking event, and posts the id on the event bus.
 */
package com.zalsabex.session;

import Auth.S2C.NeedFinishReg;

import com.appsflyer.AppsFlyerLib;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

/**
 * this handler is used to handle the Auth.S2C.NeedFinishReg
 * command.
 */
public final class FinishRegProcessor extends AbstractPacketHandler {


    @Override
    public final int getId2() {
        return 4;
    }

    @Override
    public final int getId() {
        return 4;
    }

    @Override
    protected final void onMessage(final String request_id) {
        // A failed request is only logged, and no event reaches listeners.
        AppLog.error("finish reg processor failed request_id = %s", request_id);
    }

    @Override
    protected final void handlePacket(byte[] packet, int offset) {
        // Decoding starts at index 0 and uses the offset argument as the length.
        NeedFinishReg needFinishReg = ProtoCodec.CursorCodec
                .parseFrom(packet, 0, offset, NeedFinishReg.class);
        AppLog.error("BBNeedFinishRegProcessor:uid %d", needFinishReg.UserId);
        int userId = needFinishReg.UserId;

        // The session id is set before the event is posted, so listeners already see the new
        // value.
        AppConfig.sessionId = userId;


        AppsFlyerLib.sendTrackingWithEvent(AppInitializer.getApplication().getApplicationContext(), "CreatedAccount", "");

        BusEvent event = new BusEvent();
        event.data = userId;

        EventBus2.getInstance().post("on_need_finish_reg", event);

    }


}
