package com.zalsabex.ui.view.buddy.add.relate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.Buddy.C2S.AddBuddyResult;
import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.S2C.RemoteAddBuddyResult$Builder;
import Auth.Buddy.S2C.RemoteRequestAddBuddy$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.BuddyManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Friend requests as a user meets them: two requests from the server are listed under the contacts
 * tab's Friend requests row, one accepted becomes a buddy, one refused leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestsTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    /** The first view of this type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the clickable view that holds the text shown under this root; false when none does. */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View item = view;
            while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
                item = (View) item.getParent();
            }
            return item.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list that shows this text (its position left in the list's tag), or null. */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                list.setTag(i);
                return row;
            }
        }
        return null;
    }

    /** The server's friend request from this user, and its answer to the program's ask for the user's info. */
    private void request(int from, String name, String greeting) throws Exception {
        server.send(114, new RemoteRequestAddBuddy$Builder().FromId(from).Message(greeting).Type(8).SubType(8).build());
        RequestUserInfo asked;
        do {
            asked = server.next(109, RequestUserInfo.class, 3000);
        } while (asked != null && asked.UserId != from);
        assertNotNull("the requester's info is asked for", asked);
        server.send(112, new RequestUserInfoResult$Builder().UserId(from).RequestId(asked.RequestId)
                .UserInfo(new UserInfo$Builder().Nickname(name).Icon(0L).Exp(0).Version(1).Gender(1).Birthday(0).Cover(0L).Relationship(0).build())
                .build());
    }

    @Test
    public void anAcceptedRequestBecomesABuddyAndARefusedOneLeavesTheList() throws Exception {
        server = TestMainServer.signIn(31);
        request(701, "Ann", "hi from Ann");
        request(702, "Ben", "hi from Ben");
        assertTrue(TestMainServer.await(() -> UserDatabase.getInstance().extraBuddyDao.getByType(3).size() == 2));

        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        ListView contacts = find(home.getWindow().getDecorView(), ListView.class);
        String title = home.getString(R.string.label_friend_requests);
        assertTrue("the contacts tab offers the friend requests", TestMainServer.await(() -> row(contacts, title) != null));
        int at = (Integer) contacts.getTag();
        contacts.performItemClick(row(contacts, title), at, at);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BTBuddyInviteActivity.class.getName(), opened.getComponent().getClassName());

        Activity requests = Robolectric.buildActivity(BTBuddyInviteActivity.class, opened).setup().get();
        ListView list = find(requests.getWindow().getDecorView(), ListView.class);
        assertTrue("both requests are listed with their greetings", TestMainServer.await(
                () -> row(list, "Ann") != null && shows(row(list, "Ann"), "hi from Ann") && row(list, "Ben") != null));

        row(list, "Ann").findViewById(R.id.action_btn).performClick();
        AddBuddyResult accept;
        do {
            accept = server.next(102, AddBuddyResult.class, 3000);
        } while (accept != null && accept.Action != 3);
        assertNotNull("the acceptance reaches the server", accept);
        assertEquals(701, (int) accept.UserId);
        server.send(103, new RemoteAddBuddyResult$Builder().FromId(701).Action(3).Type(8).SubType(8).build());

        assertTrue("an accepted request becomes a buddy", TestMainServer.await(() -> BuddyCache.getInstance().isBuddy(701)));
        assertTrue("the accepted row no longer offers Accept", TestMainServer.await(() -> !row(list, "Ann").findViewById(R.id.action_btn).isEnabled()));
        View ann = row(list, "Ann");
        assertEquals("no more Decline", View.GONE, ann.findViewById(R.id.action_btn_decline).getVisibility());
        assertEquals(4, UserDatabase.getInstance().extraBuddyDao.getByUserId(701).getRemoteState());

        row(list, "Ben").findViewById(R.id.action_btn_decline).performClick();
        assertTrue(TestMainServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.bt_base_popup_btn_confirm).performClick();
        assertTrue("a refused request leaves the list", TestMainServer.await(() -> row(list, "Ben") == null));
        assertFalse(BuddyCache.getInstance().isBuddy(702));
        for (BBExtraBuddyInfo kept : BuddyManager.getInstance().getExtraBuddyList()) {
            assertTrue("the store keeps the refused request out of the requests", kept.getUserId() != 702);
        }
        requests.finish();
        home.finish();
    }
}
