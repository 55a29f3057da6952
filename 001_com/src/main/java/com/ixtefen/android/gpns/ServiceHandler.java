/*
 * Handler behind BaseService's messenger, answering the client handshake itself and passing the
 * other message codes to the owning service.
 */
package com.ixtefen.android.gpns;

import android.os.Handler;
import android.os.Message;

final class ServiceHandler extends Handler
{
    final BaseService service;

    private ServiceHandler(BaseService service)
    {
        this.service = service;
    }

    /**
     * The byte argument is ignored; this package-visible constructor just delegates to the private
     * one.
     */
    ServiceHandler(BaseService service, byte b)
    {
        this(service);
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Handshake sent by ClientConnection on connect; the reply carries code 2 and no data.
            case 9991:
                Message message = Message.obtain(null, 2);
                BaseService.sendMessage(msg.replyTo, message);
                break;
            // Code 9992 is consumed with no effect and is never forwarded.
            case 9992:
                break;
            default:
                service.handleMessage(msg);
        }
    }
}
