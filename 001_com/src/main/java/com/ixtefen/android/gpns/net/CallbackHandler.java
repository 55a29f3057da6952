/*
 * Moves CallbackListener events onto the given Looper's thread: onPacket and onStatus post
 * messages 0 and 1, and handleMessage passes them to the wrapped listener there. PacketReaderTask
 * can therefore report from its reader thread while the listener runs on the looper's thread.
 */
package com.ixtefen.android.gpns.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.android.gpns.net.socket.Packet;

public final class CallbackHandler extends Handler implements CallbackListener
{
    private final CallbackListener callback;

    public CallbackHandler(Looper looper, CallbackListener callback)
    {
        super(looper);
        this.callback = callback;
    }

    public final void onPacket(Packet packet)
    {
        // Code 0 carries the packet; the listener is called later on the looper thread, not on the
        // caller's thread.
        obtainMessage(0, packet).sendToTarget();
    }

    public final void onStatus(int status)
    {
        // Code 1 carries the status boxed as an Integer, since Message.obj holds only objects.
        obtainMessage(1, Integer.valueOf(status)).sendToTarget();
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                return;
            case 0:
                // A null packet is never forwarded, so the listener sees only non-null packets.
                if (msg.obj != null)
                {
                    Packet packet = (Packet) msg.obj;
                    callback.onPacket(packet);
                }
                break;
            case 1:
                if (msg.obj != null)
                {
                    // Unboxing back to int; the same value given to onStatus is passed on, for
                    // example the connection type from PacketReaderTask.
                    int status = (Integer) msg.obj;
                    callback.onStatus(status);
                }
                break;
        }
    }
}
