package com.renvemex.network.request;

public interface Request2 {
    int getId();

    long getTimeout();

    ResponseMode getMode();
}
