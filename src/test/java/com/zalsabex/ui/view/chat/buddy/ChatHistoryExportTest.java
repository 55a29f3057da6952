package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.veltenex.media.RecentChatManager;
import com.veltenex.ui.control.BBSearchView;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.recent.selection.BBRecentMultiSelectActivity;
import com.zalsabex.ui.view.settings.BTSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Settings -> privacy -> export: the latest chats are listed to pick the ones whose history is
 * exported; a search narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryExportTest {

    @Test
    public void selectingAllWhileSearchingKeepsTheFoundChatsListed() throws Exception {
        TestMainServer server = ChatLine.signIn();
        ChatLine.buddies(server, new int[] {521, 522}, new String[] {"Ann", "Bob"});
        server.send(130, ChatLine.textFrom(521, 9521L, "hi"));
        server.send(130, ChatLine.textFrom(522, 9522L, "hi"));
        assertTrue(TestMainServer.await(() -> RecentChatManager.getInstance().getRecentList().size() == 2));

        Activity settings = Robolectric.buildActivity(BTSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) settings.getWindow().getDecorView().findViewWithTag(5).getParent()).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        Activity privacy = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                .asSubclass(Activity.class), opened).setup().get();
        privacy.findViewById(R.id.export_btn).performClick();
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(BBRecentMultiSelectActivity.class.getName(), next.getComponent().getClassName());
        Activity export = Robolectric.buildActivity(BBRecentMultiSelectActivity.class, next).setup().get();
        View decor = export.getWindow().getDecorView();
        ListView list = (ListView) export.findViewById(R.id.list_view);
        assertTrue(TestMainServer.await(() -> ChatLine.rowShowing(list, "Ann") >= 0 && ChatLine.rowShowing(list, "Bob") >= 0));

        EditText search = ChatLine.first(ChatLine.first(decor, BBSearchView.class), EditText.class);
        search.performClick();
        search.setText("bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the search finds Bob alone", -1, ChatLine.rowShowing(list, "Ann"));

        ChatLine.tap(decor, export.getString(R.string.bt_select_all));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("the list still shows what the search found", -1, ChatLine.rowShowing(list, "Ann"));
        assertTrue("Bob's row is ticked", ChatLine.first(list.getChildAt(0), CheckBox.class).isChecked());
        server.close();
    }
}
