package com.ixtefen.android.gpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;

import com.ixtefen.android.gpnprotocol.gpush.GetGPidResponse;
import com.ixtefen.android.gpnprotocol.gpush.GetRegionResponse;
import com.ixtefen.android.gpnprotocol.gpush.MsgType;
import com.ixtefen.android.gpnprotocol.gpush.PushMsg;
import com.ixtefen.android.gpnprotocol.gpush.PushMsgAck;
import com.ixtefen.android.gpns.net.PacketReader;
import com.ixtefen.android.gpns.net.socket.Packet;
import com.ixtefen.android.gpns.prefs.ConnectionInfo;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From a fresh start (nothing stored), the service gets its region from the push server where the
     * setting zalsabex.push points, its connection id and server from the region's server, connects
     * there, hands a pushed message to the application as a broadcast and acknowledges it on the same
     * connection.
     */
    @Test
    public void pushedMessageIsBroadcastAndAcknowledged() throws Exception {
        InetAddress local = InetAddress.getLoopbackAddress();
        try (ServerSocket pushServer = new ServerSocket(TestMainServer.port("zalsabex.push"), 1, local);
                ServerSocket regionServer = new ServerSocket(0, 1, local);
                ServerSocket server = new ServerSocket(0, 1, local)) {
            ServiceController<GNotificationService> service = Robolectric.buildService(GNotificationService.class).create();
            answer(pushServer, 20, new GetRegionResponse.Builder().Region("127.0.0.1:" + regionServer.getLocalPort()).build());
            answer(regionServer, 17, new GetGPidResponse.Builder().GPid(77L).ConnServerAddr("127.0.0.1:" + server.getLocalPort()).build());

            MsgType.Builder item = new MsgType.Builder();
            item.Msgid = 5;
            item.Appid = 1;
            item.Data = ByteString.of("hello".getBytes());
            PushMsg push = new PushMsg.Builder().Msg(Arrays.asList(item.build())).build();
            Socket client = answer(server, 18, push);
            client.setSoTimeout(5000);

            assertTrue(TestMainServer.await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty()));
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Packet ack = new PacketReader(client.getInputStream()).readPacket();
            assertEquals("com.ixtefen.android.gpns.NOTIFICATION_RECEIVE", sent.get(0).getAction());
            assertTrue(sent.get(0).hasCategory("com.zalsabex"));
            assertEquals("com.zalsabex.app.mm", sent.get(0).getPackage());
            assertEquals("hello", sent.get(0).getStringExtra("DATA"));
            assertEquals(3, ack.getType());
            assertEquals(Integer.valueOf(5), new Wire().parseFrom(ack.getPayload(), PushMsgAck.class).Msgid);
            assertEquals(77L, ConnectionInfo.getConnectionId());
            service.destroy();
            client.close();
        }
    }

    /**
     * After the device restarts, the system's boot-completed broadcast (no component named) reaches the
     * reboot receiver through the manifest and starts the push service again for the signed-in user.
     */
    @Test
    public void bootCompletedStartsThePushServiceAgain() throws Exception {
        TestMainServer server = TestMainServer.signIn(7);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the boot-completed broadcast started no service", started);
        assertEquals(GNotificationService.class.getName(), started.getComponent().getClassName());
        server.close();
    }

    /** Accepts the service's next connection, the main looper running meanwhile, and sends it the server's answer. */
    private static Socket answer(ServerSocket server, int type, Message answer) throws Exception {
        server.setSoTimeout(20);
        Socket[] accepted = new Socket[1];
        TestMainServer.await(() -> {
            try {
                accepted[0] = server.accept();
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        assertNotNull("the push service did not connect to the server of answer " + type, accepted[0]);
        accepted[0].getOutputStream().write(new Packet(type, answer.toByteArray()).toBytes());
        return accepted[0];
    }
}
