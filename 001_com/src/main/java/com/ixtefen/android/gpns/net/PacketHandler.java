/*
 * Moves PacketListener events onto the given Looper's thread: each callback posts a message (0
 * send, 1 connect, 2 disconnect, 3 error), and handleMessage calls the wrapped listener with the
 * same event there. Ordering follows the looper queue, so events reach the listener in the order
 * posted.
 */
package com.ixtefen.android.gpns.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.android.gpns.util.HexUtils;
import com.ixtefen.android.gpns.net.socket.Packet;

public final class PacketHandler extends Handler implements PacketListener
{
    private final PacketListener listener;

    public PacketHandler(Looper looper, PacketListener listener)
    {
        super(looper);
        this.listener = listener;
    }

    public final void onConnect()
    {
        // Connect, disconnect and error carry no object, so only the code distinguishes them.
        obtainMessage(1, null).sendToTarget();
    }

    public final void onPacketSend(Packet packet)
    {
        obtainMessage(0, packet).sendToTarget();
    }

    public final void onDisconnect()
    {
        obtainMessage(2, null).sendToTarget();
    }

    public final void onError()
    {
        obtainMessage(3, null).sendToTarget();
    }

    public final void handleMessage(Message msg){
        Packet p = null;
        StringBuilder concat = null;
        // Unknown codes return without calling the listener.
        switch (msg.what){
            default:
                return;
            case 0:
                // A send event with no packet is skipped.
                if (msg.obj != null)
                {
                    p = (Packet) msg.obj;
                    concat = new StringBuilder("ON_PACKET_SEND : ").append(HexUtils.toHexString(p.getType()));
                    listener.onPacketSend(p);
                }
                break;
            case 1:
                listener.onConnect();
                break;
            case 2:
                listener.onDisconnect();
                break;
            case 3:
                listener.onError();
                break;
        }
    }
}
