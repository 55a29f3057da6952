package com.zalsabex.ui.view.buddy.add.lookaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import Auth.Buddy.C2S.MobileFeatureAction;
import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$Builder;
import Auth.Buddy.S2C.RequestUserInfoListResult$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.squareup.wire.Message;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * People nearby as a user finds them: the look-around screen, with the phone's location fix, asks
 * the server who is around and lists the people of its answer, each row with the name beside the distance.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LookAroundTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    /** The next command of this type that reaches the server, the main looper running meanwhile; or null. */
    public static <T extends Message> T sent(TestMainServer server, int type, Class<T> kind) throws Exception {
        List<T> sent = new ArrayList<T>();
        TestMainServer.await(() -> {
            try {
                T next = server.next(type, kind, 20);
                return next != null && sent.add(next);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return sent.isEmpty() ? null : sent.get(0);
    }

    /** The next feature action of this kind that reaches the server, or null. */
    static MobileFeatureAction action(TestMainServer server, String kind) throws Exception {
        MobileFeatureAction sent;
        do {
            sent = sent(server, 121, MobileFeatureAction.class);
        } while (sent != null && !kind.equals(sent.Action));
        return sent;
    }

    /** The phone's location: GPS on, its fix in Singapore. */
    static ShadowLocationManager located() {
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return gps;
    }

    static void fix(ShadowLocationManager gps) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.30);
        here.setLongitude(103.85);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);
    }

    /** The location fix, the request of this kind it starts, and the server's answer: this user nearby. */
    static void answerNearby(TestMainServer server, ShadowLocationManager gps, String kind, int userId, String name) throws Exception {
        answerNearby(server, gps, kind, userId, name, 0L);
    }

    /** The same, this user's profile picture being the file server's file of this id. */
    static void answerNearby(TestMainServer server, ShadowLocationManager gps, String kind, int userId, String name, long icon) throws Exception {
        fix(gps);
        MobileFeatureAction look = action(server, kind);
        assertNotNull("the location fix asks who is around", look);
        assertEquals(1.30f, look.Latitude, 0.001f);
        server.send(129, new MobileUserLocationResponse$Builder().Action(kind).RequestId(look.RequestId)
                .User(Collections.singletonList(new MobileUserLocationResponse.MobileUserLocationInfo.Builder()
                        .UserId(userId).Latitude(1.301f).Longitude(103.85f).TimeInterval(60).build())).build());
        RequestUserInfoList asked = sent(server, 122, RequestUserInfoList.class);
        assertNotNull("the info of the people around is asked for", asked);
        assertEquals(userId, (int) asked.Requests.get(0).UserId);
        server.send(138, new RequestUserInfoListResult$Builder().RequestId(asked.RequestId).Error(0)
                .UserInfos(Collections.singletonList(new RequestUserInfoResult$Builder().UserId(userId).RequestId(0)
                        .UserInfo(new UserInfo$Builder().Nickname(name).Icon(icon).Exp(0).Version(1).Gender(2).Birthday(0).Cover(0L).Relationship(0).build())
                        .build())).build());
    }

    @Test
    public void theLookAroundScreenListsThePeopleTheServerFindsNearby() throws Exception {
        ShadowLocationManager gps = located();
        server = TestMainServer.signIn(51);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        ListView options = (ListView) menu.findViewById(R.id.options_panel);
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(BTBuddyLookAroundActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BTBuddyLookAroundActivity.class, next).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.user_list);

        assertTrue("the screen asks the phone for its location", TestMainServer.await(() -> !gps.getLocationUpdateListeners().isEmpty()));
        answerNearby(server, gps, "look", 801, "Cat");
        assertTrue("the people around are listed", TestMainServer.await(() -> FriendRequestsTest.row(list, "Cat") != null));
        View window = Screen.draw(screen);
        View row = list.getChildAt(list.getHeaderViewsCount());
        TextView distance = (TextView) row.findViewById(R.id.distance);
        Screen.assertShown("the name", window, row.findViewById(R.id.username));
        Screen.assertShown("the distance " + distance.getText(), window, distance);
        assertTrue(distance.getText().toString(), distance.getText().toString().startsWith("111m"));
        screen.finish();
        menu.finish();
    }
}
