/*
 * Wraps a TCP socket so one PacketListener receives connection events as a command number plus a
 * byte buffer. connect builds the socket from a host:port string, open starts a NetworkThread and
 * takes its PacketSender, and send queues packets on that sender. The thread reports back through
 * the PacketEventHandler callbacks, which reach the listener only while the connected flag is set
 * and a listener exists; close clears both.
 */
package com.renvemex.network.client;

import com.renvemex.network.handler.NetworkThread;
import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.PacketEventHandler;
import com.renvemex.network.transport.PacketSender;
import com.renvemex.network.transport.TcpSocket;

public final class ConnectionManager implements PacketEventHandler {
	private TcpSocket tcpSocket;
	private PacketListener listener;
	private NetworkThread readThread;
	private PacketSender sender;
	/**
	 * Command numbers handed to the listener: 235 for hello events, 236 for value and status
	 * events.
	 */
	private final int helloCommand = 235;
	private final int valueCommand = 236;
	/**
	 * The callbacks read this flag without taking the lock, so it is volatile.
	 */
	private volatile boolean connected = false;

	public final void connect(String address, boolean secure) {
		// The string must hold a colon; with "host:443" the port is 443, while no colon throws
		// ArrayIndexOutOfBoundsException and a non-numeric port throws NumberFormatException.
		String[] parts = address.split(":");
		String host = parts[0];
		int port = Integer.parseInt(parts[1]);

		this.tcpSocket = new TcpSocket(host, port, secure);
		this.connected = true;
	}

	public final synchronized void open() {
		Object[] args = new Object[1];
		args[0] = this.getClass();
		if (tcpSocket == null) {
			Object[] err = new Object[1];
			err[0] = this.getClass();
		}

		// An existing read thread is reused; only its sender is fetched and started again.
		if (!tcpSocket.isConnected()) {
			if (readThread == null) {
				readThread = new NetworkThread(tcpSocket, this);
				readThread.start();
			}
			sender = readThread.getHandler();
			sender.start();
		}
	}

	public final synchronized void resumeSending() {
	    if (connected && sender != null) {
	        sender.start();
	  }
	}


	/** Closes the socket; the end of the connection then comes back as a status. */
	public final synchronized void disconnect() {
		if (sender != null) {
			sender.pause();
		}
	}

	public final synchronized void close() {
		this.connected = false;
		if (readThread != null) {
			readThread.interrupt();
			readThread.shutdown();
		}
		this.listener = null;
	}

	/**
	 * Returns false when no sender exists yet; true means the packet was queued, not delivered.
	 */
	public final boolean send(Packet packet) {
		boolean processed = true;
		if (sender != null) {
			sender.enqueue(packet);
			Object[] args = new Object[1];
			args[0] = packet.getType();
		} else {
			processed = false;
		}
		return processed;
	}

	public final void setListener(PacketListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onValue(int what, int _long) {
		// Layout: bytes 0-3 hold the value big-endian, so 258 becomes 00 00 01 02; bytes 4-7 hold
		// a 4-byte address; byte 8 stays zero.
		byte[] data = new byte[9];
		if ((connected && listener != null)) {
			data[0] = (byte) (_long >> 24);
			data[1] = (byte) (_long >> 16);
			data[2] = (byte) (_long >> 8);
			data[3] = (byte) _long;
			byte[] address = tcpSocket.address;
			if ((address != null && address.length == 4)) {
				System.arraycopy(address, 0, data, 4, 4);
			}
			listener.onReceivePacket(valueCommand, data, 9);

		}
	}

	@Override
	public final void onPacketSent(Packet packet) {
		if ((connected && sender != null)) {
			// Each sent packet pauses the sender until resumeSending or open starts it again.
			sender.pause();
		}
	}

	@Override
	public final void onPacketReceived(Packet packet) {
		if (connected && listener != null) {
			listener.onReceivePacket(
					packet.getType(),
					packet.getBody(),
					(packet.getBody() == null ? 0 : packet.getBody().length));
		}
	}

	@Override
	public final void onStatus(int what) {
		if ((connected && listener != null)) {
			byte[] data = new byte[9];
			// Status events always report the value 2 in the onValue layout; the what argument is
			// ignored.
			data[0] = (byte) 0;
			data[1] = (byte) 0;
			data[2] = (byte) 0;
			data[3] = (byte) 2;
			byte[] address = tcpSocket.address;
			if ((address != null && address.length == 4)) {
				System.arraycopy(address, 0, data, 4, 4);
			}
			listener.onReceivePacket(valueCommand, data, 9);
		}
	}

	@Override
	public final void onHello(int what) {
		if ((connected && listener != null)) {
			byte[] data = new byte[9];
			byte[] address = tcpSocket.address;
			if ((address != null && address.length == 4)) {
				// Hello puts the address at offset 0 rather than 4, leaving bytes 4-8 zero.
				System.arraycopy(address, 0, data, 0, 4);
			}

			listener.onReceivePacket(helloCommand, data, 9);

		}
	}
}
