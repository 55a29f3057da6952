/*
 * Handles ping replies: the first eight bytes of the packet form a request id, whose value is
 * reported to the app state manager as a received ping.
 */
package com.zalsabex.session;

import com.veltenex.media.AppStateManager;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.AbstractPacketHandler;

/**
 * ping handling code.
 */
public final class TimestampAckProcessor extends AbstractPacketHandler {

    @Override
    public final int getId2() {
        return 0xFE;
    }

    @Override
    public final int getId() {
        return 0xFE;
    }

    @Override
    protected final void onMessage(final String request_id) {
    }

    @Override
    public final void handlePacket(byte[] packet, int offset) {
        // Bytes are copied from index 0 whatever the offset is, and a packet shorter than eight
        // bytes makes arraycopy throw.
        byte[] request_id_bin = new byte[8];
        System.arraycopy(packet, 0, request_id_bin, 0, 8);

        RequestId requestId = new RequestId(request_id_bin);
        AppStateManager.getInstance().onPingReceived(requestId.getValue());
    }

}
