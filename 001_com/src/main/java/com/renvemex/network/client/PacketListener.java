/*
 * Receives each decoded packet as an id, a byte array and a size.
 */
package com.renvemex.network.client;

public interface PacketListener {
	void onReceivePacket(int packetId, byte[] data, int size);
}
