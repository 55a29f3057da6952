package com.veltenex.callsignal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Synetia.ReportBuzzInfoContent;
import Synetia.ReportInfo;

import com.squareup.wire.Wire;
import com.veltenex.media.LoginState;
import com.veltenex.model.RequestId;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reporting a buzz: the report goes to the main server with the buzz, its club and the reporter's words. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportBuzzTest {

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
    public void aReportCarriesTheBuzzItsClubAndTheReason() throws Exception {
        server = TestMainServer.signIn(7);
        RequestId request = new RequestId();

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
    }

    @Test
    public void beforeSignInNoReportGoesOut() throws Exception {
        server = TestMainServer.signIn(7);
        LoginState.getInstance().setLoggedIn(false);

        assertFalse(RequestSender.reportBuzz(31, 61, "spam", new RequestId(), 9001L, 0));
        assertNull(server.next(147, ReportInfo.class, 300));
    }
}
