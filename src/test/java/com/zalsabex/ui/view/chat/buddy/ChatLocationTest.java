package com.zalsabex.ui.view.chat.buddy;

import static com.zalsabex.ui.view.chat.buddy.ChatLine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import Auth.Buddy.C2S.ChatInfo2;
import LocalApp.AuthCache.LocalLocationRawInfo;

import com.squareup.wire.Wire;
import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A location in a buddy chat: the media menu opens the location picker, the device's fix is looked up
 * as addresses, the picked one is posted back to the chat and sent as a location message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatLocationTest.Places.class)
public class ChatLocationTest {

    /** The device's geocoder: the addresses near any point. */
    @Implements(Geocoder.class)
    public static class Places {
        static List<Address> nearby;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return nearby;
        }
    }

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aPickedLocationIsSentToTheBuddy() throws Exception {
        server = ChatLine.signIn();
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address beach = new Address(Locale.US);
        beach.setAddressLine(0, "1 Beach Road");
        beach.setLatitude(16.8f);
        beach.setLongitude(96.15f);
        Places.nearby = Collections.singletonList(beach);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        buddy(server, 503, "Kyaw");
        ActivityController<BTChatActivity> chatScreen = openChat(home, "Kyaw");
        BTChatActivity chat = chatScreen.get();

        chat.findViewById(R.id.buddy_chat_media).performClick();
        String label = chat.getString(R.string.label_location);
        assertTrue(TestMainServer.await(() -> find(chat.getWindow().getDecorView(), label) != null));
        tap(chat.getWindow().getDecorView(), label);
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("the location picker opens", opened);
        assertEquals(BBMapLocationActivity.class.getName(), opened.intent.getComponent().getClassName());
        BBMapLocationActivity picker = Robolectric.buildActivity(BBMapLocationActivity.class, opened.intent).setup().get();

        // the device's fix; its addresses list, the first picked
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.8);
        fix.setLongitude(96.15);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        View decor = picker.getWindow().getDecorView();
        assertTrue("the fix's address is listed", TestMainServer.await(() -> listShowing(decor, "1 Beach Road") != null));
        ListView addresses = listShowing(decor, "1 Beach Road");
        addresses.performItemClick(addresses.getAdapter().getView(0, null, addresses), 0, 0);
        action(decor, "CompatSelectPostAction").performClick();
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ChatInfo2 sent = next(server, 129, ChatInfo2.class);
        assertNotNull("the location goes to the buddy", sent);
        assertEquals(503, (int) sent.UserId);
        assertEquals("loc", sent.MetaTag);
        LocalLocationRawInfo place = new Wire().parseFrom(sent.Message.toByteArray(), LocalLocationRawInfo.class);
        assertEquals("1 Beach Road", place.Title);
        assertEquals(16.8f, place.Latitude, 0.001f);
        chatScreen.pause().stop().destroy();
    }
}
