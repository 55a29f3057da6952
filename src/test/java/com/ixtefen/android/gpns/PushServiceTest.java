package com.ixtefen.android.gpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;

import com.ixtefen.android.gpnprotocol.gpush.MsgType;
import com.ixtefen.android.gpnprotocol.gpush.PushMsg;
import com.ixtefen.android.gpnprotocol.gpush.PushMsgAck;
import com.ixtefen.android.gpns.net.PacketReader;
import com.ixtefen.android.gpns.net.socket.Packet;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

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
     * With a connection id and its server stored, the service connects to that server, hands a
     * pushed message to the application as a broadcast and acknowledges it on the same connection.
     */
    @Test
    public void pushedMessageIsBroadcastAndAcknowledged() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            RuntimeEnvironment.getApplication().getSharedPreferences("SERVICE_PREF", 0).edit()
                    .putLong("CONNECTION_ID", 77L)
                    .putString("CONNECTION_ADDRESS", "127.0.0.1:" + server.getLocalPort())
                    .commit();
            ServiceController<GNotificationService> service = Robolectric.buildService(GNotificationService.class).create();
            server.setSoTimeout(5000);
            Socket client = server.accept();
            client.setSoTimeout(5000);

            MsgType.Builder item = new MsgType.Builder();
            item.Msgid = 5;
            item.Appid = 1;
            item.Data = ByteString.of("hello".getBytes());
            PushMsg push = new PushMsg.Builder().Msg(Arrays.asList(item.build())).build();
            client.getOutputStream().write(new Packet(18, push.toByteArray()).toBytes());
            client.getOutputStream().flush();

            Packet ack = null;
            List<Intent> sent = null;
            long deadline = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
                if (!sent.isEmpty()) {
                    ack = new PacketReader(client.getInputStream()).readPacket();
                    break;
                }
                Thread.sleep(20);
            }
            assertTrue(sent != null && !sent.isEmpty());
            assertEquals("com.ixtefen.android.gpns.NOTIFICATION_RECEIVE", sent.get(0).getAction());
            assertTrue(sent.get(0).hasCategory("com.zalsabex"));
            assertEquals("hello", sent.get(0).getStringExtra("DATA"));
            assertEquals(3, ack.getType());
            assertEquals(Integer.valueOf(5), new Wire().parseFrom(ack.getPayload(), PushMsgAck.class).Msgid);
            service.destroy();
            client.close();
        }
    }
}
