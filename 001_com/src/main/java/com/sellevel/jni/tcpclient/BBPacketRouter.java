/*
 * Routes each received packet, with its id and error code, to the shared command dispatcher;
 * timed-out packets are dropped here.
 */
package com.sellevel.jni.tcpclient;

import com.renvemex.network.client.PacketListener;
import com.veltenex.callsignal.CommandDispatcher;

public class BBPacketRouter implements PacketListener {
    @Override
    public void onReceivePacket(int cid, byte[] data, int errorCode) {
        CommandDispatcher.getInstance().dispatch(cid, data, errorCode);
    }

    public void onTimeoutPacket(int cid, byte[] data, int errorCode) {
        return;
    }
}
