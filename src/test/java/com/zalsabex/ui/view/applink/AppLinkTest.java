package com.zalsabex.ui.view.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link of the program's own scheme, tapped in another app, opens its screen; one it does not know opens the start. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    private TestMainServer server;

    @Before
    public void signIn() throws Exception {
        server = TestMainServer.signIn(24);
    }

    @After
    public void signOut() throws Exception {
        server.close();
    }

    /** The screen that the system picks for a link tapped in a browser, started with it; returns what it starts. */
    private static String open(String address) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("the manifest lets the link in", target);
        assertEquals(BTAppLinkActivity.class.getName(), target.activityInfo.name);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity link = Robolectric.buildActivity(BTAppLinkActivity.class, view).create().get();
        assertEquals(true, link.isFinishing());
        return shadowOf(link).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aRadarLinkOpensTheRadarAndAnUnknownOneTheStart() {
        assertEquals(BTBuddyRadarActivity.class.getName(), open("zalsabex://applink/radar?ref=share"));
        assertEquals(BTSplashActivity.class.getName(), open("zalsabex://applink/nowhere"));
    }
}
