/*
 * Base class for packet decoders: each subclass parses a payload in handle and reports its packet
 * type number from getType.
 */
package com.ixtefen.android.gpns.handler;

import java.io.IOException;

public abstract class PacketHandler {
    public abstract void handle(byte[] buffer, int offset, int length) throws IOException;

    public abstract int getType();
}
