/*
 * Posted by LoginManager.scheduleFakeLogin; calls performLogin when its 5-second delay ends.
 */
package com.zalsabex.login;

final class DelayedLoginTask
    implements Runnable
{
    final LoginManager manager;

    DelayedLoginTask(LoginManager loginManager)
    {
        manager = loginManager;
    }

    @Override
    public final void run()
    {
        manager.performLogin();
    }

}
