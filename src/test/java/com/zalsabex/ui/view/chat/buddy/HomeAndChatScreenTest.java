package com.zalsabex.ui.view.chat.buddy;

import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DailyItemsResponse$Builder;
import com.sellevel.dailylife.IDListResponse$Builder;
import com.sellevel.dailylife.RequestDailyItems;
import com.sellevel.dailylife.RequestIDList;
import com.sellevel.dailylife.UserDailyItem$Builder;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBSearchView;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.recent.BTRecentChatView;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

/**
 * Home, a chat and a buddy's buzz timeline drawn at a phone's size: the action bar is 48dp on each
 * home tab, whose six items lie in the window and change the tab when tapped there; the chats' search
 * field lies in the bar, closed and open, beside its add action; a sent and a
 * received text show above the chat's input bar; the buddy's posts show in the timeline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeAndChatScreenTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    /** A finger's tap at the middle of the view, where the window shows it. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that holds this text, as the list lays it out. */
    private static View row(ListView list, String text) {
        View view = find(list, text);
        while (view != null && view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static DailyItem post(long id, String text) {
        return new DailyItem$Builder().item_id(id).basic_info(new DailyBasicInfo$Builder()
                .timestamp((int) (System.currentTimeMillis() / 1000)).build()).memo(text).build();
    }

    @Test
    public void homeTabsAChatsTextsAndTimelinePostsShowOnAPhonesScreen() throws Exception {
        server = ChatLine.signIn();
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class).setup().get();
        buddy(server, 501, "Bob");
        BBTabMenu tabs = first(home.getWindow().getDecorView(), BBTabMenu.class);
        for (int tab : new int[] {1, 3, 4, 5, 0, 2}) {
            View item = tabs.findViewWithTag(Integer.valueOf(tab));
            Screen.assertShown("tab item " + tab, Screen.draw(home), item);
            tap(home, item);
            assertEquals("a tap on item " + tab + " opens its tab", tab, tabs.getCurrentPosition());
            Screen.draw(home);
            assertEquals("the action bar of tab " + tab, 48, first(tabs, BBActionBar.class).getHeight());
            if (tab == 1) {
                ViewGroup content = home.findViewById(android.R.id.content);
                for (int i = 0; i < content.getChildCount(); i++) {
                    assertFalse("the chats leave no loading mark (BBBaseActivity.showProgress's image)",
                            content.getChildAt(i) instanceof ImageView && content.getChildAt(i).isShown());
                }
                BBSearchView search = first(tabs, BBSearchView.class);
                Screen.assertShown("the closed search field", Screen.draw(home), search);
                tap(home, search);
                View drawn = Screen.draw(home);
                Screen.assertShown("the open search field", drawn, search);
                Screen.assertShown("its clear button", drawn, search.getChildAt(1));
                Screen.assertShown("the add action", drawn, action(tabs, "AddMenuAction"));
            }
        }

        BTChatActivity chat = openChat(home, "Bob").get();
        ((TextView) chat.findViewById(R.id.buddy_chat_content)).setText("hello Bob");
        chat.findViewById(R.id.buddy_chat_btn_send).performClick();
        server.send(130, textFrom(501, 7001L, "hi from Bob"));
        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        assertTrue(TestMainServer.await(() -> rowShowing(history, "hello Bob") >= 0 && rowShowing(history, "hi from Bob") >= 0));
        View window = Screen.draw(chat);
        int[] inputBar = new int[2];
        chat.findViewById(R.id.send_message_panel).getLocationInWindow(inputBar);
        for (String text : new String[] {"hello Bob", "hi from Bob"}) {
            View row = row(history, text);
            Screen.assertShown("the row of " + text, window, row);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("the row of " + text + " is above the input bar", at[1] + row.getHeight() <= inputBar[1]);
        }

        // the buddy's profile, opened from the contacts again, opens the buddy's buzz timeline
        ListView contacts = listShowing(home.getWindow().getDecorView(), "Bob");
        int at = rowShowing(contacts, "Bob");
        contacts.performItemClick(contacts.getAdapter().getView(at, null, contacts), at, at);
        Intent opened = shadowOf(home).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                .asSubclass(Activity.class), opened).setup().get();
        profile.findViewById(R.id.btn_buzz).performClick();
        Activity timeline = Robolectric.buildActivity(BTBuzzTimeLineActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        RequestIDList asked = next(server, 161, 4, RequestIDList.class);
        while (asked != null && Integer.valueOf(1).equals(asked.item_count)) {
            asked = next(server, 161, 4, RequestIDList.class); // the profile's one-post previews asked first
        }
        assertNotNull("the timeline is asked for", asked);
        server.send(161, 3, new IDListResponse$Builder().request_id(asked.request_id).ids(Arrays.asList(50101L, 50102L)).build());
        RequestDailyItems wanted = next(server, 161, 3, RequestDailyItems.class);
        assertNotNull("the posts are asked for", wanted);
        server.send(161, 2, new DailyItemsResponse$Builder().request_id(wanted.request_id).items(Arrays.asList(
                new UserDailyItem$Builder().user_id(501).daily_item(Arrays.asList(post(50101L, "at the beach"),
                        post(50102L, "sunset"))).build())).build());
        ListView posts = first(timeline.getWindow().getDecorView(), ListView.class);
        assertTrue(TestMainServer.await(() -> {
            Screen.draw(timeline);
            return row(posts, "at the beach") != null && row(posts, "sunset") != null;
        }));
        window = Screen.draw(timeline);
        Screen.assertShown("the post at the beach", window, row(posts, "at the beach"));
        Screen.assertShown("the post sunset", window, row(posts, "sunset"));

        // the chats tab's search finds Bob by the first letters of his name, a capital first
        tap(home, tabs.findViewWithTag(Integer.valueOf(1)));
        EditText search = first(first(first(tabs, BBActionBar.class), BBSearchView.class), EditText.class);
        search.performClick();
        search.setText("Bo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView chats = first(first(tabs, BTRecentChatView.class), ListView.class);
        assertTrue("typing Bo lists Bob", rowShowing(chats, "Bob") >= 0);
    }
}
