/*
 * Owns one blocking TCP connection and its streams. connect always closes any previous socket
 * first, send writes synchronously and closes the socket on any failure, and close also stops the
 * attached heartbeat. State 0 means connected and 1 means closed. The running flag is only stored
 * and returned.
 */
package com.ixtefen.android.gpns.net.socket;

import com.ixtefen.android.gpns.net.error.ConnectFailedException;
import com.ixtefen.android.gpns.net.error.SendException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Wrapper object which encapsulates hostname (or IP Address), port and a
 * timeout value. It also takes care of unrecoverable error handling.
 */
public final class TcpSocket {
    private final String host;

    private final int port;

    private Socket socket;

    private InputStream input;

    private OutputStream output;

    /**
     * 0 after a successful connect and 1 after any close; it starts at 0, so isClosed is false
     * before the first connect.
     */
    private int state;

    /**
     * Only stored and returned by getTimeout; connect does not apply it to the socket.
     */
    private int timeout = -1;

    private boolean running = true;

    private Heartbeat heartbeat;

    /**
     * Constructor for TcpSocket class.
     * 
     * @param host socket host string.
     * @param port socket port.
     * @param timeout timeout value.
     */
    public TcpSocket(String host, int port, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    /**
     * Returns the timeout value.
     * 
     * @return timeout value.
     */
    public final int getTimeout() {
        return timeout;
    }

    public final boolean isRunning() {
        return running;
    }

    public final void setRunning(boolean bRunning) {
        this.running = bRunning;
    }

    /**
     * Connect to the server.
     */
    public final void connect() throws ConnectFailedException {
        // Closing first releases any earlier socket and stops the heartbeat, so repeated connect
        // calls do not leave old streams open.
        close();

        try {
            // Blocks until connected or failed; a failure here or in any setup step closes
            // everything and is rethrown as ConnectFailedException.
            socket = new Socket(host, port);

            // Disables Nagle's algorithm so small frames such as acks go out immediately.
            socket.setTcpNoDelay(true);

            socket.setKeepAlive(true);

            input = socket.getInputStream();

            output = socket.getOutputStream();

            output.flush();

            state = 0;

        } catch (IOException e) {
            close();
            throw new ConnectFailedException(e);
        }
    }

    /**
     * Returns the input stream.
     * 
     * @return {@link InputStream}.
     */
    public final InputStream getInputStream() {
        return input;
    }

    /**
     * Close the connection.
     */
    public final void close() {
        // Each step tolerates null fields and swallows IOException, so close can run repeatedly,
        // even before connect.
        stopHeartbeat();

        state = 1;
        closeSocket(socket);
        closeQuietly(input);
        closeQuietly(output);
        
    }

    /**
     * Write to output stream and handle unrecoverable error.
     * 
     * @param buffer byte[] containing the data to be written to output stream.
     * @param offset not used; writing always starts at index 0 of the buffer.
     * @param length amount of bytes to write to output stream from beginning of
     *            byte buffer.
     * @throws SendException for any socket error.
     */
    public final void send(byte[] buffer, int offset, int length)
            throws SendException {
        // Any exception, including a NullPointerException when send runs before connect, closes
        // the socket and becomes a SendException.
        try {
            output.write(buffer, 0, length);
            output.flush();
        } catch (Exception e) {
            // assume closed
            close();

            // wrap in send exception
            throw new SendException(e);
        }
    }

    public final boolean isClosed() {
        return (state == 1);
    }

    private static void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void stopHeartbeat() {
        if (heartbeat != null) {
            heartbeat.stop();
        }
    }

    /**
     * The old heartbeat is stopped first; the new one is not started here.
     */
    public final synchronized void setHeartbeat(Heartbeat hb) {
        stopHeartbeat();
        this.heartbeat = hb;
    }

    public final synchronized Heartbeat getHeartbeat() {
        return heartbeat;
    }

}
