package com.zalsabex.ui.view.buddy.add.lookaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zalsabex.contact.RadarManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

/**
 * The radar from the add-friends menu: with the phone's location fix it asks the server who is
 * around and lists them at its next sweep.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    @Test
    public void theRadarListsThePeopleTheServerFindsAroundIt() throws Exception {
        ShadowLocationManager gps = LookAroundTest.located();
        server = TestMainServer.signIn(53);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        ListView options = (ListView) menu.findViewById(R.id.options_panel);
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(BTBuddyRadarActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BTBuddyRadarActivity.class, next).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.user_list);

        assertTrue("the radar asks the phone for its location", TestMainServer.await(() -> !gps.getLocationUpdateListeners().isEmpty()));
        LookAroundTest.answerNearby(server, gps, "radar", 803, "Eve");
        assertTrue(TestMainServer.await(() -> !RadarManager.getInstance().getNearbyUsers().isEmpty()));
        // the radar shows what it found at its next sweep
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("the people around are listed", TestMainServer.await(() -> FriendRequestsTest.row(list, "Eve") != null));
        screen.finish();
        menu.finish();
    }
}
