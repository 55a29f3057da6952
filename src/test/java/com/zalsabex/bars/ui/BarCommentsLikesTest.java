package com.zalsabex.bars.ui;

import static com.zalsabex.bars.ui.BarLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.DateFormat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList$Builder;
import com.zalsabex.bars.ui.like.BTBarLikeActivity;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.ui.view.TestMainServer;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A thread's posts, opened from its bar, with a post's comments and the thread's likes; the bar server's
 * answers come over the main line (command 163, a sub command byte, the message) as the real server gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class BarCommentsLikesTest {

    private static int users = 7301;

    /** A user, a bar, a thread and a post of their own for each test: the program keeps what it learnt. */
    private final int ME = users++;
    private final int BAR = 601 + 10 * (ME - 7301);
    private final long THREAD = 29001 + 10L * (ME - 7301);
    /** The thread's opening post and a reply to it. */
    private final long POST = 39001 + 10L * (ME - 7301), REPLY = POST + 1;
    private final long COMMENT = 49001 + 10L * (ME - 7301);
    /** The post's author, a member of the bar. */
    private final int AUTHOR = ME + 50;
    /** Another runner, who likes the thread. */
    private final int LIKER = ME + 60;

    private BarLine line;
    /** The bar's threads, which {@link #posts} opens the thread from. */
    private BTBarThreadsActivity threads;
    /** Set once the program tells its screens of a like's answer ("create_like", its handling's last step); the bus holds it weakly. */
    private final boolean[] likeTold = new boolean[1];
    private final EventSubscriber likeAnswer = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            likeTold[0] = true;
        }
    };

    @Before
    public void signIn() throws Exception {
        line = new BarLine(ME);
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private ThreadInfo thread(String title, int likes) {
        return new ThreadInfo$Builder().threadid(THREAD).barid(BAR).userid(ME).addtime(1100).updatetime(1100).stattime(1100)
                .activetime(1100).postcount(1).likecount(likes).flag(0).status(0).floornum(1).viewcount(3L)
                .protoinfo(ByteString.of(new ThreadExtraInfo.Builder().title(title).build().toByteArray())).build();
    }

    private PostInfo post(long id, int floor, String text, int comments) {
        return new PostInfo$Builder().postid(id).threadid(THREAD).barid(BAR).userid(AUTHOR).addtime(1100).updatetime(1100)
                .stattime(1100).index(floor).commentcount(comments).likecount(0).status(0)
                .protoinfo(ByteString.of(new PostExtraInfo.Builder().content(text).build().toByteArray())).build();
    }

    /**
     * The like's answer handled to its end, as it is by the time a user taps again: stored, the taps' toggle cleared
     * (on the line's thread) and the screens told, whose posts screen then stops its like timer.
     */
    private void likeAnswered() throws Exception {
        assertTrue(TestMainServer.await(() -> likeTold[0] && DatabaseManager.getInstance().getBarThreadDao().get(THREAD).getLikeCount() == 1
                && !BTBarSessionManager.getInstance().getThreadLikeToggled(THREAD)));
    }

    /** The thread "Morning run" opened from the bar home, its one post answered: the posts screen. */
    private BTBarPostsActivity posts() throws Exception {
        BTBarHomeActivity home = line.home(ME, BAR);
        row(listOf(home.getWindow().getDecorView()), "Runners").performClick();
        threads = line.open(home, BTBarThreadsActivity.class);
        for (int asked = 0; asked < 2; asked++) {
            RequestObjectList listAsked = line.next(36, RequestObjectList.class);
            line.answer(36, new ResponseThreadInfo$Builder().requestid(listAsked.requestid).error(0)
                    .threads(Collections.singletonList(new ThreadInfo$Builder().threadid(THREAD).updatetime(1100).build()))
                    .build());
        }
        RequestObjectInfo threadAsked = line.next(35, RequestObjectInfo.class);
        line.answer(35, new ResponseThreadInfo$Builder().requestid(threadAsked.requestid).error(0)
                .threads(Collections.singletonList(thread("Morning run", 0))).build());
        row(listOf(threads.getWindow().getDecorView()), "Morning run").performClick();
        BTBarPostsActivity posts = line.open(threads, BTBarPostsActivity.class);

        RequestObjectList postsAsked = line.next(52, RequestObjectList.class);
        assertEquals(Long.valueOf(THREAD), postsAsked.objid);
        line.answer(52, new ResponsePostInfo$Builder().requestid(postsAsked.requestid).error(0)
                .posts(Arrays.asList(new PostInfo$Builder().postid(POST).updatetime(1100).build(),
                        new PostInfo$Builder().postid(REPLY).updatetime(1100).build()))
                .cursor(new CursorInfo.Builder().start(0).size(2).build()).build());
        RequestObjectInfo postAsked = line.next(51, RequestObjectInfo.class);
        assertEquals(Long.valueOf(POST), postAsked.objs.get(0).objid);
        line.answer(51, new ResponsePostInfo$Builder().requestid(postAsked.requestid).error(0)
                .posts(Arrays.asList(post(POST, 1, "Ten laps before breakfast", 0), post(REPLY, 2, "Count me in", 0)))
                .build());
        EventBus2.subscribe("create_like", likeAnswer, BusType.NETWORK_BUS);
        // the author's user info, over the main line (command 122, answered with 138)
        while (!users().contains(AUTHOR)) {
            // an earlier screen's request for other users
        }
        // and the author's membership of the bar
        while (!members().contains(AUTHOR)) {
            // an earlier screen's request for other members
        }
        return posts;
    }

    /** A further request for the thread's likers, if the program sent one. */
    private RequestObjectList nextLikesAsked() throws Exception {
        byte[] asked = line.server.nextSub(163, 81, 500);
        return asked == null ? null : new Wire().parseFrom(asked, RequestObjectList.class);
    }

    private RequestUserInfoList first(int type) {
        try {
            return line.server.first(type, RequestUserInfoList.class, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next bar member request (sub 16), answered with each user asked as a member: the users asked. */
    private List<Integer> members() throws Exception {
        RequestObjectInfo asked = line.next(16, RequestObjectInfo.class);
        List<Integer> ids = new ArrayList<Integer>();
        List<MemberInfo> members = new ArrayList<MemberInfo>();
        for (ObjectInfo member : asked.objs) {
            ids.add(member.objid.intValue());
            members.add(new MemberInfo$Builder().barid(BAR).userid(member.objid.intValue()).role(0).level(3).addtime(1000)
                    .build());
        }
        line.answer(16, new ResponseMemberInfo.Builder().requestid(asked.requestid).error(0).members(members).build());
        return ids;
    }

    /** The next user info request (command 122), answered as the real server does (138): the users asked. */
    private List<Integer> users() throws Exception {
        RequestUserInfoList[] found = new RequestUserInfoList[1];
        // the main looper runs meanwhile: a screen may ask from it
        assertTrue("user info asked", TestMainServer.await(
                () -> (found[0] = first(122)) != null));
        RequestUserInfoList asked = found[0];
        List<Integer> ids = new ArrayList<Integer>();
        List<RequestUserInfoResult> infos = new ArrayList<RequestUserInfoResult>();
        for (RequestUserInfoSingle single : asked.Requests) {
            ids.add(single.UserId);
            infos.add(new RequestUserInfoResult$Builder().UserId(single.UserId)
                    .UserInfo(new UserInfo$Builder().Nickname(single.UserId == AUTHOR ? "Ann" : single.UserId == ME ? "Sam" : "Runner " + single.UserId)
                            .Icon(0L).Exp(0).Version(1).Gender(0).Birthday(0).Cover(0L).Relationship(0).Type(0).build())
                    .build());
        }
        line.server.send(138, new RequestUserInfoListResult$Builder().RequestId(asked.RequestId).Error(0).UserInfos(infos)
                .build());
        return ids;
    }

    /** The view that takes a tap for the given one: itself or the nearest parent with a click listener. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The screen's pull-to-refresh frames scroll without animation time: their scroll re-posts itself until
     * the clock moves on, which a phone's clock does and the test looper's does not while it runs due tasks.
     */
    private static void withoutScrollTime(View view) {
        if (view instanceof PtrFrameLayout) {
            ((PtrFrameLayout) view).setDurationToClose(0);
            ((PtrFrameLayout) view).setDurationToCloseHeader(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withoutScrollTime(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void aThreadsPostsOpenAndACommentIsSentAndShown() throws Exception {
        BTBarPostsActivity posts = posts();
        ListView list = listOf(posts.getWindow().getDecorView());
        row(list, "Ten laps before breakfast");

        // the reply's comments, from a tap on the reply
        clickable(withText(row(list, "Count me in"), "Count me in")).performClick();
        BTBarCommentsActivity comments = line.open(posts, BTBarCommentsActivity.class);
        withoutScrollTime(comments.getWindow().getDecorView());
        RequestObjectList commentsAsked = line.next(66, RequestObjectList.class);
        assertEquals(Long.valueOf(REPLY), commentsAsked.objid);
        line.answer(66, new ResponseCommentInfo.Builder().requestid(commentsAsked.requestid).error(0)
                .comments(new ArrayList<CommentInfo>()).build());

        EditText typed = (EditText) comments.findViewById(R.id.bar_comment_emoji_edit);
        typed.setText("See you at six");
        comments.findViewById(R.id.bar_comment_detail_btn_send).performClick();
        CreateComment sent = line.next(64, CreateComment.class);
        assertEquals(Long.valueOf(REPLY), sent.postid);
        assertEquals("See you at six", new Wire().parseFrom(sent.protoinfo.toByteArray(), CommentExtraInfo.class).content);
        line.answer(64, new CommonAck$Builder().requestid(sent.requestid).error(0).objid(COMMENT).build());

        // kept under the id the server gave, and shown under my name
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarCommentDao().get(COMMENT) != null));
        View shown = row(listOf(comments.getWindow().getDecorView()), "Sam: See you at six");
        String time = DateFormat.getTimeFormat(comments)
                .format((long) DatabaseManager.getInstance().getBarCommentDao().get(COMMENT).getAddTime() * 1000);
        assertNotNull("the comment shows its own time, " + time, withText(shown, time));
    }

    @Test
    public void aLikeOnTheThreadIsSentAndItsLikersListed() throws Exception {
        BTBarPostsActivity posts = posts();
        ListView list = listOf(posts.getWindow().getDecorView());
        row(list, "Count me in");
        View likes = null;
        for (int i = 0; i < list.getAdapter().getCount() && likes == null; i++) {
            View candidate = list.getAdapter().getView(i, null, list);
            if (candidate.findViewById(R.id.bar_like_button) != null) {
                likes = candidate;
            }
        }
        assertNotNull("the thread's like row: " + rows(list), likes);
        likes.findViewById(R.id.bar_like_button).performClick();
        CreateLike like = line.next(80, CreateLike.class);
        assertEquals(Long.valueOf(THREAD), like.threadid);
        line.answer(80, new CommonAck$Builder().requestid(like.requestid).error(0).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarThreadDao().get(THREAD).getLikeCount() == 1));

        // the likers, from the like row: another runner and I
        clickable(likes.findViewById(R.id.like_users_no_scroll_view)).performClick();
        BTBarLikeActivity likers = line.open(posts, BTBarLikeActivity.class);
        // each like row built asks too: every request is answered alike
        for (RequestObjectList likesAsked = line.next(81, RequestObjectList.class); likesAsked != null;
                likesAsked = nextLikesAsked()) {
            assertEquals(Long.valueOf(THREAD), likesAsked.objid);
            line.answer(81, new ResponseObjidList$Builder().requestid(likesAsked.requestid).error(0)
                    .objids(Arrays.asList((long) LIKER, (long) ME)).build());
        }
        while (!users().contains(LIKER)) {
            // an earlier request for other users
        }
        while (!members().contains(LIKER)) {
            // an earlier request for other members
        }
        View screen = likers.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> withText(screen, "Bar like title with count 2") != null));
        row(listOf(screen), "Runner " + LIKER);
        row(listOf(screen), "Sam");

        // kept when the screens close: the like and the likers' count, not the thread as the posts screen read it
        line.back(likers);
        line.back(posts);
        DBBarThreadInfo kept = DatabaseManager.getInstance().getBarThreadDao().get(THREAD);
        assertTrue(kept.getLiked() == DBBarThreadInfo.LIKED && kept.getLikeCount() == 2);
    }

    @Test
    public void theLikeButtonSendsTheLikeAfterItsTimerTheUnlikeOnASecondTapAndNothingForTapsThatCancel() throws Exception {
        BTBarPostsActivity posts = posts();
        Button like = (Button) posts.findViewById(R.id.bar_post_liked);
        // two taps 0.3 s apart cancel each other: nothing goes out before the next tap's like
        like.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        like.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        like.performClick();
        assertEquals("1", like.getText().toString());
        assertNull("sent before its timer", line.server.nextSub(163, 80, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        CreateLike sent = line.next(80, CreateLike.class);
        assertNull("an unlike for taps that cancel", line.server.nextSub(163, 82, 0));
        assertEquals(Long.valueOf(THREAD), sent.threadid);
        line.answer(80, new CommonAck$Builder().requestid(sent.requestid).error(0).build());
        likeAnswered();

        // tapped again on the liked thread: the unlike (sub 82)
        like.performClick();
        assertEquals("0", like.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DelObj unlike = line.next(82, DelObj.class);
        assertEquals(Long.valueOf(THREAD), unlike.superiorid);
        line.answer(82, new CommonAck$Builder().requestid(unlike.requestid).error(0).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarThreadDao().get(THREAD).getLiked()
                == DBBarThreadInfo.NOT_LIKED && DatabaseManager.getInstance().getBarThreadDao().get(THREAD).getLikeCount() == 0));
    }

    @Test
    public void aLikeAnsweredIsKeptWhenTheThreadIsClosedAndOpenedAgain() throws Exception {
        BTBarPostsActivity posts = posts();
        posts.findViewById(R.id.bar_post_liked).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        CreateLike sent = line.next(80, CreateLike.class);
        line.answer(80, new CommonAck$Builder().requestid(sent.requestid).error(0).build());
        likeAnswered();

        // back, and the thread opened again from the bar's threads: liked, so a tap sends the unlike
        line.back(posts);
        row(listOf(threads.getWindow().getDecorView()), "Morning run").performClick();
        Button like = (Button) line.open(threads, BTBarPostsActivity.class).findViewById(R.id.bar_post_liked);
        assertEquals("1", like.getText().toString());
        like.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Long.valueOf(THREAD), line.next(82, DelObj.class).superiorid);
    }

    @Test
    public void aLikeAndAnUnlikeAnsweredWithNoErrorCodeChangeTheCount() throws Exception {
        BTBarPostsActivity posts = posts();
        posts.findViewById(R.id.bar_post_liked).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        CreateLike sent = line.next(80, CreateLike.class);
        // a success that leaves the error code out
        line.answer(80, new CommonAck$Builder().requestid(sent.requestid).build());
        likeAnswered();

        line.back(posts);
        row(listOf(threads.getWindow().getDecorView()), "Morning run").performClick();
        Button like = (Button) line.open(threads, BTBarPostsActivity.class).findViewById(R.id.bar_post_liked);
        assertEquals("1", like.getText().toString());
        like.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        line.answer(82, new CommonAck$Builder().requestid(line.next(82, DelObj.class).requestid).build());
        assertTrue(TestMainServer.await(() -> DatabaseManager.getInstance().getBarThreadDao().get(THREAD).getLiked()
                == DBBarThreadInfo.NOT_LIKED && DatabaseManager.getInstance().getBarThreadDao().get(THREAD).getLikeCount() == 0));
    }
}
