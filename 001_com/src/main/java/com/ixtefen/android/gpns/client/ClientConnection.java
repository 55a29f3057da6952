/*
 * Binding callback for GpnsClient: on connect it wraps the service binder in a Messenger, stores
 * it on the client, and sends the 9991 handshake with the client's reply messenger. On disconnect
 * it clears the stored messenger, so later client sends are dropped.
 */
package com.ixtefen.android.gpns.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

final class ClientConnection implements ServiceConnection
{
    final GpnsClient client;

    ClientConnection(GpnsClient client)
    {
        this.client = client;
    }

    public final void onServiceConnected(ComponentName className, IBinder service)
    {
        client.serviceMessenger = new Messenger(service);
        try
        {
            // The replyTo is required so ServiceHandler can answer the handshake with message 2
            // through ReplyHandler.
            Message message = Message.obtain(null, 9991);
            message.replyTo = client.replyMessenger;
            client.serviceMessenger.send(message);
        }
        catch (RemoteException ex)
        {
            ex.printStackTrace();
        }
    }

    public final void onServiceDisconnected(ComponentName name)
    {
        client.serviceMessenger = null;
    }
}
