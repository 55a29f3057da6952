package com.ixtefen.android.gpns.handler;

public abstract class PacketHandler {
    public abstract void handle(byte[] buffer, int offset, int length);

    public abstract int getType();
}
