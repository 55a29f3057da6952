/*
 * Cancelable task that clears the session's ping-pending flag while holding the pingTimeoutTask
 * monitor. It then checks the current TCP connection and may disconnect it and report
 * onPingReceived(0).
 */
package com.veltenex.media;

import com.veltenex.callsignal.TcpManager;
import com.veltenex.util.CancelableRunnable;

final class SessionStartTask extends CancelableRunnable {
    final AppStateManager session;

    SessionStartTask(AppStateManager session) {
        this.session = session;
    }

    @Override
    protected final void start() {
        synchronized (session.pingTimeoutTask) {
            session.setPingPending(false);
        }
        // Only a live connection whose connect time equals the session's pingSequence is torn
        // down; any other connection is left alone.
        if (TcpManager.getInstance().isConnected() &&
            TcpManager.getInstance().getConnectTime() == session.pingSequence) {
            TcpManager.getInstance().disconnect();
            session.onPingReceived(0);
        }
    }
}
