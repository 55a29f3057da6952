package com.veltenex.callsignal;

import com.renvemex.network.request.ResponseMode;
import com.renvemex.network.request.Request;

/** 
 * Class which represents request of type "NO_RESPONSE",
 * used for requests that don't care about server response. 
 * 
 */
public final class NoResponseRequest
    implements Request
{
    public NoResponseRequest()
    {
    }

    @Override
    public final int getId()
    {
        return 0;
    }

    @Override
    public final long getTimeout()
    {
        return 0;
    }

    @Override
    public final ResponseMode getMode()
    {
        return ResponseMode.REQUEST_NO_RESPONSE;
    }

}
