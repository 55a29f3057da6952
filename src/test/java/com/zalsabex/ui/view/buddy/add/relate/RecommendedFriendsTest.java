package com.zalsabex.ui.view.buddy.add.relate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.buddy.add.relate.recommend.BTBuddyAddActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommended friends, opened from the contacts tab, are listed oldest recommendation first. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedFriendsTest {

    private TestMainServer server;

    @After
    public void signOut() throws Exception {
        server.close();
    }

    /** A recommended user (state 3) as the store keeps it, recommended at this time. */
    private static void recommend(int userId, int time) throws Exception {
        BBExtraBuddyInfo info = new BBExtraBuddyInfo();
        info.setUserId(userId);
        info.setState(3);
        info.setRemoteState(0);
        info.setSource(1);
        info.setLastUpdateTime(time);
        UserDatabase.getInstance().ormHelper.getExtraBuddyDao().createOrUpdate(info);
    }

    private static int userAt(ListView list, int position) {
        return ((RelateItem) list.getAdapter().getItem(position)).userInfo.getUserId();
    }

    @Test
    public void theOldestRecommendationComesFirst() throws Exception {
        server = TestMainServer.signIn(32);
        recommend(711, 1700000200);
        recommend(712, 1700000100);
        recommend(713, 1700000300);

        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, new Intent().putExtra("_nav", 2)).setup().get();
        ListView contacts = FriendRequestsTest.find(home.getWindow().getDecorView(), ListView.class);
        String title = home.getString(R.string.label_recommended_friends);
        assertTrue("the contacts tab offers the recommended friends", TestMainServer.await(() -> FriendRequestsTest.row(contacts, title) != null));
        int at = (Integer) contacts.getTag();
        contacts.performItemClick(FriendRequestsTest.row(contacts, title), at, at);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BTBuddyAddActivity.class.getName(), opened.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(BTBuddyAddActivity.class, opened).setup().get();
        ListView list = FriendRequestsTest.find(screen.getWindow().getDecorView(), ListView.class);
        assertTrue("all three are listed", TestMainServer.await(() -> list.getAdapter().getCount() == 3));
        assertEquals(712, userAt(list, 0));
        assertEquals(711, userAt(list, 1));
        assertEquals(713, userAt(list, 2));
        screen.finish();
        home.finish();
    }
}
