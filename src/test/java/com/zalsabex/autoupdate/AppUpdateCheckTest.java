package com.zalsabex.autoupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.veltenex.app.AppConfig;
import com.veltenex.media.ServerInfoManager;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.publicaccount.PublicAccountTest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The update check at the program's start asks the content server (the setting zalsabex.cdn), and
 * the program keeps its answer: here the countries that fetch the club search keywords, which the
 * next sign-in then fetches from that server, with the banner ads; the public account search asks
 * it for its recommended accounts. A failed check is reported to the error report's server (the
 * setting zalsabex.stats).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckTest {

    private static ContentServer cdn;

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    @Test
    public void theUpdateCheckAtStartReachesTheContentServerAndItsAnswerIsActedOn() throws Exception {
        String country = ServerInfoManager.getInstance().getCountryCode();
        cdn.answers.put("/client/android/app_mm.json", new JSONObject().put("url", "").put("android_version", "")
                .put("feature_options", 0).put("update_interval", 720).put("version", 359)
                .put("enable_club_keyword", country).toString().getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(BTSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertTrue("the update check's answer is kept", TestMainServer.await(
                () -> country.equals(AppUpdateManager.getInstance()._getString("club_keyword_enabled", ""))));

        TestMainServer server = TestMainServer.signIn(82);
        assertTrue("the sign-in fetches the banner ads and the club keywords", TestMainServer.await(
                () -> cdn.asked.contains("/client/ads/game_ads_android.json")
                        && cdn.asked.stream().anyMatch(path -> path.startsWith("/client/club/keyword_"))));
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        Activity search = PublicAccountTest.openSearch(menu);
        assertTrue("the public account search asks for the recommended accounts",
                TestMainServer.await(() -> cdn.asked.contains("/client/psa/pa_recommend_listv2.json")));
        search.finish();
        menu.finish();
        server.close();
    }

    @Test
    public void aFailedUpdateCheckAtStartIsReportedToTheStatsServer() throws Exception {
        List<String> reported = new CopyOnWriteArrayList<String>();
        HttpServer stats = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                TestMainServer.port("zalsabex.stats")), 0);
        stats.createContext("/", exchange -> {
            reported.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        stats.start();
        // the content server has no update list
        cdn.answers.remove("/client/android/app_mm.json");
        Robolectric.buildActivity(BTSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] report = new Intent[1];
        assertTrue("the failed check starts its report", TestMainServer.await(() -> {
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (started.getComponent() != null
                        && started.getComponent().getClassName().equals(GoogleTrackService.class.getName())) {
                    report[0] = started;
                }
            }
            return report[0] != null;
        }));
        Robolectric.buildIntentService(GoogleTrackService.class, report[0]).create().handleIntent();
        assertEquals(Collections.singletonList("/service/collect?type=update_from_cdn&uid=" + AppConfig.sessionId),
                reported);
        stats.stop(0);
    }
}
