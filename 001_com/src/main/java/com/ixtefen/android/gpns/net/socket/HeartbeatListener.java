/*
 * Receives the heartbeat packet once its scheduled delay has elapsed.
 */
package com.ixtefen.android.gpns.net.socket;

public interface HeartbeatListener {
    public void onTimeout(Packet packet);
}
