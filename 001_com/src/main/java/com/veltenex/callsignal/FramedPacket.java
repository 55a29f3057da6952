package com.veltenex.callsignal;

import com.renvemex.network.transport.Packet;

/**
 * A packet with a second command byte placed after the main command.
 */
public class FramedPacket extends Packet
{
    private int command;
    private byte[] payload;
    private int subCommand;

    public FramedPacket(int cmd, int acmd, byte[] data)
    {
        super(cmd, data);

        command = cmd;
        payload = data;
        subCommand = acmd;
    }

    @Override
    public final byte[] toBytes()
    {
        // Frame layout is a 4-byte length, the command, the sub-command, then the payload; a
        // 10-byte payload gives 16 bytes.
        int totalLength = payload.length + 6;

        byte[] bytes = new byte[totalLength];

        // command (1 byte) and sub-command (1 byte)
        bytes[4] = (byte)command;
        bytes[5] = (byte)subCommand;

        // length of everything after the 4-byte length field
        writeLength(bytes, totalLength - 4);

        // append payload to header
        System.arraycopy(payload, 0, bytes, 6, payload.length);

        return bytes;
    }
}
