package com.veltenex.sendqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltenex.app.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The sending pool: an item stays pending under its key until acked once; a second ack finds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetrySendQueueTest {

    @Test
    public void pendingUntilAckedAndARepeatedPushReplacesTheItem() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        RetrySendQueue<String> queue = new RetrySendQueue<String>();
        queue.push(7L, "first");
        queue.push(7L, "second");
        queue.push(8L, "other");
        assertEquals("second", queue.get(7L));

        assertEquals("second", queue.ack(7L));
        assertNull(queue.get(7L));
        assertNull(queue.ack(7L));
        assertEquals("other", queue.get(8L));
    }

    @Test
    public void anItemRemovedWhileItsSendWaitsIsNotSent() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        final List<String> sent = new ArrayList<String>();
        RetrySendQueue<String> queue = new RetrySendQueue<String>() {
            @Override
            protected void __send(String item) {
                sent.add(item);
            }
        };
        queue.push(1L, "kept");
        queue.push(2L, "deleted");
        queue.removeMsg(2L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[kept]", sent.toString());
    }
}
