package com.zalsabex.ui.view.buddy.add.publicaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.S2C.ExistenceStatus;
import Auth.Buddy.S2C.RequestUserInfoError$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;
import Service.C2S.AddRequest;
import Service.C2S.MyServicesQuery;
import Service.S2C.MyServicesResult;
import Service.S2C.RemoteAddResult;
import Service.S2C.ServiceInfo;

import com.veltenex.imageloader.buddy.BuddyCache;
import com.zalsabex.contact.PaRecommendManager;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.lookaround.LookAroundTest;
import com.zalsabex.ui.view.buddy.add.relate.FriendRequestsTest;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A public account as a user adds one: the search finds it by its id, its profile adds it, the
 * contacts' public accounts list holds it and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicAccountTest {

    private static ContentServer cdn;
    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    /** The add-friends menu's public account row opens the public account search. */
    public static Activity openSearch(Activity menu) {
        return searchScreen(menu).setup().get();
    }

    private static ActivityController<BTBuddyAddPublicAccountActivity> searchScreen(Activity menu) {
        ListView options = (ListView) menu.findViewById(R.id.options_panel);
        options.performItemClick(options.getAdapter().getView(6, null, options), 6, 6);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(BTBuddyAddPublicAccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BTBuddyAddPublicAccountActivity.class, next);
    }

    @Test
    public void theRecommendedAccountsShowOnceWhetherTheyArriveAfterOrBeforeTheScreenShows() throws Exception {
        cdn.answers.put("/client/psa/pa_recommend_listv2.json", "{\"SG\": [7001, 7002]}".getBytes(StandardCharsets.UTF_8));
        server = TestMainServer.signIn(63);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        List<Integer> ids = PaRecommendManager.getInstance().getRecommendedIds();
        PaRecommendManager.getInstance().logout(); // none kept from an earlier test of this process
        // after: the list is held back until the screen shows
        cdn.hold = new CountDownLatch(1);
        ListView after = (ListView) openSearch(menu).findViewById(R.id.user_list);
        cdn.hold.countDown();
        assertTrue(TestMainServer.await(() -> after.getAdapter().getCount() > 0));
        assertEquals("the header and the two accounts", 3, after.getAdapter().getCount());

        // before: the list lands (on the download thread) before the screen shows, its news on the main thread after
        PaRecommendManager.getInstance().logout();
        ActivityController<BTBuddyAddPublicAccountActivity> before = searchScreen(menu).create();
        for (int i = 0; i < 250 && ids.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals("stored before the screen shows", 2, ids.size());
        before.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the header and the two accounts, once", 3,
                ((ListView) before.get().findViewById(R.id.user_list)).getAdapter().getCount());
        PaRecommendManager.getInstance().logout();
    }

    @Test
    public void aSearchedAccountShownBeforeTheRecommendedListArrivesStays() throws Exception {
        cdn.answers.put("/client/psa/pa_recommend_listv2.json", "{\"SG\": [7001, 7002]}".getBytes(StandardCharsets.UTF_8));
        server = TestMainServer.signIn(64);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        PaRecommendManager.getInstance().logout(); // none kept from an earlier test of this process
        cdn.hold = new CountDownLatch(1);
        Activity screen = openSearch(menu);
        ListView list = (ListView) screen.findViewById(R.id.user_list);
        RequestUserInfo asked = search(screen, "newsdesk");
        server.send(112, new RequestUserInfoResult$Builder().UserId(902).RequestId(asked.RequestId)
                .UserInfo(new UserInfo$Builder().Nickname("News Desk").Icon(0L).Exp(0).Version(1).Gender(0).Birthday(0).Cover(0L)
                        .Relationship(0).Type(256).build())
                .build());
        assertTrue("the public account is listed", TestMainServer.await(() -> FriendRequestsTest.row(list, "News Desk") != null));
        cdn.hold.countDown();
        assertTrue(TestMainServer.await(() -> PaRecommendManager.getInstance().getRecommendedIds().size() == 2 && list.getAdapter().getCount() > 1));
        assertNotNull("the searched account stays", FriendRequestsTest.row(list, "News Desk"));
        assertEquals("it, the header and the two accounts, once", 4, list.getAdapter().getCount());
        PaRecommendManager.getInstance().logout();
        screen.finish();
        menu.finish();
    }

    private RequestUserInfo search(Activity screen, String id) throws Exception {
        ((EditText) screen.findViewById(R.id.search_field)).setText(id);
        screen.findViewById(R.id.search_btn).performClick();
        RequestUserInfo asked = server.next(109, RequestUserInfo.class, 3000);
        assertNotNull("the search reaches the server", asked);
        assertEquals(id, asked.Name);
        return asked;
    }

    @Test
    public void aFoundAccountIsNotFollowedByANoAnswerError() throws Exception {
        server = TestMainServer.signIn(65);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        Activity screen = openSearch(menu);
        ListView list = (ListView) screen.findViewById(R.id.user_list);
        RequestUserInfo asked = search(screen, "newsdesk");
        server.send(112, new RequestUserInfoResult$Builder().UserId(903).RequestId(asked.RequestId)
                .UserInfo(new UserInfo$Builder().Nickname("News Desk").Icon(0L).Exp(0).Version(1).Gender(0).Birthday(0).Cover(0L)
                        .Relationship(0).Type(256).build())
                .build());
        assertTrue("the public account is listed", TestMainServer.await(() -> FriendRequestsTest.row(list, "News Desk") != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse("no error follows the answer", ShadowToast.showedToast(screen.getString(R.string.server_no_response)));
        screen.finish();
        menu.finish();
    }

    @Test
    public void anUnknownIdIsReportedWithWhatWasNotFound() throws Exception {
        server = TestMainServer.signIn(62);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        Activity screen = openSearch(menu);
        RequestUserInfo asked = search(screen, "nobody2");
        server.send(113, new RequestUserInfoError$Builder().RequestId(asked.RequestId).Error(ExistenceStatus.NOT_EXISTS).build());
        String what = screen.getString(R.string.label_user_id);
        assertTrue("the toast names what was not found", TestMainServer.await(
                () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(what)));
        screen.finish();
        menu.finish();
    }

    @Test
    public void aPublicAccountFoundByItsIdIsAddedAndItsChatOpens() throws Exception {
        server = TestMainServer.signIn(61);
        Activity menu = Robolectric.buildActivity(BTBuddyNewOptionActivity.class).setup().get();
        Activity screen = openSearch(menu);
        ListView list = (ListView) screen.findViewById(R.id.user_list);
        RequestUserInfo asked = search(screen, "newsdesk");
        server.send(112, new RequestUserInfoResult$Builder().UserId(901).RequestId(asked.RequestId)
                .UserInfo(new UserInfo$Builder().Nickname("News Desk").Icon(0L).Exp(0).Version(1).Gender(0).Birthday(0).Cover(0L)
                        .Relationship(0).Type(256).build())
                .build());
        assertTrue("the public account is listed", TestMainServer.await(() -> FriendRequestsTest.row(list, "News Desk") != null));
        View row = FriendRequestsTest.row(list, "News Desk");
        int at = (Integer) list.getTag();
        list.performItemClick(row, at, at);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(BTUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(901, profile.getIntExtra("userid", 0));

        Activity user = Robolectric.buildActivity(BTUserInfoActivity.class, profile).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button follow = (Button) user.findViewById(R.id.btn_chat);
        assertEquals(user.getString(R.string.bt_follow), follow.getText().toString());
        follow.performClick();
        AddRequest add = server.next(132, AddRequest.class, 3000);
        assertNotNull("following reaches the server", add);
        assertEquals(901, (int) add.Sid);
        server.send(133, new RemoteAddResult.Builder().Sid(901).RequestId(add.RequestId).Action(0).Version(2).build());
        assertTrue("the public account is added", TestMainServer.await(() -> BuddyCache.getInstance().isService(901)));
        MyServicesQuery mine = LookAroundTest.sent(server, 134, MyServicesQuery.class);
        assertNotNull("my public accounts are asked for afresh", mine);
        server.send(135, new MyServicesResult.Builder().Version(2).services(Collections.singletonList(
                new ServiceInfo.Builder().ServiceId(901).ServiceName("News Desk").Flag(0).build())).build());

        String followed = user.getString(R.string.label_public_account_followed);
        assertTrue("its profile tells it is followed", TestMainServer.await(() -> ShadowToast.showedToast(followed)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(user.getString(R.string.label_chat), ((Button) user.findViewById(R.id.btn_chat)).getText().toString());
        user.findViewById(R.id.btn_chat).performClick();
        Intent chat = shadowOf(user).getNextStartedActivity();
        assertEquals(BTChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(901, chat.getLongExtra("userid", 0));

        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        ListView contacts = FriendRequestsTest.find(home.getWindow().getDecorView(), ListView.class);
        String title = home.getString(R.string.label_public_account);
        assertTrue("the contacts tab offers the public accounts", TestMainServer.await(() -> FriendRequestsTest.row(contacts, title) != null));
        int row2 = (Integer) contacts.getTag();
        contacts.performItemClick(FriendRequestsTest.row(contacts, title), row2, row2);
        Intent accounts = shadowOf(home).getNextStartedActivity();
        assertEquals(BTContactPublicAccountActivity.class.getName(), accounts.getComponent().getClassName());
        Activity mineList = Robolectric.buildActivity(BTContactPublicAccountActivity.class, accounts).setup().get();
        ListView listed = FriendRequestsTest.find(mineList.getWindow().getDecorView(), ListView.class);
        assertTrue("my public accounts list it", TestMainServer.await(() -> FriendRequestsTest.row(listed, "News Desk") != null));
        View desk = FriendRequestsTest.row(listed, "News Desk");
        int row3 = (Integer) listed.getTag();
        listed.performItemClick(desk, row3, row3);
        assertTrue("a tap offers its chat", FriendRequestsTest.click(desk, home.getString(R.string.bt_message)));
        Intent opened = shadowOf(mineList).getNextStartedActivity();
        assertEquals("the list opens its chat", BTChatActivity.class.getName(), opened.getComponent().getClassName());
        mineList.finish();
        home.finish();
        user.finish();
        screen.finish();
        menu.finish();
    }
}
