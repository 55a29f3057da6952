/*
 * Wraps one client socket, plain or TLS, for a fixed host and port. connect() resolves the host,
 * records its raw address, opens the socket and takes its streams; write() sends and flushes whole
 * byte arrays; close() shuts the socket down. An int state tracks progress (0 idle or closed, 2
 * connecting, 1 connected), and isConnected() is true only for 1. The streams exist only after
 * connect() has succeeded.
 */
package com.renvemex.network.transport;

import com.renvemex.network.error.ConnectFailedException;
import com.renvemex.network.error.SendException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TcpSocket class
 * 
 * @see com.renvemex.network.client.ConnectionManager
 * @see com.renvemex.network.error.ConnectFailedException
 * @see com.renvemex.network.error.SendException
 * @see java.io.IOException
 * @see java.io.InputStream
 * @see java.io.OutputStream
 * @see java.net.Socket
 * @see javax.net.ssl.SSLContext
 * 
 *      for connecting/closing/writing {@link TcpSocket}
 * 
 */
public final class TcpSocket {

	private static int instanceCount = 1;

	/**
	 * Socket of the server
	 */
	private Socket socket;
	/**
	 * The input stream of the port
	 */
	private InputStream input;
	/**
	 * The output stream of the port
	 */
	private OutputStream output;
	/**
	 * Id of this session
	 */
	private int sessionId;
	/**
	 * Host of the server
	 */
	private String host;
	/**
	 * Port number
	 */
	private int port;
	/**
	 * internet address
	 */
	public byte[] address;
	/**
	 * Socket is secured or not
	 */
	private boolean secure;
	/**
	 * Socket status
	 */
	private int state;

	/**
	 * Returns the session ID for this {@link TcpSocket}
	 * 
	 * @return the id of sesison
	 */
	public final int getSessionId() {
		return sessionId;
	}

	/**
	 * Creates a new {@link TcpSocket} for a specified host and port
	 * 
	 * @param host
	 *            Hostname of the server
	 * @param port
	 *            Port number
	 */
	public TcpSocket(String host, int port) {
		this(host, port, false);
	}

	/**
	 * Creates a new {@link TcpSocket} for a specified host and port with an
	 * specific SSL state
	 * 
	 * @param host
	 *            Hostname of the server
	 * @param port
	 *            Port number of the server
	 * @param secure
	 *            SSL/TLS enabled or not
	 */
	public TcpSocket(String host, int port, boolean secure) {
		this.host = host;
		this.port = port;
		this.state = 0;
		this.secure = secure;
	}

	/**
	 * Connects to the specified server
	 * 
	 * @throws ConnectFailedException
	 */
	public final void connect() throws ConnectFailedException {
		try {
			// State stays 2 if any step below throws, so isConnected() remains false after a
			// failed attempt.
			state = 2;

			// getting the IP for given host
			InetAddress ipAddress = InetAddress.getByName(host);
			// 4 bytes for an IPv4 host and 16 for IPv6; ConnectionManager copies it only when it
			// has 4 bytes. It stays set even if the connection then fails.
			this.address = ipAddress.getAddress();

			// SSL connection needed ?
			if (secure) {
				SSLContext sslContext;
				try {
					sslContext = SSLContext.getInstance("TLS");
					// default trust managers verify the server certificate
					sslContext.init(null, null, new SecureRandom());
				} catch (KeyManagementException e) {
					throw new ConnectFailedException(e);
				} catch (NoSuchAlgorithmException e) {
					throw new ConnectFailedException(e);
				}
				SSLSocketFactory sockFactory = sslContext.getSocketFactory();
				// The TCP connection is opened first and TLS is layered over it; the final true
				// makes closing the TLS socket also close this one.
				Socket plainSocket = new Socket(ipAddress, port);
				SSLSocket sslSocket = (SSLSocket) sockFactory.createSocket(plainSocket, host, port, true);
				// verify that the certificate matches the requested host
				SSLParameters sslParams = sslSocket.getSSLParameters();
				sslParams.setEndpointIdentificationAlgorithm("HTTPS");
				sslSocket.setSSLParameters(sslParams);
				try {
					// The handshake runs here so that a certificate or protocol failure surfaces
					// inside connect(); the socket is closed before the IOException is rethrown
					// and wrapped.
					sslSocket.startHandshake();
				} catch (IOException e) {
					sslSocket.close();
					throw e;
				}
				this.socket = sslSocket;

			} else {
				// if there is no SSL, just new Socket
				this.socket = new Socket(ipAddress.getHostAddress(), this.port);
				this.socket.setKeepAlive(true);
			}

			this.input = socket.getInputStream();
			this.output = socket.getOutputStream();

			// The Socket constructors used above connect immediately, so this normally yields 1.
			state = socket.isConnected() ? 1 : 0;
			socket.isConnected();
		} catch (IOException exception) {
			throw new ConnectFailedException(exception);
		}
	}

	/**
	 * Writes a byte array on the socket stream (blocking)
	 * 
	 * @param content
	 *            Content to be written on to the socket
	 * @throws SendException
	 *             when sending fails
	 */
	public final void write(byte[] content) throws SendException {
		// A null content throws NullPointerException here, outside the try, and the socket is not
		// closed.
		int size = content.length;
		try {
			this.output.write(content, 0, size);
			this.output.flush();
		} catch (Exception e) {
			// Any failure closes the socket so that isConnected() turns false before SendException
			// is thrown, including the NullPointerException raised when connect() never set the
			// stream.
			this.close();
			throw new SendException(e);
		}
	}

	/**
	 * Returns the {@link java.io.InputStream} for the socket
	 * 
	 * @return Input stream of the server
	 */
	public final InputStream getInput() {
		return input;
	}

	/**
	 * Whether or not the socket is connected with the server
	 * 
	 * @return isConnected
	 */
	public final boolean isConnected() {
		return this.state == 1;
	}

	/**
	 * Match the host and port corresponding to this {@link TcpSocket}
	 * 
	 * @return whether host and port matches
	 */
	public final boolean matches(String host, int port) {
		// The host comparison is exact and case-sensitive.
		return this.host.equals(host) && this.port == port;
	}

	/**
	 * closes the socket stream.
	 */
	public final void close() {
		// A second call finds socket null and does nothing.
		if (this.socket != null) {
			try {
				this.socket.close();
				this.socket = null;
			} catch (IOException e) {
			} finally {
				// state resets even if close() throws, though the socket reference is kept in that
				// case.
				this.state = 0;
			}
		}
	}
}
