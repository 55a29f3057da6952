/*
 * Fires the auth event with LoginHandler.isRelogin, reading the flag when the task runs on the
 * main thread rather than when it was posted.
 */
package com.zalsabex.session;

import com.veltenex.core.event.AuthEvents;

final class AuthedEventTask implements Runnable
{
    final AuthStepTask stepTask;

    AuthedEventTask(AuthStepTask stepTask)
    {
        this.stepTask = stepTask;
    }

    @Override
    public final void run()
    {
        AuthEvents.getInstance().getAuth().fire(Boolean.valueOf(LoginHandler.isRelogin));
    }
}
