package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.Chat2Ack$Builder;

import com.squareup.wire.Message;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A buddy chat as a user runs it: contacts tab, the buddy's profile, chat; two texts go to the server
 * (a blank one does not) and are marked sent on its acks; two texts the buddy sends list in recent
 * chats with their unread count and show in the chat that the recent row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyChatTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void textsGoOutAreAckedComeInAndListInRecentChats() throws Exception {
        server = ChatLine.signIn();
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 501, "Bob");

        ActivityController<BTChatActivity> chatScreen = openChat(home, "Bob");
        BTChatActivity chat = chatScreen.get();

        TextView input = (TextView) chat.findViewById(R.id.buddy_chat_content);
        View send = chat.findViewById(R.id.buddy_chat_btn_send);
        input.setText("hello Bob");
        send.performClick();
        ChatInfo2 first = next(server, 129, ChatInfo2.class);
        assertNotNull("the text reaches the server", first);
        assertEquals(501, (int) first.UserId);
        assertEquals("hello Bob", MessageCodec.extractChatText(first.Message.toByteArray()));
        input.setText("   ");
        send.performClick();
        input.setText("are you there?");
        send.performClick();
        ChatInfo2 second = next(server, 129, ChatInfo2.class);
        assertEquals("a blank text is not sent", "are you there?", MessageCodec.extractChatText(second.Message.toByteArray()));

        ListView history = (ListView) chat.findViewById(R.id.buddy_chat_history);
        assertTrue("the open chat shows what was sent", TestMainServer.await(() -> rowShowing(history, "are you there?") >= 0
                && rowShowing(history, "hello Bob") >= 0));

        server.send(131, new Chat2Ack$Builder().MsgId(first.MsgId).build());
        server.send(131, new Chat2Ack$Builder().MsgId(second.MsgId).build());
        assertTrue("each is marked sent on its ack", TestMainServer.await(() ->
                UserDatabase.getInstance().getChatMessage(first.MsgId).getState() == 1
                && UserDatabase.getInstance().getChatMessage(second.MsgId).getState() == 1));
        chatScreen.pause().stop().destroy();

        // back on the recent chats: what Bob sends lists there with its unread count
        Activity recents = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 1)).setup().get();
        server.send(130, textFrom(501, 7001L, "hi from Bob"));
        server.send(130, textFrom(501, 7002L, "see you at six"));
        View recentsDecor = recents.getWindow().getDecorView();
        assertTrue("the chat is listed with the last text and two unread", TestMainServer.await(() -> {
            ListView list = listShowing(recentsDecor, "see you at six");
            View row = list == null ? null : list.getAdapter().getView(rowShowing(list, "see you at six"), null, list);
            TextView badge = row == null ? null : (TextView) row.findViewById(R.id.badgeID);
            return badge != null && badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString());
        }));
        ListView recentList = listShowing(recentsDecor, "see you at six");
        int recentRow = rowShowing(recentList, "see you at six");
        View recentView = recentList.getAdapter().getView(recentRow, null, recentList);
        assertNotNull(find(recentView, "Bob"));
        assertEquals("the arrivals are acked", 7001L, (long) next(server, 119, ChatAckRemote.class).MsgPairs.get(0).MsgId);

        // the row opens the chat, which shows both
        recentList.performItemClick(recentView, recentRow, recentRow);
        Intent reopened = shadowOf(recents).getNextStartedActivity();
        BTChatActivity again = Robolectric.buildActivity(BTChatActivity.class, reopened).setup().get();
        ListView shown = (ListView) again.findViewById(R.id.buddy_chat_history);
        assertTrue(TestMainServer.await(() -> rowShowing(shown, "hi from Bob") >= 0 && rowShowing(shown, "see you at six") >= 0));
        assertEquals(501, UserDatabase.getInstance().getChatMessage(7002L).getUserInfo().getUserId().intValue());
        again.finish();
    }
}
