package com.zalsabex.login;

/**
 * Runs the deferred login on the main thread.
 */
final class DelayedLoginTask
    implements Runnable
{
    final LoginManager manager;

    DelayedLoginTask(LoginManager loginmanager)
    {
        manager = loginmanager;
    }

    @Override
    public final void run()
    {
        manager.performLogin();
    }

}
