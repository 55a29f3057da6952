package com.zalsabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.Buddy.S2C.ChatInfo2$Builder;
import Mobile.Game.AppInfo$Builder;
import Mobile.Game.GetUserFriendsAppScore;
import Mobile.Game.GetUserFriendsAppScoreResponse$Builder;
import Mobile.Game.GetUserGrantedApp;
import Mobile.Game.GetUserGrantedAppResponse$Builder;
import Mobile.Game.ScoreInfo$Builder;

import com.squareup.wire.ByteString;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veltenex.app.AppConfig;
import com.veltenex.media.UnreadManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.Badge;
import com.zalsabex.app.mm.R;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.zalsabex.game.ui.BTGameListingActivity;
import com.zalsabex.game.ui.BTGameManageActivity;
import com.zalsabex.game.ui.BTGameSettingsActivity;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.zalsabex.game.ui.messagecenter.BTGameMessageListActivity;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The game centre as a user reaches it from the Me tab: the game list comes from the game list's
 * server (a test's server on this machine), a game's detail shows its info and its friends' ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    private static int user = 2200;
    private TestMainServer server;
    /** The game list's servers, live and of the test environment (the settings zalsabex.appinfo, zalsabex.appinfo.test). */
    private HttpServer appInfo;
    private HttpServer testAppInfo;
    /** The paths and queries the game list's server was asked. */
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** A game as the server lists it. */
    private static JSONObject game(int id, String name, String packageName) throws Exception {
        return new JSONObject().put("app_id", id).put("name", name).put("category_id", 1).put("category_name", "Puzzle")
                .put("recommended", true).put("icon_url", "").put("store_app_name", packageName).put("scheme", "")
                .put("type", 1).put("app_version", "1.0").put("update_time", 1000).put("package_size", 2048)
                .put("download_uri", "").put("version", 3);
    }

    @Before
    public void setUp() throws Exception {
        HttpHandler answers = exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path + "?" + exchange.getRequestURI().getQuery());
            JSONObject answer;
            try {
                if (path.endsWith("/all")) {
                    answer = new JSONObject().put("status", 0).put("apps", new JSONArray()
                            .put(game(301, "Tiny Zoo", "com.example.tinyzoo"))
                            .put(game(302, "Word Hunt", "com.example.wordhunt")));
                } else {
                    int id = Integer.parseInt(exchange.getRequestURI().getQuery().replaceAll(".*app_id=(\\d+).*", "$1"));
                    answer = game(id, id == 301 ? "Tiny Zoo" : "Word Hunt", "com.example.game" + id).put("status", 0)
                            .put("client_type", 2).put("description", "Feed the animals of game " + id)
                            .put("guide", "").put("images", new JSONArray());
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
        appInfo = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), TestMainServer.port("zalsabex.appinfo")), 0);
        appInfo.createContext("/", answers);
        appInfo.start();
        testAppInfo = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), TestMainServer.port("zalsabex.appinfo.test")), 0);
        testAppInfo.createContext("/", answers);
        testAppInfo.start();
        // a user of its own for each test: the game centre keeps its store per user
        server = TestMainServer.signIn(++user);
        // a fresh install's game store (the module's settings are the process's, not the user's)
        GameInfoDao games = DatabaseManager.getInstance().getGameInfoDao();
        games.updateNewGames(new ArrayList<DBGameInfo>());
        games.updateNewGamesListLastRefreshTime(0);
    }

    @After
    public void tearDown() throws Exception {
        try {
            for (ActivityController<?> screen : screens) {
                screen.pause().stop().destroy();
            }
        } finally {
            server.close();
            appInfo.stop(0);
            testAppInfo.stop(0);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("a screen is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    /** The Me tab's game row, shown once the game list's server listed games, opens the game list. */
    private BTGameListingActivity openGameList() throws Exception {
        Activity home = open(BTHomeMenuActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BTHomeMenuActivity.class).putExtra("_nav", 5));
        View gameRow = home.findViewById(R.id.setting_game);
        assertTrue("the game row shows once the server listed games",
                TestMainServer.await(() -> gameRow.getVisibility() == View.VISIBLE));
        gameRow.performClick();
        return open(BTGameListingActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aGameListOfTwoFromTheServerShowsAndAGameOpensItsInfoAndRanking() throws Exception {
        BTGameListingActivity listing = openGameList();
        assertTrue(asked.get(0).startsWith("/appinfo/api/app/all?platform=2&client_type=2&version=0&locale="));
        ListView list = (ListView) listing.findViewById(R.id.listView);
        assertEquals("the header and the two games", 3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertTrue(shows(row, "Word Hunt"));
        assertTrue(shows(list.getAdapter().getView(1, null, list), "Tiny Zoo"));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = open(BTGameDetailActivity.class, shadowOf(listing).getNextStartedActivity());
        assertTrue(shows(detail.findViewById(R.id.game_info_panel), "Word Hunt"));
        assertTrue("the info tab shows the description the server gave", TestMainServer.await(
                () -> shows(detail.findViewById(R.id.game_tab_view), "Feed the animals of game 302")));
        assertTrue(asked.get(asked.size() - 1).startsWith("/appinfo/api/app/detail?app_id=302&platform=2&client_type=2"));
        assertEquals("not installed: the button downloads it", detail.getString(R.string.bt_download),
                ((TextView) detail.findViewById(R.id.game_action_btn)).getText().toString());

        withText(detail.getWindow().getDecorView(), detail.getString(R.string.title_rank)).performClick();
        GetUserFriendsAppScore scoresAsked = server.next(171, 3, GetUserFriendsAppScore.class, 3000);
        assertNotNull("the friends' scores are asked of the server", scoresAsked);
        assertEquals(302, (int) scoresAsked.appid);
        server.send(171, 3, new GetUserFriendsAppScoreResponse$Builder().reqid(scoresAsked.reqid).success(true)
                .score(Arrays.asList(new ScoreInfo$Builder().userid(501).score(900).build(),
                        new ScoreInfo$Builder().userid(502).score(700).build())).build());
        ListView ranking = (ListView) find(detail.findViewById(R.id.game_tab_view), v -> v instanceof ListView);
        assertTrue("the ranking tab lists the scores", TestMainServer.await(() -> ranking.getAdapter().getCount() == 2));
        View first = ranking.getAdapter().getView(0, null, ranking);
        assertTrue(shows(first, "1") && shows(first, "900"));
        assertEquals("the store keeps them", 2, new com.zalsabex.game.data.score.ScoreInfo().getFriendScores(302).size());
    }

    @Test
    public void aGameTappedInASecondGameCentreOpensOnceFromThatCentre() throws Exception {
        BTGameListingActivity first = openGameList();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        screens.remove(screens.size() - 1).pause().stop().destroy();

        BTGameListingActivity second = openGameList();
        screens.get(screens.size() - 1).pause().resume(); // shown again, as on coming back from a game
        ListView list = (ListView) second.findViewById(R.id.listView);
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = open(BTGameDetailActivity.class, shadowOf(second).getNextStartedActivity());
        assertTrue(shows(detail.findViewById(R.id.game_info_panel), "Tiny Zoo"));
        assertEquals("opened once", null, shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void anInstalledGameIsLaunchedFromTheGridAndTheDetailOpensOneThatIsNot() throws Exception {
        PackageInfo tinyZoo = new PackageInfo();
        tinyZoo.packageName = "com.example.tinyzoo";
        tinyZoo.applicationInfo = new ApplicationInfo();
        tinyZoo.applicationInfo.packageName = tinyZoo.packageName;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(tinyZoo);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(tinyZoo.packageName);
        packages.addResolveInfoForIntent(launcher, resolve(tinyZoo.packageName, "com.example.tinyzoo.Main"));

        BTGameListingActivity listing = openGameList();
        ListView list = (ListView) listing.findViewById(R.id.listView);
        assertEquals("the header and the one game not installed", 2, list.getAdapter().getCount());
        assertTrue(shows(list.getAdapter().getView(1, null, list), "Word Hunt"));
        View grid = listing.findViewById(R.id.games_grid);
        assertTrue("the installed game is in the grid", shows(grid, "Tiny Zoo"));

        withTag(grid, String.class).performClick();
        Intent launched = shadowOf(listing).getNextStartedActivity();
        assertNotNull("the installed game is launched", launched);
        assertEquals("com.example.tinyzoo", launched.getComponent().getPackageName());

        new GameAPI().navigateToGame(listing, 302, new Bundle());
        Activity detail = open(BTGameDetailActivity.class, shadowOf(listing).getNextStartedActivity());
        assertTrue(shows(detail.findViewById(R.id.game_info_panel), "Word Hunt"));
    }

    @Test
    public void manageListsTheLinkedGamesAndOpensTheGameSettings() throws Exception {
        BTGameListingActivity listing = openGameList();
        withTag(listing.getWindow().getDecorView(), Badge.class).performClick();
        Activity manage = open(BTGameManageActivity.class, shadowOf(listing).getNextStartedActivity());

        GetUserGrantedApp linkedAsked = server.next(171, 2, GetUserGrantedApp.class, 3000);
        assertNotNull("the linked games are asked of the server", linkedAsked);
        assertEquals(2, (int) linkedAsked.os_type);
        server.send(171, 2, new GetUserGrantedAppResponse$Builder().reqid(linkedAsked.reqid).success(true)
                .granted_app(Collections.singletonList(new AppInfo$Builder().id(303).name("Card Duel").icon_url("")
                        .last_used_timestamp(1500).build())).build());
        ListView list = (ListView) manage.findViewById(R.id.listView);
        assertTrue("the linked game is listed", TestMainServer.await(() -> list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(shows(row, "Card Duel"));
        assertEquals("the store keeps it", "Card Duel", new GamesList().getLinkedGames().get(0).getName());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<?> manageScreen = screens.get(screens.size() - 1);
        Activity settings = open(BTGameSettingsActivity.class, shadowOf(manage).getNextStartedActivity());
        assertTrue(shows(settings.findViewById(R.id.game_info_panel), "4232433 users"));

        // back from the settings: the list is asked again, one answer draws it once, a tap opens one settings screen
        manageScreen.pause().resume();
        int[] drawn = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                drawn[0]++;
            }
        });
        linkedAsked = server.next(171, 2, GetUserGrantedApp.class, 3000);
        server.send(171, 2, new GetUserGrantedAppResponse$Builder().reqid(linkedAsked.reqid).success(true)
                .granted_app(Collections.singletonList(new AppInfo$Builder().id(303).name("Card Duel").icon_url("")
                        .last_used_timestamp(1600).build())).build());
        assertTrue(TestMainServer.await(() -> drawn[0] > 0));
        assertEquals("one answer draws the list once", 1, drawn[0]);
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(manage).getNextStartedActivity());
        assertEquals("one tap opens one settings screen", null, shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void aGameMessageFromTheServerShowsInTheBannerAndTheMessageCentre() throws Exception {
        JSONObject content = new JSONObject().put("title", "Your zoo has a new panda").put("time", 1700000000).put("app_id", 301);
        server.send(130, new ChatInfo2$Builder().FromId(9001).MetaTag("ex.gamemsg").MsgId(77001L).Timestamp(1700000000)
                .Message(ByteString.of(content.toString().getBytes(StandardCharsets.UTF_8))).build());
        assertTrue("the message is stored", TestMainServer.await(
                () -> UserDatabase.getInstance().queryMessages(0L, 10L).size() == 1));

        BTGameListingActivity listing = openGameList();
        View banner = listing.findViewById(R.id.game_message_wrapper);
        assertEquals("the banner shows the unread game message", View.VISIBLE, banner.getVisibility());
        assertTrue(shows(banner, "Your zoo has a new panda"));
        banner.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        withText(menu.getContentView(), listing.getString(R.string.bt_game_message_center)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity centre = open(BTGameMessageListActivity.class, shadowOf(listing).getNextStartedActivity());

        ListView list = (ListView) find(centre.getWindow().getDecorView(), v -> v instanceof ListView);
        assertEquals("the message and the load-more footer", 2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(shows(row, "Your zoo has a new panda"));
        String time = DateFormat.getTimeFormat(centre).format(1700000000 * 1000L);
        assertNotNull("the row shows the message's own time, " + time,
                find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(time)));
        assertTrue("reading them clears the unread count", !UnreadManager.getInstance().hasGameCenterSession());
    }

    @Test
    public void aGameMessageThatIsNotJsonIsPassedOverAndTheGameCentreGoesOn() throws Exception {
        BTGameListingActivity listing = openGameList();
        server.send(130, new ChatInfo2$Builder().FromId(9001).MetaTag("ex.gamemsg").MsgId(77002L).Timestamp(1700000000)
                .Message(ByteString.of("no json".getBytes(StandardCharsets.UTF_8))).build());
        View banner = listing.findViewById(R.id.game_message_wrapper);
        assertTrue("the banner counts it", TestMainServer.await(() -> banner.getVisibility() == View.VISIBLE
                && shows(banner, listing.getString(R.string.bt_num_new_message, 1))));
        listing.onBackPressed();
        ListView list = (ListView) openGameList().findViewById(R.id.listView);
        assertEquals("the game centre opens again with its games", 3, list.getAdapter().getCount());
    }

    @Test
    public void theTestServersGameListComesFromItsOwnSettingAndIsFetchedAgainOnTheLiveServer() throws Exception {
        String testServer = AppConfig.testServerAddress;
        // signed in to the test environment's main server
        AppConfig.testServerAddress = AppConfig.userInfo.getAddress();
        try {
            openGameList();
        } finally {
            AppConfig.testServerAddress = testServer;
        }
        assertTrue(asked.get(0), asked.get(0).startsWith("/test/appinfo/api/app/all?"));

        // back on the live server within the list's four hours: the test server's list is not kept
        Activity home = open(BTHomeMenuActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BTHomeMenuActivity.class).putExtra("_nav", 5));
        assertTrue("the list is asked of the live server", TestMainServer.await(() -> asked.size() == 2));
        assertTrue(asked.get(1), asked.get(1).startsWith("/appinfo/api/app/all?"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.setting_game).getVisibility());
    }

    private static ResolveInfo resolve(String packageName, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    /** The first view under root that passes the test, or null. */
    private static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View withTag(View root, Class<?> type) {
        return find(root, v -> type.isInstance(v.getTag()));
    }
}
