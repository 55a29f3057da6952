/*
 * Runnable posted by Heartbeat; it reads the listener when it runs, so a listener cleared after
 * start turns the run into a no-op.
 */
package com.ixtefen.android.gpns.net.socket;

final class HeartbeatTask implements Runnable {

    final Heartbeat mHeartbeat;

    HeartbeatTask(Heartbeat heartbeat) {
        mHeartbeat = heartbeat;
    }

    @Override
    public void run() {
        // Not a very precise heartbeat mechanism
        if (mHeartbeat.listener != null) {
            mHeartbeat.listener.onTimeout(mHeartbeat.packet);
        }
    }
}
