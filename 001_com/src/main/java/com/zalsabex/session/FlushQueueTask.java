/*
 * Starts AppSessionManager; onLoginSuccess posts it to the main thread after each login.
 */
package com.zalsabex.session;

import com.veltenex.media.AppSessionManager;

final class FlushQueueTask implements Runnable
{
    @Override
    public final void run()
    {
        AppSessionManager.getInstance().start();
    }
}
