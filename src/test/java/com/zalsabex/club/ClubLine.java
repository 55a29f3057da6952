package com.zalsabex.club;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.wire.Message;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.MessageParser;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.orm.main.UserDatabase;
import com.squareup.wire.ByteString;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseMemberList$Builder;
import com.zalsabex.flip.ClubInitializer;
import com.zalsabex.location.ClubCommandProcessor;
import com.zalsabex.network.register.NetworkRegistry;
import com.zalsabex.ui.view.TestMainServer;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.ClubMember;
import PBData.bee_club_db.ClubMember$Builder;

import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The club's line to the server under test: a user signed in over a TCP connection to a socket of
 * this machine, which reads the club commands (162) the program sends; the server's answers go to
 * the club processors as the packet dispatcher hands them on.
 */
public final class ClubLine {

    public static final int MY_ID = 7001;
    private static final LoginUserInfo LOGIN = new LoginUserInfo.Builder()
            .MyInfo(new UserInfo.Builder().UserId(MY_ID).Name("6591234567").Icon(0L).build()).build();

    private final ServerSocket server;
    private final Socket peer;
    private final DataInputStream in;
    private final ClubCommandProcessor processors;
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    private ClubLine() throws IOException {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        MyUserInfoManager.getInstance().updateFromLogin(LOGIN);
        UserDatabase.getInstance().initForUser(MY_ID);
        // what BTApplication registers for the clubs
        processors = new ClubCommandProcessor();
        ClubInitializer.getInstance().registerClubHome();
        ClubInitializer.getInstance().registerSessionFactories();
        ClubInitializer.getInstance().registerChatQueue();

        server = new ServerSocket(TestMainServer.port("zalsabex.server"), 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        // the packet handlers BTApplication registers, the connect result's among them
        NetworkRegistry.registerHandlers();
        TcpManager.getInstance().releaseClient();
        TcpManager.getInstance().connect();
        peer = server.accept();
        peer.setSoTimeout(3000);
        in = new DataInputStream(peer.getInputStream());
        for (int i = 0; i < 150 && !TcpManager.getInstance().isConnected(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        assertTrue("the program takes the connection", TcpManager.getInstance().isConnected());
        LoginState.getInstance().setLoggedIn(true);
    }

    public static ClubLine open() throws IOException {
        return new ClubLine();
    }

    /** The next club command on the line: its sub-command, then its message. */
    public <M extends Message> M next(int sub, Class<M> type) throws IOException {
        while (true) {
            byte[] frame = readFrame();
            assertNotNull("no club command " + sub + " was sent", frame);
            if ((frame[0] & 0xFF) == 162 && (frame[1] & 0xFF) == sub) {
                return MessageParser.parser.parseFrom(frame, 2, frame.length - 2, type);
            }
        }
    }

    /** The next command of another type than the club's on the line (a chat message is 129). */
    public <M extends Message> M nextCommand(int type, Class<M> kind) throws IOException {
        while (true) {
            byte[] frame = readFrame();
            assertNotNull("no command " + type + " was sent", frame);
            if ((frame[0] & 0xFF) == type) {
                return MessageParser.parser.parseFrom(frame, 1, frame.length - 1, kind);
            }
        }
    }

    /** A packet of the main server to the program over the line (a chat message's ack is 131). */
    public void send(int type, Message message) throws IOException {
        byte[] body = message.toByteArray();
        int length = body.length + 1;
        OutputStream out = peer.getOutputStream();
        out.write(new byte[] {(byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24),
                (byte) type});
        out.write(body);
        out.flush();
    }

    /** Whether a club command of this sub-command comes within the read timeout. */
    public boolean sends(int sub) throws IOException {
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
    public void answer(int sub, Message message) {
        byte[] body = message.toByteArray();
        byte[] packet = new byte[body.length + 1];
        packet[0] = (byte) sub;
        System.arraycopy(body, 0, packet, 1, body.length);
        processors.receive(packet, packet.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A club as the server describes it: its info answer, then its member list answer ({user id, type, opt if any}). */
    public void club(int clubId, int ownerId, String name, int[]... members) {
        Club club = new Club.Builder().clubid(clubId).poiid(0L).addtime(1).ownerid(ownerId).version(1)
                .memberversion(1).buzzversion(1).status(0).membermax(50).adminmax(2)
                .name(ByteString.of(name.getBytes(StandardCharsets.UTF_8))).build();
        answer(4, new ResponseClubInfo$Builder().RequestId("1").ErrorCode(0).UnderReview(false)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(club).ClubLevel(1).build())).build());
        List<ClubMember> list = new ArrayList<ClubMember>();
        for (int[] m : members) {
            list.add(new ClubMember$Builder().clubid(clubId).userid(m[0]).type(m[1]).addtime(1).opt(m.length > 2 ? m[2] : 0).status(0).build());
        }
        answer(13, new ResponseMemberList$Builder().RequestId("2").ErrorCode(0).ClubId(clubId).MemberVersion(1)
                .Members(list).build());
    }

    /** Starts a screen from the intent the program made for it; close() destroys it again. */
    public <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type under root. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void close() throws IOException {
        TcpManager.getInstance().releaseClient();
        LoginState.getInstance().setLoggedIn(false);
        peer.close();
        server.close();
        // screens left open would still hear the events of the next test
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        DatabaseManager.getInstance().clearCache();
        UnreadManager.getInstance().clearAll();
        // the login's update leaves my info uncached, to be read again from the account store by
        // whoever signs in next
        MyUserInfoManager.getInstance().updateFromLogin(LOGIN);
    }
}
