package com.zalsabex.club;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.wire.Message;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.MessageParser;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ServerEntry;
import com.veltenex.orm.main.DatabaseHelper2;
import com.zalsabex.location.ClubCommandProcessor;

import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * The club's line to the server under test: a user signed in over a TCP connection to a socket of
 * this machine, which reads the club commands (162) the program sends; the server's answers go to
 * the club processors as the packet dispatcher hands them on.
 */
final class ClubLine {

    static final int MY_ID = 7001;

    private final ServerSocket server;
    private final Socket peer;
    private final DataInputStream in;
    private final ClubCommandProcessor processors;

    private ClubLine() throws IOException {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        LoginUserInfo.Builder login = new LoginUserInfo.Builder();
        login.MyInfo(new UserInfo.Builder().UserId(MY_ID).Name("6591234567").Icon(0L).build());
        MyUserInfoManager.getInstance().updateFromLogin(login.build());
        DatabaseHelper2.getInstance().initForUser(MY_ID);
        processors = new ClubCommandProcessor();

        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        AppConfig.userInfo = new ServerEntry("test", "127.0.0.1:" + server.getLocalPort(), 1);
        TcpManager.getInstance().connect();
        peer = server.accept();
        peer.setSoTimeout(3000);
        in = new DataInputStream(peer.getInputStream());
        TcpManager.getInstance().onConnectResult(true);
        LoginState.getInstance().setLoggedIn(true);
    }

    static ClubLine open() throws IOException {
        return new ClubLine();
    }

    /** The next club command on the line: its sub-command, then its message. */
    <M extends Message> M next(int sub, Class<M> type) throws IOException {
        while (true) {
            byte[] frame = readFrame();
            assertNotNull("no club command " + sub + " was sent", frame);
            if ((frame[0] & 0xFF) == 162 && (frame[1] & 0xFF) == sub) {
                return MessageParser.parser.parseFrom(frame, 2, frame.length - 2, type);
            }
        }
    }

    /** Whether a club command of this sub-command comes within the read timeout. */
    boolean sends(int sub) throws IOException {
        byte[] frame;
        while ((frame = readFrame()) != null) {
            if ((frame[0] & 0xFF) == 162 && (frame[1] & 0xFF) == sub) {
                return true;
            }
        }
        return false;
    }

    private byte[] readFrame() throws IOException {
        try {
            byte[] len = new byte[4];
            in.readFully(len);
            int size = (len[0] & 0xFF) | (len[1] & 0xFF) << 8 | (len[2] & 0xFF) << 16 | (len[3] & 0xFF) << 24;
            byte[] frame = new byte[size];
            in.readFully(frame);
            return frame;
        } catch (SocketTimeoutException e) {
            return null;
        }
    }

    /** The server's answer to a club command, handed to the club processors; the main thread then runs. */
    void answer(int sub, Message message) {
        byte[] body = message.toByteArray();
        byte[] packet = new byte[body.length + 1];
        packet[0] = (byte) sub;
        System.arraycopy(body, 0, packet, 1, body.length);
        processors.receive(packet, packet.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void close() throws IOException {
        TcpManager.getInstance().releaseClient();
        LoginState.getInstance().setLoggedIn(false);
        peer.close();
        server.close();
    }
}
