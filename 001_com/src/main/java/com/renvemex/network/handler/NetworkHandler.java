/*
 * Turns PacketSender calls into Android messages handled on the network thread's looper, so the
 * connection listener's methods all run on that one thread. start and startDelayed both end in
 * onConnected, enqueue carries a packet to onPacket, and pause calls onDisconnected.
 */
package com.renvemex.network.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvemex.network.transport.ConnectionListener;
import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.PacketSender;

public final class NetworkHandler extends Handler implements PacketSender {
    private ConnectionListener worker;

    public NetworkHandler(Looper thread, ConnectionListener listener) {
        super(thread);
        this.worker = listener;
    }

    @Override
    public final void start() {
        // Message code 2 connects the socket, or greets again if it is already connected.
        Message msg = obtainMessage(2, null);
        msg.sendToTarget();
    }

    @Override
    public final void enqueue(Packet p) {
        // The packet rides in the message's obj field and is cast back in handleMessage.
        Message msg = obtainMessage(3, p);
        msg.sendToTarget();
    }

    @Override
    public final void pause() {
        Message msg = obtainMessage(4);
        msg.sendToTarget();
    }

    @Override
    public final void startDelayed(long ms) {
        // Built directly rather than from the pool, but sendMessageDelayed still targets this
        // handler.
        Message msg = new Message();
        msg.what = 5;
        // the delay is always two seconds, whatever is passed in
        sendMessageDelayed(msg, 2000L);
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        // Messages with any other code are dropped silently.
        switch (msg.what) {
            case 2:
                worker.onConnected();
                break;
            case 4:
                worker.onDisconnected();
                break;
            case 3:
                worker.onPacket((Packet) msg.obj);
                break;
            case 5:
                worker.onConnected();
                break;
        }
    }
}
