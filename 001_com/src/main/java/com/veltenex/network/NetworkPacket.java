package com.veltenex.network;

import com.veltenex.callsignal.FramedPacket;

/**
 * A request packet as the request classes build it: command, sub-command and payload, framed as
 * {@link FramedPacket} frames them. encode, getBytes and getData give the frame to send.
 */
public class NetworkPacket extends FramedPacket {

	public NetworkPacket(int cmd, int subCmd, byte[] data) {
		super(cmd, subCmd, data);
	}

	public byte[] encode() {
		return toBytes();
	}

	public byte[] getBytes() {
		return toBytes();
	}

	public byte[] getData() {
		return toBytes();
	}
}
