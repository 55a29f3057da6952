/*
 * Runs after the prefetch timeout. While offline, it either performs the scheduled offline login
 * or, if none is scheduled, disconnects a TCP connection that is still open; while online it does
 * nothing.
 */
package com.zalsabex.session;

import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.SessionState;
import com.veltenex.util.AppLog;

final class PrefetchCheckTask implements Runnable {

    final MsgPrefetchProcessor owner;

    PrefetchCheckTask(MsgPrefetchProcessor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        if(SessionState.getInstance().isOffline()) {
            if (LoginState.getInstance().isOfflineLoginScheduled()) {
                AppLog.debug("msg-prefetch fulfill the pending prefetch");
                LoginManager.getInstance().offlineLogin(true);
            }else {
                // disconnect is called only when the connection reports itself connected.
                if(TcpManager.getInstance().isConnected()) {
                    AppLog.debug("msg-prefetch exit and disconnect");
                    TcpManager.getInstance().disconnect();
                }
            }
        }
    }
}
