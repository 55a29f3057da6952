package com.zalsabex.club;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.squareup.wire.ByteString;
import com.sellevel.discussion.local.TextInfo;
import com.sun.net.httpserver.HttpServer;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ChatHeadHelper;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.MessageAck;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.ui.view.TestMainServer;

import LocalApp.AuthCache.LocalClubExtraInfo;
import PBData.bee_club_db.Club;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A club message from another member while the app is in the background: it is stored in the club's
 * chat, counted unread, notified as my club notification setting says, and acknowledged; the same
 * message again is only acknowledged.
 */
// The notification opens the chat through the route BTApplication registers: the application runs,
// in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubChatArrivalTest {

    private static final int CLUB = 901, QUIET_CLUB = 902, PICTURED_CLUB = 903;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        AppStateManager.getInstance().setForeground(false);
        // the offline batch is over: acks go out at once
        BBClubChatProxyManager.getInstance().setOfflineMessageEnd(true);
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static ClubChat message(int club, long msgId, String text) {
        return new ClubChat.Builder().ClubId(club).MsgId(msgId).FromUserId(8003).MetaTag("text").Type(0)
                .Timestamp(1700000000).Msg(ByteString.of(new TextInfo.Builder().Content(text).build().toByteArray()))
                .build();
    }

    /** The notifications shown once the quiet second they wait for has passed. */
    private static int notifications() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).size();
    }

    @Test
    public void aMessageIsStoredCountedNotifiedAndAckedOnce() throws Exception {
        // my notifications for this club are on (opt bit 1)
        line.club(CLUB, 9, "Readers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0, 0x1}, new int[] {8003, 0});

        line.answer(21, message(CLUB, 5001, "hello club"));

        DBClubChatInfo stored = DatabaseManager.getInstance().getClubChatInfoDao().get(5001L);
        assertEquals(8003, stored.getFromId());
        assertEquals("text.r", stored.getMetatag());
        ChatSession session = SessionManager.getInstance().getClubSession(CLUB);
        assertTrue(session.contains(5001));
        assertEquals(1, session.getUnread());
        assertEquals(1, notifications());
        assertEquals(5001L, (long) line.next(20, MessageAck.class).MsgId);

        // the server sends it again: acknowledged, not counted twice
        line.answer(21, message(CLUB, 5001, "hello club"));
        assertEquals(1, session.getUnread());
        assertEquals(5001L, (long) line.next(20, MessageAck.class).MsgId);
    }

    @Test
    public void withMyClubNotificationsOffTheMessageIsCountedButNotNotified() throws Exception {
        line.club(QUIET_CLUB, 9, "Readers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0, 0}, new int[] {8003, 0});

        line.answer(21, message(QUIET_CLUB, 5002, "quiet please"));

        assertEquals(1, SessionManager.getInstance().getClubSession(QUIET_CLUB).getUnread());
        assertEquals(0, notifications());
    }

    @Test
    public void withChatHeadsOnTheClubBubbleGetsTheClubPictureOnceItIsDownloaded() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] picture = png.toByteArray();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", TestMainServer.port("zalsabex.fileserver")), 0);
        files.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/77");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? picture.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(picture);
                }
            }
            exchange.close();
        });
        files.start();
        // the club's picture is avatar 77, which the phone does not have yet
        line.club(PICTURED_CLUB, 9, "Painters", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0, 0x1}, new int[] {8003, 0});
        Club club = new Club.Builder().clubid(PICTURED_CLUB).poiid(0L).addtime(1).ownerid(9).version(2).memberversion(1)
                .buzzversion(1).status(0).membermax(50).adminmax(2).name(ByteString.of("Painters".getBytes(StandardCharsets.UTF_8)))
                .protoinfo(ByteString.of(new LocalClubExtraInfo.Builder().IconId(Collections.singletonList(77L)).build().toByteArray()))
                .build();
        line.answer(4, new ResponseClubInfo$Builder().RequestId("3").ErrorCode(0).UnderReview(false)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(club).ClubLevel(1).build())).build());
        ChatHeadHelper.setChatHeadEnabled(true);
        final List<Intent> bubbles = new ArrayList<Intent>();
        try {
            line.answer(21, message(PICTURED_CLUB, 5003, "look"));
            // the download goes over the network: up to ten seconds
            for (int i = 0; i < 5 && bubbles.size() < 2; i++) {
                TestMainServer.await(() -> {
                    Intent started;
                    while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                        if (started.getIntExtra("type", 0) == 4) {
                            bubbles.add(started);
                        }
                    }
                    return bubbles.size() == 2;
                });
            }
            assertEquals("the bubble is shown again with the downloaded picture", 2, bubbles.size());
        } finally {
            ChatHeadHelper.setChatHeadEnabled(false);
            files.stop(0);
        }
        assertEquals(PICTURED_CLUB, bubbles.get(1).getLongExtra("userId", 0));
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        AvatarManager.getInstance().getNormalAvatar(77L).compress(Bitmap.CompressFormat.PNG, 100, shown);
        assertArrayEquals(shown.toByteArray(), bubbles.get(1).getByteArrayExtra("byte"));
    }
}
