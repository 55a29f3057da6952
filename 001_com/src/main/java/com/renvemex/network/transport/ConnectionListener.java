/*
 * Callbacks for connection start, each received packet and connection end.
 */
package com.renvemex.network.transport;

public interface ConnectionListener {

	void onConnected();

	void onPacket(Packet packet);

	void onDisconnected();
}
