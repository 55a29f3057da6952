/*
 * Callback contract for a sent request: success, failure or timeout with a status code, plus the
 * request and its response packet.
 */
package com.ixtefen.android.gpns.net;

import com.ixtefen.android.gpns.net.socket.Packet;

public interface SendCallback
{
    void onSuccess(int status);

    void onFailed(int status);

    void onTimeout(int status);

    void onRequest(Packet request);

    void onResponse(Packet packet);
}
