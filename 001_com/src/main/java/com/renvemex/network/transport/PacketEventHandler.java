/*
 * Transport events: status, value, hello, and packets sent and received, some carrying a session
 * id.
 */
package com.renvemex.network.transport;

public interface PacketEventHandler {

	void onStatus(int sessionId);

	void onValue(int sessionId, int value);

	void onPacketSent(Packet packet);

	void onHello(int sessionId);

	void onPacketReceived(Packet packet);

}
