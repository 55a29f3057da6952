package com.zalsabex.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.squareup.wire.ByteString;
import com.sellevel.discussion.local.TextInfo;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.media.AppStateManager;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.club.protocol.MessageAck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A club message from another member while the app is in the background: it is stored in the club's
 * chat, counted unread, notified as my club notification setting says, and acknowledged; the same
 * message again is only acknowledged.
 */
// The notification opens the chat through the route BTApplication registers: the application runs,
// in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubChatArrivalTest {

    private static final int CLUB = 901, QUIET_CLUB = 902;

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
}
