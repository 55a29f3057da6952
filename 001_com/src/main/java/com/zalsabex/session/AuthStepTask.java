/*
 * Counts completion callbacks after login. Once the target is reached, it resets the count, posts
 * "authed_event" with the relogin flag and queues AuthedEventTask on the main thread.
 */
package com.zalsabex.session;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.MainThread;

final class AuthStepTask implements Runnable
{
    AuthStepTask()
    {
        super();
    }

    @Override
    public final void run()
    {
        LoginHandler.authCallbackCount++;
        // With expectedAuthCount 3, a fresh login fires on the third call and a relogin on the
        // second.
        if (!LoginHandler.isRelogin && (LoginHandler.authCallbackCount == LoginHandler.expectedAuthCount)
                || (LoginHandler.isRelogin) && (LoginHandler.authCallbackCount == LoginHandler.expectedAuthCount
                - 1))
        {
            LoginHandler.authCallbackCount = 0;
            EventBus2.getInstance().post("authed_event", new BusEvent(Boolean.valueOf(LoginHandler.isRelogin)));
            MainThread.getInstance().post(new AuthedEventTask(this));
        }
    }
}
