package com.zalsabex.ui.view.contact;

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
import android.widget.TextView;

import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.S2C.BuddyInfo$Builder;
import Auth.Buddy.S2C.BuddyInfoList$Builder;
import Auth.Buddy.S2C.BuddyRelationInfo;
import Auth.Buddy.S2C.BuddyRelationInfo$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;

import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.UserInfoManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.buddy.BuddyInfoListHandler;
import com.zalsabex.buddy.BuddySimpleInfoListHandler;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.user.service.RequestUserInfoProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The contacts tab of the home screen: the buddy list the server sends after the login fills it,
 * the buddies' names come with their info, and tapping a buddy opens that buddy's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    /** The contacts tab in the view tree. */
    private static BTContactView contacts(View view) {
        if (view instanceof BTContactView) {
            return (BTContactView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BTContactView found = contacts(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text, or -1. */
    private static int rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    @Test
    public void theServersBuddyListFillsTheContactsTabAndABuddyOpens() throws Exception {
        TestMainServer server = TestMainServer.signIn(9, new BuddySimpleInfoListHandler(), new BuddyInfoListHandler());
        Intent home = new Intent().putExtra("_nav", 2);
        Activity activity = Robolectric.buildActivity(BTHomeMenuActivity.class, home).setup().get();
        ListView list = contacts(activity.getWindow().getDecorView()).listView;

        // after the login the program asks for the buddy list
        BuddyCache.getInstance().requestBuddyList(true);
        assertNotNull("the buddy list is asked for", server.next(100, RequestBuddySimpleInfoList.class, 3000));
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(Collections.singletonList(
                new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(501).Info(relation).Version(3).build())).build());

        RequestBuddyInfo asked = server.next(104, RequestBuddyInfo.class, 3000);
        assertNotNull("an unknown buddy's info is asked for", asked);
        assertEquals(501, (int) asked.Requests.get(0).UserId);
        server.send(106, new BuddyInfoList$Builder().Buddies(Collections.singletonList(new BuddyInfo$Builder().UserId(501)
                .RelationInfo(relation).UserInfo(new UserInfo$Builder().Nickname("Bob").Icon(0L).Exp(0).Version(3)
                        .Gender(1).Birthday(0).build()).build())).build());

        assertTrue("the buddy is listed by name", TestMainServer.await(() -> rowShowing(list, "Bob") >= 0));
        int row = rowShowing(list, "Bob");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap opens the buddy", opened);
        assertEquals(501, opened.getIntExtra("userid", 0));
        server.close();
    }

    @Test
    public void thirtyBuddiesShowTheContactsCountBelowTheList() throws Exception {
        TestMainServer server = TestMainServer.signIn(10, new BuddySimpleInfoListHandler(), new BuddyInfoListHandler());
        Intent home = new Intent().putExtra("_nav", 2);
        Activity activity = Robolectric.buildActivity(BTHomeMenuActivity.class, home).setup().get();
        ListView list = contacts(activity.getWindow().getDecorView()).listView;

        BuddyCache.getInstance().requestBuddyList(true);
        assertNotNull("the buddy list is asked for", server.next(100, RequestBuddySimpleInfoList.class, 3000));
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        List<Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo> ids = new ArrayList<>();
        List<Auth.Buddy.S2C.BuddyInfo> infos = new ArrayList<>();
        for (int id = 601; id <= 630; id++) {
            ids.add(new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(id).Info(relation).Version(3).build());
            infos.add(new BuddyInfo$Builder().UserId(id).RelationInfo(relation).UserInfo(new UserInfo$Builder()
                    .Nickname("Buddy " + id).Icon(0L).Exp(0).Version(3).Gender(1).Birthday(0).build()).build());
        }
        server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(ids).build());
        assertNotNull("the buddies' info is asked for", server.next(104, RequestBuddyInfo.class, 3000));
        server.send(106, new BuddyInfoList$Builder().Buddies(infos).build());

        String count = activity.getString(R.string.label_contacts_count, 30);
        assertTrue("the count of 30 contacts is shown", TestMainServer.await(() -> rowShowing(list, count) >= 0));
        server.close();
    }

    @Test
    public void aThirtyFirstBuddyShowsInTheCountOfTheReusedCountRow() throws Exception {
        TestMainServer server = TestMainServer.signIn(12, new BuddySimpleInfoListHandler(), new BuddyInfoListHandler());
        Intent home = new Intent().putExtra("_nav", 2);
        Activity activity = Robolectric.buildActivity(BTHomeMenuActivity.class, home).setup().get();
        ListView list = contacts(activity.getWindow().getDecorView()).listView;
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        List<Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo> ids = new ArrayList<>();
        List<Auth.Buddy.S2C.BuddyInfo> infos = new ArrayList<>();
        for (int id = 801; id <= 831; id++) {
            ids.add(new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(id).Info(relation).Version(3).build());
            infos.add(new BuddyInfo$Builder().UserId(id).RelationInfo(relation).UserInfo(new UserInfo$Builder()
                    .Nickname("Buddy " + id).Icon(0L).Exp(0).Version(3).Gender(1).Birthday(0).build()).build());
        }

        // thirty buddies first, then the list again with a thirty-first
        View countRow = null;
        for (int n = 30; n <= 31; n++) {
            BuddyCache.getInstance().requestBuddyList(true);
            assertNotNull("the buddy list is asked for", server.next(100, RequestBuddySimpleInfoList.class, 3000));
            server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(ids.subList(0, n)).build());
            assertNotNull("the new buddies' info is asked for", server.next(104, RequestBuddyInfo.class, 3000));
            server.send(106, new BuddyInfoList$Builder().Buddies(infos.subList(0, n)).build());
            String count = activity.getString(R.string.label_contacts_count, n);
            assertTrue("the count of " + n + " contacts is shown", TestMainServer.await(() -> rowShowing(list, count) >= 0));
            // the row that showed 30 scrolls back into view and is bound to the new count
            countRow = list.getAdapter().getView(rowShowing(list, count), countRow, list);
            assertTrue("the count row shows " + n, shows(countRow, count));
        }
        server.close();
    }

    @Test
    public void aLateInfoReplyLeavesARowReusedForAnotherBuddy() throws Exception {
        TestMainServer server = TestMainServer.signIn(11, new BuddySimpleInfoListHandler(), new BuddyInfoListHandler(),
                new RequestUserInfoProcessor());
        Intent home = new Intent().putExtra("_nav", 2);
        Activity activity = Robolectric.buildActivity(BTHomeMenuActivity.class, home).setup().get();
        ListView list = contacts(activity.getWindow().getDecorView()).listView;

        BuddyCache.getInstance().requestBuddyList(true);
        assertNotNull("the buddy list is asked for", server.next(100, RequestBuddySimpleInfoList.class, 3000));
        BuddyRelationInfo relation = new BuddyRelationInfo$Builder().CateId(0).Relationship(1).build();
        List<Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo> ids = new ArrayList<>();
        List<Auth.Buddy.S2C.BuddyInfo> infos = new ArrayList<>();
        String[] names = {"Ann", "Bob"};
        for (int i = 0; i < 2; i++) {
            ids.add(new BuddySimpleInfoListBuddySimpleInfo$Builder().UserId(701 + i).Info(relation).Version(3).build());
            // Ann's info comes with no version, so her row asks for it again
            infos.add(new BuddyInfo$Builder().UserId(701 + i).RelationInfo(relation).UserInfo(new UserInfo$Builder()
                    .Nickname(names[i]).Icon(0L).Exp(0).Version(i * 3).Gender(1).Birthday(0).build()).build());
        }
        server.send(101, new BuddySimpleInfoList$Builder().RequestId(0).Buddies(ids).build());
        assertNotNull("the buddies' info is asked for", server.next(104, RequestBuddyInfo.class, 3000));
        server.send(106, new BuddyInfoList$Builder().Buddies(infos).build());
        assertTrue(TestMainServer.await(() -> rowShowing(list, "Ann") >= 0 && rowShowing(list, "Bob") >= 0));

        // Ann's row is drawn, then scrolled away and reused for Bob before her info arrives
        View row = list.getAdapter().getView(rowShowing(list, "Ann"), null, list);
        RequestUserInfo asked = server.next(109, RequestUserInfo.class, 3000);
        assertEquals(701, (int) asked.UserId);
        assertTrue(shows(list.getAdapter().getView(rowShowing(list, "Bob"), row, list), "Bob"));
        server.send(112, new RequestUserInfoResult$Builder().UserId(701).UserInfo(new UserInfo$Builder().Nickname("Ann")
                .Icon(0L).Exp(0).Version(4).Gender(1).Birthday(0).Cover(0L).Relationship(0).build()).build());

        assertFalse("the reused row keeps showing Bob", TestMainServer.await(() -> shows(row, "Ann")));
        assertTrue("Ann's info arrived", UserInfoManager.getInstance().getUserInfo(701).isValidVersion());
        assertTrue(shows(row, "Bob"));
        server.close();
    }
}
