package com.zalsabex.ui.view.buddy.add.lookaround;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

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
 * Liking on flip's card as a user does, in a JVM of its own as FlipTest (the phone's location fix
 * of one start would answer the next at once).
 */
@RunWith(RobolectricTestRunner.class)
public class FlipLikeTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void aSecondLikeTapWhileTheStampShowsAsksTheServerForMorePeopleOnce() throws Exception {
        ShadowLocationManager gps = LookAroundTest.located();
        server = TestMainServer.signIn(55);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 0)).setup().get();
        FlipTest.action(home.getWindow().getDecorView(), R.drawable.icon_menu).performClick();
        FriendRequestsTest.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                home.getString(R.string.title_flip));
        Activity flip = Robolectric.buildActivity(BTBuddyFlipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue("flip asks the phone for its location", TestMainServer.await(() -> !gps.getLocationUpdateListeners().isEmpty()));
        FileServer files = new FileServer(TestMainServer.port("zalsabex.fileserver"));
        files.put("8050", png());
        files.put("8050-large", png());
        LookAroundTest.answerNearby(server, gps, "flip", 805, "Gus", 8050L);
        TextView name = (TextView) flip.findViewById(R.id.user_name);
        View like = flip.findViewById(R.id.flip_like_btn);
        assertTrue("his card shows", TestMainServer.await(() -> {
            try {
                RequestUserInfo asked = server.next(109, RequestUserInfo.class, 20);
                if (asked != null) {
                    server.send(112, new RequestUserInfoResult$Builder().UserId(805).RequestId(asked.RequestId).UserInfo(new UserInfo$Builder()
                            .Nickname("Gus").Icon(8050L).Exp(0).Version(1).Gender(2).Birthday(0).Cover(0L).Relationship(0).build()).build());
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return "Gus".equals(name.getText().toString()) && like.isEnabled();
        }));

        // the first like asks to confirm, which the user declines; the next likes go straight on
        like.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_base_popup_btn_cancel).performClick();
        // the second tap comes while the first one's stamp still shows
        like.performClick();
        like.performClick();
        assertNotNull("his card is done, so flip asks for more people", LookAroundTest.action(server, "flip"));
        assertNull("and asks only once", LookAroundTest.action(server, "flip"));
        files.close();
        flip.finish();
        home.finish();
    }
}
