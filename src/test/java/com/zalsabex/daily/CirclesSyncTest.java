package com.zalsabex.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import Auth.Buddy.S2C.BuddyDeleted$Builder;

import com.sellevel.dailylife.Circle;
import com.sellevel.dailylife.Circle$Builder;
import com.sellevel.dailylife.CirclesResponse$Builder;
import com.sellevel.dailylife.RequestCircles;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleCache;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The buzz circles kept in step with the server: each sync sends the version of the circle list
 * last stored, and a list of another version is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclesSyncTest {

    private TestMainServer server;

    @After
    public void close() throws Exception {
        server.close();
    }

    /** The next circles sync that reaches the server (buzz command 161, sub-command 22). */
    private RequestCircles nextSync() throws Exception {
        RequestCircles[] got = new RequestCircles[1];
        TestMainServer.await(() -> {
            try {
                got[0] = server.next(161, 22, RequestCircles.class, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return got[0] != null;
        });
        assertNotNull("the circles are synced", got[0]);
        return got[0];
    }

    private static Circle circle(int id, String name) {
        return new Circle$Builder().id(id).name(name).version(1).owner(2001)
                .user_ids(Collections.singletonList(3001)).build();
    }

    private static String stored() {
        StringBuilder names = new StringBuilder();
        List<BBDailyCircleInfo> circles = CircleCache.getInstance().getCircles();
        for (int i = 0; circles != null && i < circles.size(); i++) {
            names.append(i > 0 ? "," : "").append(circles.get(i).getCircleName());
        }
        return names.toString();
    }

    @Test
    public void eachSyncSendsTheStoredVersionAndANewerListIsStored() throws Exception {
        server = TestMainServer.signIn(2001);
        // the session's start syncs the circles a few seconds in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RequestCircles asked = nextSync();
        assertEquals(0, (int) asked.version);
        server.send(161, 10, new CirclesResponse$Builder().request_id(asked.request_id).version(1)
                .circles(Arrays.asList(circle(11, "Family"), circle(12, "Work"))).build());
        assertTrue(TestMainServer.await(() -> "Family,Work".equals(stored())));

        // a buddy removed syncs the circles again, from the version stored, not from the count of circles
        server.send(104, new BuddyDeleted$Builder().UserId(Collections.singletonList(3002)).build());
        asked = nextSync();
        assertEquals(1, (int) asked.version);
        // version 2 (as many as the circles held) renames one
        server.send(161, 10, new CirclesResponse$Builder().request_id(asked.request_id).version(2)
                .circles(Arrays.asList(circle(11, "Family"), circle(12, "Colleagues"))).build());
        assertTrue(stored(), TestMainServer.await(() -> "Family,Colleagues".equals(stored())));
    }
}
