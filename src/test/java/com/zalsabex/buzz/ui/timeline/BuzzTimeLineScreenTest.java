package com.zalsabex.buzz.ui.timeline;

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
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyItemsResponse$Builder;
import com.sellevel.dailylife.UserDailyItem$Builder;
import com.veltenex.app.AppInitializer;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user's buzz timeline: opened for a friend it lists the friend's posts that the buzz server sent,
 * newest first; a blocked user's timeline stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzTimeLineScreenTest {

    private static void signIn(int me) {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        UserDatabase.getInstance().initForUser(me);
        UserInfo info = new UserInfo.Builder().UserId(me).Name("me").Icon(0L).build();
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder().MyInfo(info).build());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DailyItem post(long id, int timestamp, String text) {
        return new DailyItem$Builder().item_id(id)
                .basic_info(new DailyBasicInfo$Builder().timestamp(timestamp).build()).memo(text).build();
    }

    /** The server sends the user's posts (item details, sub command 2) through the buzz router. */
    private static void postsArrive(int userId, DailyItem... posts) {
        byte[] body = new DailyItemsResponse$Builder().request_id(ByteString.of(new byte[] {2}))
                .items(Arrays.asList(new UserDailyItem$Builder().user_id(userId)
                        .daily_item(Arrays.asList(posts)).build())).build().toByteArray();
        byte[] packet = new byte[body.length + 1];
        packet[0] = 2;
        System.arraycopy(body, 0, packet, 1, body.length);
        new BBBuzzPacketRouter().receive(packet, packet.length);
        idle();
    }

    /** Opens the timeline as the buzz screens do. */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** The screens are closed, so they stop listening to the buzz events of later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().destroy();
        }
    }

    private Activity openTimeLine(int userId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BTBuzzTimeLineActivity.showTimeLine(from, userId);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<BTBuzzTimeLineActivity> screen = Robolectric.buildActivity(BTBuzzTimeLineActivity.class, started).setup();
        opened.add(screen);
        idle();
        return screen.get();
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

    /** The texts of the post rows, top to bottom. */
    private static List<String> postTexts(Activity screen) {
        ListView list = listOf(screen.getWindow().getDecorView());
        assertNotNull(list);
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(R.id.dl_item_message);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    @Test
    public void aFriendsTimelineListsTheirPostsNewestFirst() {
        signIn(31);
        postsArrive(3142, post(314201L, 1000, "first day"), post(314202L, 2000, "second day"));
        postsArrive(3143, post(314301L, 1500, "someone else"));

        assertEquals(Arrays.asList("second day", "first day"), postTexts(openTimeLine(3142)));
    }

    @Test
    public void aBlockedUsersTimelineStaysEmpty() {
        signIn(32);
        postsArrive(3242, post(324201L, 1000, "hello"));
        BuddyCache.getInstance().addToBlacklist(3242);

        assertEquals(new ArrayList<String>(), postTexts(openTimeLine(3242)));
    }
}
