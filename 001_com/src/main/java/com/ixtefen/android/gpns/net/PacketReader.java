/*
 * Reads length-prefixed packets from an input stream, blocking until each frame is complete.
 * readPacket reads a 4-byte little-endian length, one type byte and length minus 1 payload bytes,
 * and turns any failure into ConnectionClosedException. readBytes collects the exact byte count,
 * growing its buffer in steps.
 */
package com.ixtefen.android.gpns.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import com.ixtefen.android.gpns.net.error.ConnectionClosedException;
import com.ixtefen.android.gpns.net.socket.Packet;

public final class PacketReader
{
    private static final int READ_CHUNK = 8192;

    private final InputStream input;

    public PacketReader(InputStream inputStream)
    {
        input = inputStream;
    }

    /**
     * Returns exactly size bytes, or null when the stream ends first; blocks until then.
     */
    private byte[] readBytes(int size) throws IOException
    {
        int temp = 0;
        int off = 0;
        // The buffer starts at no more than 8192 bytes and doubles, capped at size, as it fills.
        // For size 20000 it grows 8192, 16384, then 20000.
        byte[] result = new byte[Math.min(size, READ_CHUNK)];
        do
        {
            if (off == result.length)
                result = Arrays.copyOf(result, (int) Math.min((long) size, 2L * result.length));
            // A size of 0 makes the read length 0, which returns 0 and so yields null.
            if ((temp = input.read(result, off, result.length - off)) <= 0)
                return null;
            off += temp;
        }
        while (off < size);
        return result;
    }

    // Frame: 4-byte little-endian length, then one type byte and (length - 1) payload bytes
    public final Packet readPacket() throws ConnectionClosedException
    {
        Packet packet = null;
        try
        {
            // If the stream ends here, bytes is null and indexing it throws, which the catch below
            // turns into ConnectionClosedException.
            byte[] bytes = readBytes(4);
            byte b0 = bytes[0];
            byte b1 = bytes[1];
            byte b2 = bytes[2];
            byte b3 = bytes[3];
            // For the bytes 05 00 00 00 the length is 5, giving one type byte and 4 payload bytes.
            int packetLen = (b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (b3 & 0xff) << 24;
            byte[] typeb = readBytes(1);
            // A length of 1 asks for 0 bytes, which gives a null payload; a length of 0 or less
            // ends as ConnectionClosedException.
            byte[] content = readBytes(packetLen - 1);
            // A null body is accepted only when packetLen is 1, meaning an empty payload.
            if (content == null && packetLen > 1)
                throw new IOException("Stream ended before packet body");
            packet = new Packet(typeb[0], content);
        }
        catch (Exception ex)
        {
            throw new ConnectionClosedException(ex);
        }
        return packet;
    }
}
