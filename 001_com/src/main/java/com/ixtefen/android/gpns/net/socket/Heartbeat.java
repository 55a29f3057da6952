/*
 * Schedules one delayed call on an Android Handler. start posts HeartbeatTask after the packet's
 * timeout, and the task passes the packet to the listener; stop cancels a pending post. Both
 * methods do nothing until a listener is set.
 */
package com.ixtefen.android.gpns.net.socket;

import android.os.Handler;

/**
 * This class encapsulates 2 objects: a packet which is to be sent for
 * heartbeating, and a timeout for the packet. This timeout controls how
 * often the heartbeat is sent. Also provides method for starting and stopping
 * the heartbeat.
 */
public final class Heartbeat {
    private final Handler handler;

    private Runnable task = new HeartbeatTask(this);

    HeartbeatListener listener;

    final Packet packet;

    public Heartbeat(Packet packet) {
        this.packet = packet;
        // The no-argument Handler binds to the constructing thread's Looper, so that thread must
        // have one, and the task runs there.
        this.handler = new Handler();
    }

    public final void setListener(HeartbeatListener listener) {
        this.listener = listener;
    }

    /**
     * Start heartbeating to server.
     */
    public final synchronized void start() {
        if (listener != null) {
            handler.postDelayed(task, packet.getTimeout());
        }
    }

    /**
     * Stop heartbeating to server.
     */
    public final synchronized void stop() {
        if (listener != null) {
            handler.removeCallbacks(task);
        }
    }

}
