package com.veltenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltenex.app.AppConfig;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.crypto.XteaCipher;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.network.NetworkPacket;
import com.veltenex.util.StringUtils;
import com.veltenex.util.XteaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** The rules the framework's bus, request framing and message ids rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameworkRulesTest {

    private static final class Recorder extends EventSubscriber {
        final List<BusEvent> events = new ArrayList<BusEvent>();

        @Override
        public void onEvent(BusEvent event) {
            events.add(event);
        }
    }

    private static void runMainLoop() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEventReachesItsSubscribersOnItsOwnBusUntilTheyUnsubscribe() {
        Recorder recorder = new Recorder();
        EventBus.subscribe("framework_test_event", recorder, BusType.NETWORK_BUS);

        BusEvent event = new BusEvent("payload");
        EventBus.fire("framework_test_event", event, BusType.DEFAULT);
        runMainLoop();
        assertEquals(1, recorder.events.size());
        assertSame("the default bus is the network bus", event, recorder.events.get(0));

        EventBus.post("framework_test_event", new BusEvent(), BusType.UI_BUS);
        runMainLoop();
        assertEquals("the UI bus is another bus", 1, recorder.events.size());

        EventBus2.unsubscribe("framework_test_event", recorder, EventBusType.NETWORK_BUS);
        EventBus2.getInstance().post("framework_test_event", new BusEvent());
        runMainLoop();
        assertEquals("no delivery after unsubscribing", 1, recorder.events.size());
    }

    @Test
    public void aRequestIsFramedAsLengthCommandSubCommandAndBody() {
        byte[] frame = new NetworkPacket(0xa2, 49, new byte[] { 7, 8, 9 }).encode();
        // The little-endian length counts everything after itself: command, sub-command, body.
        assertArrayEquals(new byte[] { 5, 0, 0, 0, (byte) 0xa2, 49, 7, 8, 9 }, frame);
    }

    @Test
    public void messageIdsNeverRepeatAndFollowTheServerClock() {
        MessageIdGenerator ids = MessageIdGenerator.getInstance();
        long last = ids.nextId();
        for (int i = 0; i < 1000; i++) {
            long next = ids.generateId();
            assertTrue("ids grow even within one millisecond", next > last);
            last = next;
        }
        int serverNow = (int) (System.currentTimeMillis() / 1000) + 3600;
        ids.setServerTime(serverNow);
        assertTrue("an hour ahead on the server clock", ids.nextMessageId() >= serverNow * 1000L * 1000L);
    }

    @Test
    public void aTwoFactorKeyComesBackFromItsCode() {
        String key = "AAECAwQFBgcICQoLDA0ODw==";
        String code = XteaUtil.encryptKey(key, 123456);
        assertEquals(123456, XteaUtil.decryptKey(key, code));
        assertEquals(-42, XteaUtil.decryptKey(key, XteaUtil.encryptKey(key, -42)));
    }

    @Test
    public void xteaGivesThePublishedCipherText() {
        // Key 000102..0f and block 41424344 45464748 as words give 497df3d0 72612cb5.
        XteaCipher cipher = new XteaCipher(new int[] { 0x00010203, 0x04050607, 0x08090a0b, 0x0c0d0e0f });
        byte[] block = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(0x41424344).putInt(0x45464748).array();
        cipher.encrypt(block);
        ByteBuffer out = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x497df3d0, out.getInt());
        assertEquals(0x72612cb5, out.getInt());
        cipher.decrypt(block);
        assertArrayEquals(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(0x41424344).putInt(0x45464748).array(), block);
    }

    /** A pasted link: a web address without scheme is taken, fetched over http, and escaped. */
    @Test
    public void pastedLinkBecomesRequestUrl() {
        String input = StringUtils.normalize("  www.example.com/a b  ");
        assertFalse(StringUtils.isUrl("not a link"));
        assertTrue(StringUtils.isUrl("www.example.com/a"));
        assertEquals(AppConfig.previewHost + "extract?url=http%3A%2F%2Fwww.example.com%2Fa%2520b", StringUtils.toRequestUrl(input));
        assertEquals("", StringUtils.normalizeUrl("no url"));
    }
}
