/*
 * Reads packets from a TcpSocket until the thread is interrupted, passing each one to a
 * PacketEventHandler. When the reader reports a closed connection, it closes the socket and
 * reports onStatus with the session id.
 */
package com.renvemex.network.transport;

import com.renvemex.network.error.ConnectionClosedException;

/**
 * ReadLoop class implements Runnable
 * 
 * @see {@link com.renvemex.network.handler.NetworkThread}
 * @see {@link com.renvemex.network.transport.PacketReader}
 * @see {@link com.renvemex.network.transport.PacketEventHandler}
 * @see {@link com.renvemex.network.transport.TcpSocket}
 */
public final class ReadLoop implements Runnable {

	private final TcpSocket socket;
	private final PacketReader reader;
	private final PacketEventHandler handler;

	public ReadLoop(TcpSocket socket, PacketReader reader,
			PacketEventHandler handler) {
		this.socket = socket;
		this.reader = reader;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The outer catch quietly ends the loop on any other exception, such as one thrown by the
		// handler, without calling onStatus.
		try {
			// Interruption is noticed only between packets, because readPacket() blocks.
			while (!Thread.interrupted()) {
				try {
					Packet packet = reader.readPacket();
					handler.onPacketReceived(packet);
				} catch (ConnectionClosedException e) {
					boolean connected = socket.isConnected();
					// connection lost: close the socket if it still counts as connected
					if(connected){
						socket.close();
					}
					handler.onStatus(socket.getSessionId());
					return;
				}
			}
		} catch (Exception e) {
			// exit quietly
		}

	}
}
