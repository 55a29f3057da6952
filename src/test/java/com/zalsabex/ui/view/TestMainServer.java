package com.zalsabex.ui.view;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.media.ServerEntry;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The main server's end of the program's TCP connection, on this machine: it keeps the commands that
 * arrive (4-byte little-endian length, a type byte, the Wire body) and sends back the packets a test
 * gives it in the same framing.
 */
public final class TestMainServer extends Thread {

    private final ServerSocket server;
    private final LinkedBlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
    private volatile OutputStream out;

    /** Opens the server and points the program's connection address at it. */
    public TestMainServer() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AppConfig.userInfo = new ServerEntry("TEST", "127.0.0.1:" + server.getLocalPort(), 1);
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        try (Socket socket = server.accept()) {
            out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int length = Integer.reverseBytes(in.readInt());
                int type = in.readUnsignedByte();
                byte[] body = new byte[length - 1];
                in.readFully(body);
                received.add(new Object[] {type, body});
            }
        } catch (IOException end) {
            // the connection closed
        }
    }

    /** The next command of the given type that the program sends, or null after the given wait. */
    public <T extends Message> T next(int type, Class<T> kind, long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        Object[] packet;
        while ((packet = received.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            if ((Integer) packet[0] == type) {
                return new Wire().parseFrom((byte[]) packet[1], kind);
            }
        }
        return null;
    }

    public void send(int type, Message message) throws IOException {
        byte[] body = message.toByteArray();
        int length = body.length + 1;
        out.write(new byte[] {(byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24),
                (byte) type});
        out.write(body);
        out.flush();
    }

    public void close() throws IOException {
        server.close();
    }
}
