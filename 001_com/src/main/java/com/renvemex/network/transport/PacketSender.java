/*
 * Outgoing packet queue with start, delayed start, enqueue and pause controls.
 */
package com.renvemex.network.transport;

public interface PacketSender {

	void start();

	void startDelayed( long delay);

	void enqueue(Packet packet);

    void pause();
}
