package com.zalsabex.ui.view.buddy.add.lookaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veltenex.ui.control.Badge;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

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

    @Test
    public void theTabsMoreMenuOpensFlipWhichQueuesThePeopleTheServerRecommends() throws Exception {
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
        LookAroundTest.answerNearby(server, gps, "flip", 804, "Fay");
        assertTrue("the recommended people are queued to flip", TestMainServer.await(
                () -> FlipManager.getInstance().getUserInfoAt(0) != null && "Fay".equals(FlipManager.getInstance().getUserInfoAt(0).getDisplayName())));
        flip.finish();
        home.finish();
    }
}
