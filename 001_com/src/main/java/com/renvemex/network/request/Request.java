/*
 * Requests expose an id, a timeout and a response mode.
 */
package com.renvemex.network.request;

public interface Request {
    int getId();

    long getTimeout();

    ResponseMode getMode();
}
