/*
 * Receiver for the packets and status codes that PacketReaderTask reports.
 */
package com.ixtefen.android.gpns.net;

import com.ixtefen.android.gpns.net.socket.Packet;

public interface CallbackListener
{
    void onStatus(int status);

    void onPacket(Packet packet);
}
