package com.zalsabex.ui.view;

import android.os.Looper;

import Auth.S2C.LoginUserInfo;
import Auth.S2C.RequestAckInfo$Builder;
import TOKEN.S.UserInfo;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ServerEntry;
import com.veltenex.orm.main.DatabaseHelper2;
import com.renvemex.network.dispatch.PacketDispatcher;
import com.renvemex.network.dispatch.ResponseHandler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The main server's end of the program's TCP connection, on this machine: it keeps the commands that
 * arrive (4-byte little-endian length, a type byte, the Wire body) and sends back the packets a test
 * gives it in the same framing.
 */
public final class TestMainServer extends Thread {

    /** The program's handlers registered so far in this process (the dispatcher keeps them). */
    private static final Set<Class<?>> registered = new HashSet<Class<?>>();

    /**
     * A user signed in, as after a login: the framework started, the user's own id and database as
     * the login answer stores them, the connection to this server made, and the program's handlers
     * of the answers the test sends registered as the application registers them.
     */
    public static TestMainServer signIn(int userId, ResponseHandler... handlers) throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder()
                .MyInfo(new UserInfo.Builder().UserId(userId).Name("65900000" + userId).Icon(0L).build()).build());
        AppConfig.sessionId = userId;
        DatabaseHelper2.getInstance().initForUser(userId);
        for (ResponseHandler handler : handlers) {
            if (registered.add(handler.getClass())) {
                PacketDispatcher.getInstance().registerResponseHandler(handler);
            }
        }
        TestMainServer server = new TestMainServer();
        TcpManager.getInstance().releaseClient();
        TcpManager.getInstance().connect();
        await(() -> server.socket != null);
        // the application's connect handler takes the connection where a test registered it; else it is taken here
        if (!await(() -> TcpManager.getInstance().isConnected())) {
            TcpManager.getInstance().onConnectResult(true);
        }
        LoginState.getInstance().setLoggedIn(true);
        return server;
    }

    private final ServerSocket server;
    private final LinkedBlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
    private volatile OutputStream out;
    private volatile Socket socket;

    /** Opens the server and points the program's connection address at it. */
    public TestMainServer() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AppConfig.userInfo = new ServerEntry("TEST", "127.0.0.1:" + server.getLocalPort(), 1);
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        try (Socket accepted = server.accept()) {
            socket = accepted;
            out = accepted.getOutputStream();
            DataInputStream in = new DataInputStream(accepted.getInputStream());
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

    /**
     * The body (after the sub command byte) of the first command of the given type and sub command
     * that the program sent, or null after the given wait; commands of other sub commands stay.
     */
    public byte[] nextSub(int type, int sub, long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        do {
            for (Object[] packet : received) {
                byte[] body = (byte[]) packet[1];
                if ((Integer) packet[0] == type && body.length > 0 && (body[0] & 0xFF) == sub && received.remove(packet)) {
                    return java.util.Arrays.copyOfRange(body, 1, body.length);
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < until);
        return null;
    }

    /** Sends an answer whose body starts with its sub command byte. */
    public void send(int type, int sub, Message message) throws IOException {
        byte[] body = message.toByteArray();
        byte[] framed = new byte[body.length + 1];
        framed[0] = (byte) sub;
        System.arraycopy(body, 0, framed, 1, body.length);
        int length = framed.length + 1;
        out.write(new byte[] {(byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24),
                (byte) type});
        out.write(framed);
        out.flush();
    }

    public void send(int type, Message message) throws IOException {
        byte[] body = message.toByteArray();
        int length = body.length + 1;
        out.write(new byte[] {(byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24),
                (byte) type});
        out.write(body);
        out.flush();
    }

    /** Acknowledges a request; ErrorCode 0x60 marks it failed. */
    public void ack(ByteString requestId, Integer errorCode) throws Exception {
        send(10, new RequestAckInfo$Builder().requestid(requestId).ErrorCode(errorCode).build());
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (answers
     * arrive on the network's threads), at most two seconds.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Ends the connection and the session, so that later tests start signed out. */
    public void close() throws IOException {
        TcpManager.getInstance().releaseClient();
        LoginState.getInstance().setLoggedIn(false);
        server.close();
        if (socket != null) {
            socket.close();
        }
    }
}
