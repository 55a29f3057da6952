package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.S2C.BuddyInfo$Builder;
import Auth.Buddy.S2C.BuddyInfoList$Builder;
import Auth.Buddy.S2C.BuddyRelationInfo;
import Auth.Buddy.S2C.BuddyRelationInfo$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo$Builder;
import Auth.Buddy.S2C.Chat2Ack$Builder;
import Auth.Buddy.S2C.ChatInfo2$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.AppSessionManager;
import com.veltenex.media.UiPrefs;
import com.veltenex.orm.main.DatabaseHelper2;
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

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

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

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text, or -1. */
    static int rowShowing(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The list in the view tree that has a row showing this text, or null. */
    static ListView listShowing(View view, String text) {
        if (view instanceof ListView && rowShowing((ListView) view, text) >= 0) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next command of the type that the program sends, the main looper running meanwhile. */
    static <T extends Message> T next(TestMainServer server, int type, Class<T> kind) throws Exception {
        AtomicReference<T> got = new AtomicReference<T>();
        TestMainServer.await(() -> {
            try {
                got.set(server.next(type, kind, 1));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return got.get() != null;
        });
        return got.get();
    }

    /** The buddy list after the login, with one buddy, as the server sends it. */
    static void buddy(TestMainServer server, int id, String name) throws Exception {
        BuddyCache.getInstance().requestBuddyList(true);
        assertNotNull(server.next(100, RequestBuddySimpleInfoList.class, 3000));
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(Collections.singletonList(
                new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(id).Info(relation).Version(3).build())).build());
        assertNotNull(server.next(104, RequestBuddyInfo.class, 3000));
        server.send(106, new BuddyInfoList$Builder().Buddies(Collections.singletonList(new BuddyInfo$Builder().UserId(id)
                .RelationInfo(relation).UserInfo(new UserInfo$Builder().Nickname(name).Icon(0L).Exp(0).Version(3)
                        .Gender(1).Birthday(0).build()).build())).build());
        assertTrue(TestMainServer.await(() -> BuddyCache.getInstance().isBuddy(id)));
    }

    /** What the buddy's phone sends, as the server passes it on (packet 130). */
    static Auth.Buddy.S2C.ChatInfo2 textFrom(int from, long msgId, String text) {
        return new ChatInfo2$Builder().FromId(from).MsgId(msgId).MetaTag("text")
                .Timestamp((int) (System.currentTimeMillis() / 1000)).type(0)
                .Message(ByteString.of(MessageCodec.createTextMsg(msgId, text).getSendContent())).build();
    }

    @Test
    public void textsGoOutAreAckedComeInAndListInRecentChats() throws Exception {
        server = TestMainServer.signIn(9);
        // the session start that the login answer runs (FlushQueueTask): the chat listeners
        AppSessionManager.getInstance().start();
        UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 501, "Bob");

        // contacts tab -> Bob's profile -> chat
        View decor = home.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> listShowing(decor, "Bob") != null));
        ListView contacts = listShowing(decor, "Bob");
        int row = rowShowing(contacts, "Bob");
        contacts.performItemClick(contacts.getAdapter().getView(row, null, contacts), row, row);
        Intent profileIntent = shadowOf(home).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(Class.forName(profileIntent.getComponent().getClassName()).asSubclass(Activity.class), profileIntent).setup().get();
        TestMainServer.await(() -> profile.findViewById(R.id.btn_chat) != null);
        profile.findViewById(R.id.btn_chat).performClick();
        Intent chatIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(BTChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        ActivityController<BTChatActivity> chatScreen = Robolectric.buildActivity(BTChatActivity.class, chatIntent).setup();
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
                DatabaseHelper2.getInstance().getChatMessage(first.MsgId).getState() == 1
                && DatabaseHelper2.getInstance().getChatMessage(second.MsgId).getState() == 1));
        chatScreen.pause().stop().destroy();

        // back on the recent chats: what Bob sends lists there with its unread count
        Activity recents = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 1)).setup().get();
        server.send(130, textFrom(501, 7001L, "hi from Bob"));
        server.send(130, textFrom(501, 7002L, "see you at six"));
        View recentsDecor = recents.getWindow().getDecorView();
        assertTrue("the chat is listed with the last text", TestMainServer.await(() -> listShowing(recentsDecor, "see you at six") != null));
        ListView recentList = listShowing(recentsDecor, "see you at six");
        int recentRow = rowShowing(recentList, "see you at six");
        View recentView = recentList.getAdapter().getView(recentRow, null, recentList);
        assertNotNull(find(recentView, "Bob"));
        TextView badge = (TextView) recentView.findViewById(R.id.badgeID);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        assertEquals("the arrivals are acked", 7001L, (long) next(server, 119, ChatAckRemote.class).MsgPairs.get(0).MsgId);

        // the row opens the chat, which shows both
        recentList.performItemClick(recentView, recentRow, recentRow);
        Intent reopened = shadowOf(recents).getNextStartedActivity();
        BTChatActivity again = Robolectric.buildActivity(BTChatActivity.class, reopened).setup().get();
        ListView shown = (ListView) again.findViewById(R.id.buddy_chat_history);
        assertTrue(TestMainServer.await(() -> rowShowing(shown, "hi from Bob") >= 0 && rowShowing(shown, "see you at six") >= 0));
        assertEquals(501, DatabaseHelper2.getInstance().getChatMessage(7002L).getUserInfo().getUserId().intValue());
        again.finish();
    }
}
