/*
 * Handler behind GpnsClient's reply messenger, forwarding each message from the service to the
 * client's callback handler.
 */
package com.ixtefen.android.gpns.client;

import android.os.Handler;
import android.os.Message;

final class ReplyHandler extends Handler
{
    final GpnsClient client;

    private ReplyHandler(GpnsClient client)
    {
        this.client = client;
    }

    ReplyHandler(GpnsClient client, byte b)
    {
        this(client);
    }

    public final void handleMessage(Message msg)
    {
        // callback is read on each message, so a null callback drops replies, including the code 2
        // handshake answer.
        if (client.callback != null)
        {
            client.callback.handleMessage(msg);
        }
    }
}
