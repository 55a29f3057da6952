package com.zalsabex.ui.view.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.veltenex.gpn.GPNIntentService;
import com.veltenex.media.AppSessionManager;
import com.veltenex.media.StoragePaths;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * The splash ad: the push that announces it has its two images fetched from the content server
 * (the setting zalsabex.cdn), and the next start shows the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    private static ContentServer cdn;

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        cdn.answers.put("/client/android/ads/summer_body-mdpi.png", png.toByteArray());
        cdn.answers.put("/client/android/ads/summer_title-mdpi.png", png.toByteArray());
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    @Test
    public void thePushedAdShowsOnTheNextStartOnceItsImagesAreFetched() throws Exception {
        TestMainServer.signIn(81).close();
        // the program runs, started from the launcher, when the push comes
        assertEquals(BTHomeMenuActivity.class.getName(), start().getComponent().getClassName());
        // the push as the push service hands it to the program
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        String ad = new JSONObject().put("event", "club").put("body", "summer_body").put("banner", "summer_title").toString();
        app.sendBroadcast(new Intent("com.ixtefen.android.gpns.NOTIFICATION_RECEIVE").addCategory("com.zalsabex")
                .putExtra("DATA", new JSONObject().put("content", "").put("parameter", "e/splash" + ad).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GPNIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(GPNIntentService.class, service).handleIntent();
        StoragePaths paths = StoragePaths.getInstance();
        assertTrue("both images are fetched and kept", TestMainServer.await(() -> paths.fileExists(paths.getAdsImagePath("summer_body"))
                && paths.fileExists(paths.getAdsImagePath("summer_title"))));
        assertTrue(cdn.asked.contains("/client/android/ads/summer_title-mdpi.png"));

        // the next start shows the ad
        Intent next = start();
        assertEquals(BTAdsActivity.class.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(BTAdsActivity.class, next).setup().get();
        assertFalse(shown.isFinishing());
        assertNotNull("the ad's body", ((ImageView) shown.findViewById(R.id.ads_body)).getDrawable());
        assertNotNull("the ad's title", ((ImageView) shown.findViewById(R.id.ads_title)).getDrawable());
    }

    /** The program's start from the launcher, signed in (the process ended before): the screen the splash hands on to. */
    private static Intent start() throws Exception {
        AppSessionManager.terminate();
        TestMainServer server = new TestMainServer();
        Activity splash = Robolectric.buildActivity(BTSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent[] next = new Intent[1];
        assertTrue("the splash hands on", TestMainServer.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        server.close();
        return next[0];
    }
}
