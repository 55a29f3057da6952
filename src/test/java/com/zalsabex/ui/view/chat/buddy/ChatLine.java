package com.zalsabex.ui.view.chat.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.S2C.BuddyInfo;
import Auth.Buddy.S2C.BuddyInfo$Builder;
import Auth.Buddy.S2C.BuddyInfoList$Builder;
import Auth.Buddy.S2C.BuddyRelationInfo;
import Auth.Buddy.S2C.BuddyRelationInfo$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo$Builder;
import Auth.Buddy.S2C.ChatInfo2$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.AppSessionManager;
import com.veltenex.media.UiPrefs;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A user signed in with one buddy, on this machine's server, and the taps and reads the chat tests
 * share.
 */
final class ChatLine {

    /** Signed in as user 9, with the session start that the login answer runs (FlushQueueTask). */
    static TestMainServer signIn() throws Exception {
        TestMainServer server = TestMainServer.signIn(9);
        AppSessionManager.getInstance().start();
        UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
        return server;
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

    /** The next command of the type and sub-command (discussions) that the program sends, the main looper running. */
    static <T extends Message> T next(TestMainServer server, int type, int sub, Class<T> kind) throws Exception {
        AtomicReference<T> got = new AtomicReference<T>();
        TestMainServer.await(() -> {
            try {
                got.set(server.next(type, sub, kind, 1));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return got.get() != null;
        });
        return got.get();
    }

    /** The buddy list after the login, as the server sends it: the buddies of these ids and names. */
    static void buddy(TestMainServer server, int id, String name) throws Exception {
        buddies(server, new int[] {id}, new String[] {name});
    }

    static void buddies(TestMainServer server, int[] ids, String[] names) throws Exception {
        BuddyCache.getInstance().requestBuddyList(true);
        assertNotNull(server.next(100, RequestBuddySimpleInfoList.class, 3000));
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        List<BuddySimpleInfoListBuddySimpleInfo> list = new ArrayList<BuddySimpleInfoListBuddySimpleInfo>();
        List<BuddyInfo> infos = new ArrayList<BuddyInfo>();
        for (int i = 0; i < ids.length; i++) {
            list.add(new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(ids[i]).Info(relation).Version(3).build());
            infos.add(new BuddyInfo$Builder().UserId(ids[i]).RelationInfo(relation).UserInfo(new UserInfo$Builder()
                    .Nickname(names[i]).Icon(0L).Exp(0).Version(3).Gender(1).Birthday(0).build()).build());
        }
        server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(list).build());
        assertNotNull(server.next(104, RequestBuddyInfo.class, 3000));
        server.send(106, new BuddyInfoList$Builder().Buddies(infos).build());
        assertTrue(TestMainServer.await(() -> BuddyCache.getInstance().isBuddy(ids[ids.length - 1])));
    }

    /** The first view of the kind in the tree, or null. */
    static <T extends View> T first(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The action bar item (its tag is the action) of the action's class. */
    static View action(View view, String kind) {
        if (view.getTag() != null && view.getTag().getClass().getSimpleName().equals(kind)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = action(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item that shows this text (the nearest clickable view around it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Contacts tab -> the buddy's profile -> chat, each by the tap that opens it. */
    static ActivityController<BTChatActivity> openChat(Activity home, String name) throws Exception {
        View decor = home.getWindow().getDecorView();
        assertTrue(TestMainServer.await(() -> listShowing(decor, name) != null));
        ListView contacts = listShowing(decor, name);
        int row = rowShowing(contacts, name);
        contacts.performItemClick(contacts.getAdapter().getView(row, null, contacts), row, row);
        Intent profileIntent = shadowOf(home).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(Class.forName(profileIntent.getComponent().getClassName())
                .asSubclass(Activity.class), profileIntent).setup().get();
        profile.findViewById(R.id.btn_chat).performClick();
        Intent chatIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(BTChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        return Robolectric.buildActivity(BTChatActivity.class, chatIntent).setup();
    }

    /** What the buddy's phone sends, as the server passes it on (packet 130). */
    static Auth.Buddy.S2C.ChatInfo2 textFrom(int from, long msgId, String text) {
        return new ChatInfo2$Builder().FromId(from).MsgId(msgId).MetaTag("text")
                .Timestamp((int) (System.currentTimeMillis() / 1000)).type(0)
                .Message(ByteString.of(MessageCodec.createTextMsg(msgId, text).getSendContent())).build();
    }

}
