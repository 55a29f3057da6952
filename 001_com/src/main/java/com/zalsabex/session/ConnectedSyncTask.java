/*
 * Starts the login on the main thread; ConnectedHandler posts it once a connect succeeds.
 */
package com.zalsabex.session;

import com.veltenex.callsignal.LoginManager;

final class ConnectedSyncTask implements Runnable
{
    final ConnectedHandler handler;

    ConnectedSyncTask(ConnectedHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        LoginManager.getInstance().login();
    }
}
