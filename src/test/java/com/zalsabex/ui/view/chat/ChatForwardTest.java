package com.zalsabex.ui.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.TextItem;
import com.veltenex.chat.item.LabelValueItem;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.UiPrefs;
import com.veltenex.model.SendItem;
import com.veltenex.orm.main.UserDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwarding into a chat: the chat opened for a forward asks to confirm the copied item, and the
 * copied item's kind picks what is sent once the user agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatForwardTest {

    /** The framework started and a user's database open, as after a login. */
    private static void signIn() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        UserDatabase.getInstance().initForUser(7);
        // the whisper tutorial is another job; it is not shown over these chats
        UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
    }

    private static BTChatActivity openForwardingChat(int buddyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTChatActivity.class);
        Bundle extras = new Bundle();
        extras.putLong("userid", buddyId);
        extras.putInt("chat_type", 1);
        extras.putInt("is_forwarding", 1);
        intent.putExtras(extras);
        BTChatActivity activity = Robolectric.buildActivity(BTChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void forwardedTextIsConfirmedThenSentToTheChat() {
        signIn();
        final List<BBChatMsgInfo> sent = new ArrayList<BBChatMsgInfo>();
        MainThreadSubscriber arrivals = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                sent.add((BBChatMsgInfo) event.data);
            }
        };
        EventBus2.getInstance().subscribe("local_chat_arrived", arrivals);

        new TextItem("hello there").forwardItem();
        BTChatActivity activity = openForwardingChat(42);

        BTChatView chat = activity.chatView;
        assertTrue(chat.confirmCallback instanceof ConfirmRecordHandler);
        chat.confirmCallback.onBBPopupConfirmBoxButtonClicked(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals("text", sent.get(0).getMetatag());
        assertTrue(new String(sent.get(0).getContent(), StandardCharsets.UTF_8).contains("hello there"));
        EventBus2.getInstance().unsubscribe("local_chat_arrived", arrivals);
    }

    @Test
    public void theCopiedKindPicksTheConfirmStep() {
        signIn();
        BTChatView chat = openForwardingChat(43).chatView;

        // an image (tag 1) is sent again as an image
        SendItem image = new SendItem();
        image.setKey("k1");
        image.setPath("/sdcard/a.jpg");
        ClipboardHelper.getInstance().setCopiedTransferable(image);
        chat.confirmCallback = null;
        chat.confirmForward();
        assertTrue(chat.confirmCallback instanceof ConfirmGroupHandler);

        // a label/value pair (tag 8) has no confirm step in a chat: nothing is offered
        ClipboardHelper.getInstance().setCopiedTransferable(new LabelValueItem("label", "value"));
        chat.confirmCallback = null;
        chat.confirmForward();
        assertNull(chat.confirmCallback);
    }
}
