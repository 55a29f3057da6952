package com.renvemex.network.tcp.core;

/**
 * A handler of one command's replies that also hears of the requests that got no reply in time:
 * processTimeout gets the request as it was sent, and getErrorCommand names the command under
 * which the server reports errors for it.
 */
public interface PacketListener {
    void processTimeout(byte[] data, int length);

    int getErrorCommand();
}
