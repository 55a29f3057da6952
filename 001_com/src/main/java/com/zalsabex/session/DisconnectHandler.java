/*
 * Handles disconnect signal 236 by posting DisconnectTask to the main thread with the raw payload
 * and its length.
 */
package com.zalsabex.session;

import com.renvemex.network.dispatch.ResponseHandler;
import com.veltenex.loop.MainThread;

public final class DisconnectHandler implements ResponseHandler
{
    @Override
    public final int getId2()
    {
        return 236;
    }

    @Override
    public final void handle(byte[] data, int length)
    {
        MainThread.getInstance().post(new DisconnectTask(this, data, length));
    }
}
