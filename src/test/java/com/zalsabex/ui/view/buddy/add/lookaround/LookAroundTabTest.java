package com.zalsabex.ui.view.buddy.add.lookaround;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.lookaround.BTLookAroundView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * People nearby from the home screen's look-around tab: with the phone's location fix it asks the
 * server who is around and lists the people of its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LookAroundTabTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    @Test
    public void theLookAroundTabListsThePeopleTheServerFindsNearby() throws Exception {
        ShadowLocationManager gps = LookAroundTest.located();
        server = TestMainServer.signIn(52);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 0)).setup().get();
        ListView list = FriendRequestsTest.find(FriendRequestsTest.find(home.getWindow().getDecorView(), BTLookAroundView.class), ListView.class);

        assertTrue("the tab asks the phone for its location", TestMainServer.await(() -> !gps.getLocationUpdateListeners().isEmpty()));
        LookAroundTest.answerNearby(server, gps, "look", 802, "Dan");
        assertTrue("the people around are listed", TestMainServer.await(() -> FriendRequestsTest.row(list, "Dan") != null));
        home.finish();
    }
}
