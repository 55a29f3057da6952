package com.zalsabex.ui.view.buddy.add.lookaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.veltenex.ui.control.Badge;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayOutputStream;

/**
 * Flip as a user opens it from the look-around tab's more menu: with the phone's location fix it
 * asks the server for people to flip and queues those of its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FlipTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    /** The view of the action bar's button of this icon. */
    static View action(View view, int icon) {
        if (view.getTag() instanceof Badge && ((Badge) view.getTag()).getDrawable() == icon) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = action(((ViewGroup) view).getChildAt(i), icon);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A profile picture as the file server keeps it. */
    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void theTabsMoreMenuOpensFlipWhichQueuesThePeopleTheServerRecommendsAndACardsInfoButtonOpensTheProfile() throws Exception {
        ShadowLocationManager gps = LookAroundTest.located();
        server = TestMainServer.signIn(54);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 0)).setup().get();
        action(home.getWindow().getDecorView(), R.drawable.icon_menu).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the more menu opens", more);
        assertTrue("it offers flip", FriendRequestsTest.click(more.getContentView(), home.getString(R.string.title_flip)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BTBuddyFlipActivity.class.getName(), next.getComponent().getClassName());
        Activity flip = Robolectric.buildActivity(BTBuddyFlipActivity.class, next).setup().get();

        assertTrue("flip asks the phone for its location", TestMainServer.await(() -> !gps.getLocationUpdateListeners().isEmpty()));
        FileServer files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        files.put("8040", png());
        files.put("8040-large", png());
        LookAroundTest.answerNearby(server, gps, "flip", 804, "Fay", 8040L);
        assertTrue("the recommended people are queued to flip", TestMainServer.await(
                () -> FlipManager.getInstance().getUserInfoAt(0) != null && "Fay".equals(FlipManager.getInstance().getUserInfoAt(0).getDisplayName())));

        // once her picture is in, her card shows, and its info button opens her profile
        TextView name = (TextView) flip.findViewById(R.id.user_name);
        View info = flip.findViewById(R.id.flip_info_btn);
        assertTrue("her card shows", TestMainServer.await(() -> {
            try { // her info, when flip asks for it again before fetching her picture
                RequestUserInfo asked = server.next(109, RequestUserInfo.class, 20);
                if (asked != null) {
                    server.send(112, new RequestUserInfoResult$Builder().UserId(804).RequestId(asked.RequestId).UserInfo(new UserInfo$Builder()
                            .Nickname("Fay").Icon(8040L).Exp(0).Version(1).Gender(2).Birthday(0).Cover(0L).Relationship(0).build()).build());
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return "Fay".equals(name.getText().toString()) && info.isEnabled();
        }));
        info.performClick();
        Intent profile = shadowOf(flip).getNextStartedActivity();
        assertNotNull("the info button opens a profile", profile);
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(804, profile.getIntExtra("userid", 0));
        files.close();
        flip.finish();
        home.finish();
    }
}
