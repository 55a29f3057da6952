/*
 * Runnable that, when run, starts a login through the LoginManager singleton.
 */
package com.veltenex.callsignal;

final class LoginRetryTask
    implements Runnable
{
    final TcpManager manager;

    LoginRetryTask(TcpManager ntcpmanager)
    {
        manager = ntcpmanager;
    }

    @Override
    public final void run()
    {
        LoginManager.getInstance().login();
    }
}
