package com.zalsabex.buzz.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyItemsResponse$Builder;
import com.sellevel.dailylife.RecentPostsResponse$Builder;
import com.sellevel.dailylife.UserDailyItem$Builder;
import com.veltenex.app.AppInitializer;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.processor.BBBuzzPacketRouter;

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
import java.util.Collections;
import java.util.List;

/**
 * The buzz post screen: a post of the buzz store is shown with its text, the user comments on it,
 * and the author deletes it after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzDetailScreenTest {

    /** The signed-in user and the post; each test has its own, as the stores are the process's. */
    private int me;
    private long myPost;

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

    /** A buzz packet as the server sends it (the sub command, then the message) through the buzz router. */
    private static void receive(int subCommand, Message message) {
        byte[] body = message.toByteArray();
        byte[] packet = new byte[body.length + 1];
        packet[0] = (byte) subCommand;
        System.arraycopy(body, 0, packet, 1, body.length);
        new BBBuzzPacketRouter().receive(packet, packet.length);
        idle();
    }

    /** The server lists the user's post among the recent ones and sends it. */
    private void myPostArrives(String text) {
        receive(8, new RecentPostsResponse$Builder().request_id(ByteString.of(new byte[] {1}))
                .item_ids(Collections.singletonList(myPost)).build());
        DailyItem post = new DailyItem$Builder().item_id(myPost)
                .basic_info(new DailyBasicInfo$Builder().timestamp(1000).build()).memo(text).build();
        receive(2, new DailyItemsResponse$Builder().request_id(ByteString.of(new byte[] {2}))
                .items(Collections.singletonList(new UserDailyItem$Builder().user_id(me)
                        .daily_item(Collections.singletonList(post)).build())).build());
    }

    /** Opens the post as the buzz screens do. */
    private Activity openMyPost() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BTBuzzDetailActivity.openDetail(from, myPost, false, null, -1);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<BTBuzzDetailActivity> screen = Robolectric.buildActivity(BTBuzzDetailActivity.class, started).setup();
        opened.add(screen);
        idle();
        return screen.get();
    }

    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** The screens are closed, so they stop listening to the buzz events of later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().destroy();
        }
    }

    private List<String> storedComments() {
        BBBuzzItemInfo item = DatabaseManager.getBuzzItemDao().get(myPost);
        List<String> texts = new ArrayList<String>();
        for (BBBuzzCommentInfo c : item.getReadonlyCommentList()) {
            texts.add(c.getUserId() + ":" + new String(c.getComment(), StandardCharsets.UTF_8));
        }
        return texts;
    }

    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.comment_content)).setText(text);
        screen.findViewById(R.id.comment_btn_send).performClick();
        idle();
    }

    @Test
    public void myPostIsShownAndMyCommentOnItIsKept() {
        signIn(21);
        myPostArrives("my trip");
        Activity screen = openMyPost();

        assertEquals("my trip", ((TextView) screen.findViewById(R.id.dl_item_message)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dl_item_btn_delete).getVisibility());

        send(screen, "   ");
        assertTrue("a blank comment is not sent", storedComments().isEmpty());

        send(screen, " great day ");
        assertEquals(Collections.singletonList(me + ":great day"), storedComments());
        assertEquals("", ((EditText) screen.findViewById(R.id.comment_content)).getText().toString());
    }

    @Test
    public void deletingMyPostAsksFirstThenClosesTheScreen() {
        signIn(22);
        myPostArrives("old news");
        Activity screen = openMyPost();

        screen.findViewById(R.id.dl_item_btn_delete).performClick();
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the delete is confirmed first", ask);
        ask.getContentView().findViewById(R.id.cancel_btn).performClick();
        idle();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.dl_item_btn_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.confirm_btn).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
