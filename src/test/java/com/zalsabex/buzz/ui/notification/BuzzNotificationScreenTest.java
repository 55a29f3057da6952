package com.zalsabex.buzz.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.dailylife.CommentDetailResponse$Builder;
import com.sellevel.dailylife.CommentInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyItemsResponse$Builder;
import com.sellevel.dailylife.RecentPostsResponse$Builder;
import com.sellevel.dailylife.UserCommentInfo;
import com.sellevel.dailylife.UserCommentInfo$Builder;
import com.sellevel.dailylife.UserDailyItem$Builder;
import com.veltenex.app.AppInitializer;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.processor.BBBuzzPacketRouter;
import com.zalsabex.buzz.ui.detail.BTBuzzDetailActivity;

import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The buzz messages screen: the comments that the buzz server reports on the user's posts are listed
 * there, newest unread first, and a row opens the post it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzNotificationScreenTest {

    private static final int FRIEND = 42;

    /** The signed-in user and the post; each test has its own, as the stores are the process's. */
    private int me;
    private long myPost;

    private final BBBuzzPacketRouter router = new BBBuzzPacketRouter();

    /** The framework started and the user signed in, so the user's buzz store is open. */
    private void signIn(int userId) {
        me = userId;
        myPost = userId * 100L + 1;
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        UserDatabase.getInstance().initForUser(me);
        UserInfo info = new UserInfo.Builder().UserId(me).Name("me").Icon(0L).build();
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder().MyInfo(info).build());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A buzz packet as the server sends it: the sub command, then the message. */
    private void receive(int subCommand, Message message) {
        byte[] body = message.toByteArray();
        byte[] packet = new byte[body.length + 1];
        packet[0] = (byte) subCommand;
        System.arraycopy(body, 0, packet, 1, body.length);
        router.receive(packet, packet.length);
        idle();
    }

    private static ByteString requestId(int n) {
        return ByteString.of(new byte[] {(byte) n});
    }

    /** The server reports the post among the user's recent ones and sends it. */
    private void myPostArrives() {
        receive(8, new RecentPostsResponse$Builder().request_id(requestId(1))
                .item_ids(Collections.singletonList(myPost)).build());
        DailyItem post = new DailyItem$Builder().item_id(myPost)
                .basic_info(new DailyBasicInfo$Builder().timestamp(1000).build()).memo("my trip").build();
        receive(2, new DailyItemsResponse$Builder().request_id(requestId(2))
                .items(Collections.singletonList(new UserDailyItem$Builder().user_id(me)
                        .daily_item(Collections.singletonList(post)).build())).build());
    }

    private UserCommentInfo comment(long commentId, int userId, int version, String text) {
        return new UserCommentInfo$Builder().comment_id(commentId).item_id(myPost).user_id(userId).version(version)
                .comment(new CommentInfo$Builder().action("comment")
                        .content(ByteString.of(text.getBytes(StandardCharsets.UTF_8)))
                        .timestamp(1000 + version).build())
                .build();
    }

    /**
     * The server reports new comments on the post (the recent summary), then sends all its comments
     * at their version.
     */
    private void commentsArrive(int version, UserCommentInfo... comments) {
        List<Long> ids = new ArrayList<Long>();
        for (UserCommentInfo c : comments) {
            ids.add(c.comment_id);
        }
        receive(8, new RecentPostsResponse$Builder().request_id(requestId(3)).comment_ids(ids).build());
        receive(5, new CommentDetailResponse$Builder().item_id(myPost).version(version)
                .comments(Arrays.asList(comments)).build());
    }

    private static ListView listOf(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = listOf(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The notification rows of the screen, without the "more" footer. */
    private static ListAdapter rows(Activity screen) {
        ListView list = listOf(screen.getWindow().getDecorView());
        assertNotNull(list);
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(Activity screen, int position) {
        ListView list = listOf(screen.getWindow().getDecorView());
        return rows(screen).getView(position, null, list);
    }

    private static String titleOf(View row) {
        return ((TextView) row.findViewById(R.id.dl_item_comment_title)).getText().toString();
    }

    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    private ActivityController<BBBuzzNotificationActivity> open() {
        ActivityController<BBBuzzNotificationActivity> controller =
                Robolectric.buildActivity(BBBuzzNotificationActivity.class).setup();
        opened.add(controller);
        idle();
        return controller;
    }

    /** The screens are closed, so they stop listening to the buzz events of later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().destroy();
        }
    }

    @Test
    public void aFriendsCommentOnMyPostIsListedAndOpensThePost() {
        signIn(8);
        myPostArrives();
        commentsArrive(1, comment(9001L, FRIEND, 1, "nice photo"));

        Activity screen = open().get();
        assertEquals(1, rows(screen).getCount());
        View row = row(screen, 0);
        assertEquals("nice photo", titleOf(row));

        row.performClick();
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the row opens the post", started);
        assertEquals(BTBuzzDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(myPost, started.getLongExtra("buzz_bundle_item_id", 0));
    }

    @Test
    public void aCommentArrivingWhileTheScreenIsOpenIsAdded() {
        signIn(9);
        myPostArrives();
        Activity screen = open().get();
        assertEquals(0, rows(screen).getCount());

        commentsArrive(1, comment(9002L, FRIEND, 1, "welcome back"));
        assertEquals(1, rows(screen).getCount());
    }

    @Test
    public void myOwnCommentIsNoNotificationAndShownOnesAreListedUnderMoreNextTime() {
        signIn(10);
        myPostArrives();
        UserCommentInfo mine = comment(9003L, me, 1, "thanks all");
        UserCommentInfo first = comment(9004L, FRIEND, 1, "see you");
        commentsArrive(1, mine, first);
        assertEquals("only the friend's comment", 1, rows(open().get()).getCount());

        commentsArrive(2, mine, first, comment(9005L, FRIEND, 2, "at eight"));
        Activity again = open().get();
        assertEquals("only the new comment is listed first", 1, rows(again).getCount());
        assertEquals("at eight", titleOf(row(again, 0)));
        listOf(again.getWindow().getDecorView()).findViewById(R.id.dl_more_comment).performClick();
        idle();
        assertEquals("the one seen before comes back under more", 2, rows(again).getCount());
        assertEquals("see you", titleOf(row(again, 1)));
    }
}
