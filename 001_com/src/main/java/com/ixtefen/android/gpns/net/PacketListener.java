/*
 * Receiver for connection lifecycle events and sent packets, usually wrapped by PacketHandler.
 */
package com.ixtefen.android.gpns.net;

import com.ixtefen.android.gpns.net.socket.Packet;

public interface PacketListener
{
    void onConnect();

    void onPacketSend(Packet packet);

    void onDisconnect();

    void onError();
}
