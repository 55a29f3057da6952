/*
 * Runnable that starts a TCP connection attempt by calling its manager's connect method.
 */
package com.veltenex.callsignal;

final class ConnectTask
    implements Runnable
{
    final TcpManager manager;

    ConnectTask(TcpManager ntcpmanager)
    {
        manager = ntcpmanager;
    }

    @Override
    public final void run()
    {
        this.manager.connect();
    }
}
