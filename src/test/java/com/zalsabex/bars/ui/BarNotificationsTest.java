package com.zalsabex.bars.ui;

import static com.zalsabex.bars.ui.BarLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.ByteString;
import com.veltenex.media.UnreadManager;
import com.veltenex.model.RequestId;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseNotification$Builder;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.protocol.noti.Notification;
import com.zalsabex.bars.protocol.noti.Notification$Builder;
import com.zalsabex.bars.protocol.noti.ReplyNotification$Builder;
import com.zalsabex.bars.protocol.noti.ReplyType;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The bar notifications, from the bell of the bar home. The bar server's notifications come over the
 * main line (command 163): the program asks for them with sub command 11 (at the session start, and when
 * the server pushes sub command 13), stores the answer and acknowledges it with sub command 12; the
 * server's answer to that makes them unread, counted on the bell and on the hive tab. The screen asks
 * for what they name (the bar, the thread, the post, the user) and lists them; a row opens what it
 * points at.
 */
@RunWith(RobolectricTestRunner.class)
public class BarNotificationsTest {

    private static final int ME = 7501, FRIEND = 7502;
    private static final int BAR = 801;
    private static final long THREAD = 59001, POST = 59002, LATER_POST = 59003;

    private BarLine line;

    @After
    public void signOut() throws Exception {
        line.close();
    }

    @Test
    public void repliesToMyThreadAreCountedListedWithTheirAuthorAndOpenTheThreadsPosts() throws Exception {
        line = new BarLine(ME);
        BTBarHomeActivity home = line.home(ME, BAR);

        // the session start asks for the notifications; the server has a friend's reply on my thread
        RequestObjectInfo asked = line.next(11, RequestObjectInfo.class);
        line.answer(11, new ResponseNotification$Builder().requestid(asked.requestid).error(0)
                .notifications(Collections.singletonList(reply(asked.requestid, POST, 1300))).build());
        acknowledged(asked);
        assertEquals(1, DatabaseManager.getInstance().getBarNotificationDao().getByRequestId(
                new RequestId(asked.requestid).getValue()).size());

        // the bell of the bar home counts it
        View bell = action(home.getWindow().getDecorView(), R.drawable.nav_notif_icon);
        assertNotNull("the bar home has a notification bell", bell);
        TextView badge = (TextView) bell.findViewById(R.id.actionbar_badge);
        assertTrue(TestMainServer.await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString())));
        // and so does the hive tab behind, once it has the bar and the replier for the notification's icon
        answerBar(line.next(2, RequestObjectInfo.class));
        answerFriend(line.server.next(122, RequestUserInfoList.class, 2000));
        TextView hiveBadge = (TextView) line.hive.findViewById(R.id.bar_badge);
        assertTrue(TestMainServer.await(() -> hiveBadge.getVisibility() == View.VISIBLE && "1".equals(hiveBadge.getText().toString())));

        bell.performClick();
        BTBarNotificationActivity screen = line.open(home, BTBarNotificationActivity.class);
        // the screen asks what the notification names: the bar (stored without a cache time), the thread
        // and the reply (the replier is known by now)
        answerBar(line.next(2, RequestObjectInfo.class));
        answerThreadAndPost(POST, "Nice pace");

        ListView list = listOf(screen.getWindow().getDecorView());
        row(list, "Nice pace");
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).toString(), rows(list).get(0).contains("Alice") && rows(list).get(0).contains("Morning run"));
        // listing them reads them
        assertEquals(0, UnreadManager.getInstance().getCountBySession(UnreadManager.barNotiKey));

        // while the screen is open the server tells of another: the program asks for it, stores and
        // acknowledges it; the screen and the hive tab ask for what it names, and it goes on top
        line.answer(13, new CommonAck$Builder().error(0).build());
        asked = line.next(11, RequestObjectInfo.class);
        line.answer(11, new ResponseNotification$Builder().requestid(asked.requestid).error(0)
                .notifications(Collections.singletonList(reply(asked.requestid, LATER_POST, 1400))).build());
        acknowledged(asked);
        answerBar(line.next(2, RequestObjectInfo.class));
        answerBar(line.next(2, RequestObjectInfo.class));
        answerThreadAndPost(LATER_POST, "See you tomorrow");
        View later = row(list, "See you tomorrow");
        assertEquals(rows(list).toString(), 2, rows(list).size());
        assertTrue(rows(list).toString(), rows(list).get(0).contains("See you tomorrow"));

        // a reply opens its thread's posts
        later.performClick();
        line.open(screen, BTBarPostsActivity.class);
        assertEquals(Long.valueOf(THREAD), line.next(52, RequestObjectList.class).objid);
    }

    /** The friend's reply to my thread, as the server sends it in answer to the request. */
    private Notification reply(ByteString requestId, long post, int time) {
        return new Notification$Builder().requestid(requestId)
                .replys(Collections.singletonList(new ReplyNotification$Builder().type(ReplyType.NewPost)
                        .bar_id(BAR).thread_id(THREAD).post_id(post).userid(FRIEND).timestamp(time).build()))
                .build();
    }

    /** The program acknowledges the stored notifications with the request's id; the server takes it. */
    private void acknowledged(RequestObjectInfo asked) throws Exception {
        // the bar answers the program took before are acknowledged the same way
        RequestObjectInfo ack = line.next(12, RequestObjectInfo.class);
        while (!asked.requestid.equals(ack.requestid)) {
            ack = line.next(12, RequestObjectInfo.class);
        }
        line.answer(12, new CommonAck$Builder().requestid(ack.requestid).error(0).build());
    }

    private void answerBar(RequestObjectInfo asked) throws Exception {
        assertEquals(Long.valueOf(BAR), asked.objs.get(0).objid);
        line.answer(2, new ResponseBarInfo$Builder().requestid(asked.requestid).error(0)
                .bars(Collections.singletonList(bar(BAR, "Runners", 12, 34))).build());
    }

    private void answerThreadAndPost(long post, String content) throws Exception {
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        assertEquals(Long.valueOf(THREAD), threadAsked.objs.get(0).objid);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).barid(BAR).userid(ME)
                        .addtime(1100).updatetime(1100).stattime(1100).activetime(1100).postcount(2).likecount(0)
                        .flag(0).status(0).floornum(2).viewcount(3L)
                        .protoinfo(ByteString.of(new ThreadExtraInfo.Builder().title("Morning run").build().toByteArray()))
                        .build())).build());
        RequestObjectInfoEx postAsked = line.next(54, RequestObjectInfoEx.class);
        assertEquals(Long.valueOf(post), postAsked.objs.get(0).objid);
        line.answer(54, new ResponsePostInfo$Builder().requestid(postAsked.requestid).error(0)
                .posts(Collections.singletonList(new PostInfo$Builder().postid(post).threadid(THREAD).barid(BAR)
                        .userid(FRIEND).addtime(1300).updatetime(1300).stattime(1300).index(2).commentcount(0)
                        .likecount(0).status(0)
                        .protoinfo(ByteString.of(new PostExtraInfo.Builder().content(content).build().toByteArray()))
                        .build())).build());
    }

    /** The friend's info, asked on the main line (command 122, answered with 138). */
    private void answerFriend(RequestUserInfoList asked) throws Exception {
        assertNotNull("the replier's info is asked for", asked);
        assertEquals(FRIEND, (int) asked.Requests.get(0).UserId);
        line.server.send(138, new RequestUserInfoListResult$Builder().RequestId(asked.RequestId).Error(0)
                .UserInfos(Collections.singletonList(new RequestUserInfoResult$Builder().UserId(FRIEND).RequestId(0)
                        .UserInfo(new UserInfo$Builder().Nickname("Alice").Icon(0L).Exp(0).Version(1).Gender(2)
                                .Birthday(0).Cover(0L).Relationship(0).build())
                        .build())).build());
    }
}
