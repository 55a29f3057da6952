package com.zalsabex.ui.view;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import Auth.Buddy.C2S.RequestBlackList;
import Auth.Buddy.S2C.BlackListResponse$Builder;
import Auth.C2S.ChangeNotification;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.LoginUserInfo;
import Auth.S2C.RequestAckInfo$Builder;
import TOKEN.S.UserInfo;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.ixtefen.android.gpns.GNotificationService;
import com.zalsabex.BTApplication;
import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.flip.ClubInitializer;
import com.zalsabex.session.ConnectedHandler;
import com.zalsabex.session.LoginHandler;
import com.renvemex.network.dispatch.PacketDispatcher;
import com.renvemex.network.dispatch.ResponseHandler;

import org.robolectric.Robolectric;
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
     * A user signed in as the program signs in: its login command (by number and password) goes
     * to this server over a fresh connection, the server answers it as the real server does (the
     * user's id, the account the command named), and the program's login answer runs its session
     * start (the user's database, the logged-in session, AppSessionManager.start). The program's
     * handlers of the answers the test sends are registered as the application registers them.
     */
    public static TestMainServer signIn(int userId, ResponseHandler... handlers) throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        if (!(RuntimeEnvironment.getApplication() instanceof BTApplication)) {
            // a test's own application registers none of the program's handlers: the session's, as NetworkRegistry does
            PacketDispatcher.getInstance().registerResponseHandler(new ConnectedHandler());
            PacketDispatcher.getInstance().registerResponseHandler(new LoginHandler());
            ClubInitializer.getInstance().registerChatQueue();
        }
        for (ResponseHandler handler : handlers) {
            if (registered.add(handler.getClass())) {
                PacketDispatcher.getInstance().registerResponseHandler(handler);
            }
        }
        asOnAPhone();
        TestMainServer server = new TestMainServer();
        TcpManager.getInstance().releaseClient();
        // signed out, as the program's log-out leaves it; the session start locks it again
        AppStateManager.getInstance().resetLock();
        AccountLoginManager.loginWithMobilePassword("65900000" + userId, "pass" + userId);

        OAuthLogin login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            login = server.next(4, OAuthLogin.class, 100);
        }
        if (login == null) {
            throw new AssertionError("the program's login command did not reach the server");
        }
        String account = new Wire().parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class).Account;
        server.send(2, new LoginUserInfo.Builder().ServerTime((int) (System.currentTimeMillis() / 1000))
                .MyInfo(new UserInfo.Builder().UserId(userId).Name(account).Icon(0L).HasPassword(true).build()).build());
        boolean started = false;
        for (int i = 0; i < 5 && !started; i++) {
            started = await(() -> LoginState.getInstance().isLoggedIn() && AppStateManager.getInstance().isLocked());
        }
        if (!started) {
            throw new AssertionError("the login answer did not start the session");
        }
        // the login's own requests (the user's info, the buddy list, the notification settings among
        // the last ones) are left behind: a test reads what its own steps send
        ChangeNotification notification = server.next(7, ChangeNotification.class, 5000);
        if (notification != null) {
            // acknowledged as the real server does (unacknowledged, the program drops the line after its wait)
            server.ack(notification.RequestId, null);
        }
        server.received.clear();
        return server;
    }

    /**
     * What a phone has and Robolectric lacks: the device's id, which the login command carries, and
     * the push service's messenger, which binding the running service gives.
     */
    public static void asOnAPhone() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), GNotificationService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), GNotificationService.class),
                Robolectric.buildService(GNotificationService.class).create().get().onBind(null));
    }

    private final ServerSocket server;
    private final LinkedBlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
    private volatile OutputStream out;
    private volatile Socket socket;

    /** The port of this machine that a server setting (host:port, or a URL) names, where a test's server listens. */
    public static int port(String setting) {
        String address = System.getProperty(setting);
        return Integer.parseInt(address.replaceFirst(".*:(\\d+)(/.*)?$", "$1"));
    }

    /** Opens the server where the setting zalsabex.server points the program's connection. */
    public TestMainServer() throws IOException {
        server = new ServerSocket(port("zalsabex.server"), 1, InetAddress.getLoopbackAddress());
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
                if (type == 254) {
                    // a ping, which the real server answers at once with its request id (unanswered, the program drops the line)
                    write(254, body);
                } else if (type == 71) {
                    // the blacklist, which the program asks for once a session; the real server answers it (here: nobody blocked)
                    write(70, new BlackListResponse$Builder().RequestId(new Wire().parseFrom(body, RequestBlackList.class).RequestId)
                            .UserId(new java.util.ArrayList<Integer>()).build().toByteArray());
                }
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

    /**
     * The first command of the given type that the program sent, or null after the given wait; commands of
     * other types stay (so that a test may run the main looper while it waits for one).
     */
    public <T extends Message> T first(int type, Class<T> kind, long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        do {
            for (Object[] packet : received) {
                if ((Integer) packet[0] == type && received.remove(packet)) {
                    return new Wire().parseFrom((byte[]) packet[1], kind);
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < until);
        return null;
    }

    /**
     * The next command of the given type and sub-command (the first byte of its body, as the buzz
     * commands carry it) that the program sends, or null after the given wait.
     */
    public <T extends Message> T next(int type, int sub, Class<T> kind, long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        Object[] packet;
        while ((packet = received.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            byte[] body = (byte[]) packet[1];
            if ((Integer) packet[0] == type && body.length > 0 && (body[0] & 0xFF) == sub) {
                return new Wire().parseFrom(java.util.Arrays.copyOfRange(body, 1, body.length), kind);
            }
        }
        return null;
    }

    /** Sends a packet of the given type whose body starts with the sub-command byte. */
    public void send(int type, int sub, Message message) throws IOException {
        byte[] body = message.toByteArray();
        byte[] withSub = new byte[body.length + 1];
        withSub[0] = (byte) sub;
        System.arraycopy(body, 0, withSub, 1, body.length);
        write(type, withSub);
    }

    public void send(int type, Message message) throws IOException {
        write(type, message.toByteArray());
    }

    /** One packet in the program's framing; the test's thread and the server's (ping answers) both write. */
    private synchronized void write(int type, byte[] body) throws IOException {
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
        // the login is forgotten as the program's log-out forgets it (LogoutAction), so that no later connect logs in
        LoginManager.getInstance().setLoginInfo(null);
        server.close();
        if (socket != null) {
            socket.close();
        }
    }
}
