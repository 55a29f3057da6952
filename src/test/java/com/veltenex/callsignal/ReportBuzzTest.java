package com.veltenex.callsignal;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import Synetia.ReportBuzzInfoContent;
import Synetia.ReportInfo;

import com.squareup.wire.Wire;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.media.LoginState;
import com.veltenex.model.RequestId;
import com.zalsabex.session.RequestAckProcessor;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Reporting a buzz: the report goes to the main server with the buzz, its club and the reporter's words, and its ack comes back to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportBuzzTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestMainServer server;

    @After
    public void tearDown() throws Exception {
        TcpManager.getInstance().releaseClient();
        LoginState.getInstance().setLoggedIn(false);
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aReportCarriesTheBuzzItsClubAndTheReasonAndItsAckComesBack() throws Exception {
        // the answers to requests are handled as the program registers them (NetworkRegistry)
        server = TestMainServer.signIn(7, new RequestAckProcessor());
        RequestId request = new RequestId();
        final List<Object> acked = new ArrayList<Object>();
        Listener onAck = new Listener() {
            @Override
            public void fire(Object data) {
                acked.add(data);
            }
        };
        AuthEvents.getInstance().getRequestAck().addListener(onAck);

        assertTrue(RequestSender.reportBuzz(31, 61, "User input reasons:fake\nScam", request, 9001L, 12));

        ReportInfo report = server.next(147, ReportInfo.class, 2000);
        assertNotNull(report);
        assertEquals(31, (int) report.UserId);
        assertEquals(61, (int) report.ReportType);
        assertArrayEquals(request.toBytes(), report.RequestId.toByteArray());
        ReportBuzzInfoContent content = new Wire().parseFrom(report.Content.toByteArray(), ReportBuzzInfoContent.class);
        assertEquals(9001L, (long) content.BuzzId);
        assertEquals(12, (int) content.ClubId);
        assertEquals("User input reasons:fake\nScam", content.ChatHistory);

        try {
            server.ack(report.RequestId, null);
            // other requests of the session (the login's own) may be acked too: the report's is among them
            assertTrue("the report screen matches the ack by its request id",
                    TestMainServer.await(() -> acked.contains(request)));
        } finally {
            AuthEvents.getInstance().getRequestAck().removeListener(onAck);
        }
    }

    @Test
    public void beforeSignInNoReportGoesOut() throws Exception {
        server = TestMainServer.signIn(7);
        LoginState.getInstance().setLoggedIn(false);

        assertFalse(RequestSender.reportBuzz(31, 61, "spam", new RequestId(), 9001L, 0));
        assertNull(server.next(147, ReportInfo.class, 300));
    }
}
