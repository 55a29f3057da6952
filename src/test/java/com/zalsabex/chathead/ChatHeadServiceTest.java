package com.zalsabex.chathead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The chat-head service: new-message commands show one head per chat, delete commands take them away. */
@RunWith(RobolectricTestRunner.class)
public class ChatHeadServiceTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent newMessage(long userId, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatHeadService.class);
        intent.putExtra("cmd", "cmd_show_new_msg");
        intent.putExtra("userId", userId);
        intent.putExtra("num", count);
        intent.putExtra("type", 1);
        return intent;
    }

    private static Intent delete(long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatHeadService.class);
        intent.putExtra("cmd", "cmd_delete_msg");
        intent.putExtra("userId", userId);
        return intent;
    }

    @Test
    public void showsOneHeadPerChatAndStopsWhenTheLastIsDeleted() {
        ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class, newMessage(7, 1)).create().startCommand(0, 1);
        ChatHeadService service = controller.get();
        assertEquals(1, service.manager.getChatHeadCount());

        controller.withIntent(newMessage(7, 2)).startCommand(0, 2);
        assertEquals(1, service.manager.getChatHeadCount());
        controller.withIntent(newMessage(8, 1)).startCommand(0, 3);
        assertEquals(2, service.manager.getChatHeadCount());

        controller.withIntent(delete(7)).startCommand(0, 4);
        assertEquals(1, service.manager.getChatHeadCount());
        assertEquals("8", service.manager.chatHeads.get(0).getUserId());
        assertFalse(shadowOf(service).isStoppedBySelf());

        controller.withIntent(delete(8)).startCommand(0, 5);
        assertEquals(0, service.manager.getChatHeadCount());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void neverShowsMoreThanFiveHeads() {
        ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class, newMessage(1, 1)).create().startCommand(0, 1);
        for (int user = 2; user <= 7; user++) {
            controller.withIntent(newMessage(user, 1)).startCommand(0, user);
        }
        assertEquals(5, controller.get().manager.getChatHeadCount());
    }
}
