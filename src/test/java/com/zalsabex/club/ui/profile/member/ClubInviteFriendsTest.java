package com.zalsabex.club.ui.profile.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MessageParser;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.profile.view.BBProfileInviteItemView;
import com.zalsabex.club.ui.profile.view.BTClubInviteFriendsItemView;
import com.zalsabex.ui.view.TestMainServer;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.S2C.Chat2Ack$Builder;
import LocalApp.AuthCache.LocalClubInviteInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inviting friends to a club from its profile: the invite screen lists the ways to invite and share,
 * the app's own friends among them; the friends picked get the club's invitation as a chat message.
 */
// BTApplication runs (its route opens the friend picker): in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubInviteFriendsTest {

    private static final int CLUB = 1401, BUDDY = 8005;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        AppStateManager.getInstance().lock();
        line.club(CLUB, 9, "Hikers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        // my buddy, as the server's answer to an accepted buddy request adds one
        BuddyCache.getInstance().addBuddy(BUDDY);
    }

    @After
    public void signOut() throws Exception {
        AppStateManager.getInstance().unlock();
        line.close();
    }

    private static void collect(View root, List<BTClubInviteFriendsItemView> items) {
        if (root instanceof BTClubInviteFriendsItemView) {
            items.add((BTClubInviteFriendsItemView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), items);
            }
        }
    }

    @Test
    public void theFriendsPickedGetTheClubsInvitation() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileActivity.showProfile(home, CLUB);
        Activity profile = line.show(BTClubProfileActivity.class, shadowOf(home).getNextStartedActivity());
        BBProfileInviteItemView invite = ClubLine.find(profile.getWindow().getDecorView(), BBProfileInviteItemView.class);
        assertNotNull("a member's profile offers to invite friends", invite);
        invite.performClick();
        Activity ways = line.show(BTClubInviteFriendsActivity.class, shadowOf(profile).getNextStartedActivity());

        List<BTClubInviteFriendsItemView> items = new ArrayList<BTClubInviteFriendsItemView>();
        collect(ways.getWindow().getDecorView(), items);
        List<String> titles = new ArrayList<String>();
        for (BTClubInviteFriendsItemView item : items) {
            titles.add(((TextView) item.findViewById(R.id.app_intro)).getText().toString());
        }
        // LINE and WeChat are listed only where they are installed
        assertEquals(Arrays.asList(ways.getString(R.string.bt_zalsabex_friends), ways.getString(R.string.bt_facebook_friends),
                ways.getString(R.string.bt_buzz), ways.getString(R.string.bt_facebook)), titles);

        // the row's content takes the tap
        View friends = items.get(0).getChildAt(items.get(0).getChildCount() - 1);
        assertTrue(friends.hasOnClickListeners());
        friends.performClick();
        Intent inviting = shadowOf(ways).getNextStartedActivity();
        Activity invite2 = line.show(BTClubInviteMemberActivity.class, inviting);
        ShadowActivity.IntentForResult picker = shadowOf(invite2).getNextStartedActivityForResult();
        assertNotNull("the friend picker opens", picker);
        shadowOf(invite2).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra(BTClubInviteMemberActivity.MEMBER_LIST_KEY,
                        new ArrayList<Integer>(Arrays.asList(BUDDY))));
        ClubLine.idle();

        ChatInfo2 sent = line.nextCommand(129, ChatInfo2.class);
        assertEquals(BUDDY, (int) sent.UserId);
        assertEquals("club.invite", sent.MetaTag);
        assertEquals(CLUB, (int) MessageParser.parser.parseFrom(sent.Message.toByteArray(), LocalClubInviteInfo.class).clubId);
        // the server takes it: the chat keeps the invitation as sent
        line.send(131, new Chat2Ack$Builder().MsgId(sent.MsgId).build());
        assertTrue(TestMainServer.await(() -> UserDatabase.getInstance().getChatMessage(sent.MsgId).getState() == 1));
        assertEquals(BUDDY, UserDatabase.getInstance().getChatMessage(sent.MsgId).getUserId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hud_invitation_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(invite2.isFinishing());
    }
}
