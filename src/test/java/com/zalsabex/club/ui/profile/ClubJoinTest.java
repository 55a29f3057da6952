package com.zalsabex.club.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.ClubSysEvent$Builder;
import com.zalsabex.club.protocol.ClubSysMsg$Builder;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.protocol.RequestMemberList;
import com.zalsabex.club.protocol.JoinClub;
import com.zalsabex.club.protocol.ResponseLimit$Builder;
import com.zalsabex.club.ui.profile.view.BTClubProfileFooterItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Joining a club from its profile: the join button asks for a comment, sends the join request,
 * and the server's answer marks the request as sent; the join quota is checked before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubJoinTest {

    private static final int CLUB = 701;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        // someone else's club, which I am not a member of
        line.club(CLUB, 9, "Hikers", new int[] {9, 2}, new int[] {8003, 0});
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** My quota of joins, as the server's limit answer gives it. */
    private void limits(int joinLimit, int joinUsed) {
        line.answer(15, new ResponseLimit$Builder().RequestId("3").ErrorCode(0).CreateLimit(1).CreateUsed(0)
                .JoinLimit(joinLimit).JoinUsed(joinUsed).MemberMax(50).build());
    }

    private Activity openProfile() {
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileActivity.showProfile(search, CLUB);
        return line.show(BTClubProfileActivity.class, shadowOf(search).getNextStartedActivity());
    }

    private static TextView joinButton(Activity profile) {
        BTClubProfileFooterItemView footer = find(profile.getWindow().getDecorView(), BTClubProfileFooterItemView.class);
        assertNotNull("a non-member's profile shows the footer", footer);
        return (TextView) footer.findViewById(R.id.discard_btn);
    }

    @Test
    public void theJoinButtonSendsTheRequestAndTheAnswerMarksItSent() throws Exception {
        limits(5, 1);
        Activity profile = openProfile();
        TextView join = joinButton(profile);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bt_join), join.getText().toString());

        join.performClick();
        idle();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.text_content)).setText("let me in");
        // the popup holds its callback weakly: a collection before Confirm must not lose the join
        System.gc();
        comment.findViewById(R.id.confirm_btn).performClick();
        idle();

        JoinClub asked = line.next(9, JoinClub.class);
        assertEquals(CLUB, (int) asked.ClubId);
        assertEquals("let me in", asked.Comment);
        line.answer(9, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB).build());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        join = joinButton(profile);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bt_club_join_sent), join.getText().toString());
        assertFalse(join.isEnabled());
    }

    @Test
    public void noJoinIsSentOnceTheQuotaIsUsedUp() throws Exception {
        limits(5, 5);
        joinButton(openProfile()).performClick();
        idle();

        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.label_club_join_limit_exceeded),
                ((TextView) message.findViewById(R.id.error_message_text)).getText().toString());
        assertFalse(line.sends(9));
    }

    @Test
    public void anAcceptedJoinMakesMeAMember() throws Exception {
        limits(5, 1);
        // my join request went out and the server took it
        line.answer(9, new CommonResponse$Builder().RequestId("5").ErrorCode(0).ClubId(CLUB).build());
        Activity profile = openProfile();
        assertFalse(joinButton(profile).isEnabled());

        // the owner accepts: the server's event for me, then the club's message that I joined
        line.answer(17, new ClubSysEvent$Builder().MsgId(71L).ClubId(CLUB).OpId(9).EventCode(6)
                .UserIds(Arrays.asList(ClubLine.MY_ID)).Timestamp(1700000000).HasNoti(false).build());
        line.answer(16, new ClubSysMsg$Builder().MsgId(72L).ClubId(CLUB).OpId(9).MsgCode(1)
                .UserIds(Arrays.asList(ClubLine.MY_ID)).MemberVersion(2).Timestamp(1700000001).HasNoti(false).build());
        // the club's members changed: the list is fetched again
        assertEquals(CLUB, (int) line.next(13, RequestMemberList.class).ClubId);
        line.club(CLUB, 9, "Hikers", new int[] {9, 2}, new int[] {8003, 0}, new int[] {ClubLine.MY_ID, 0});
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertTrue(new BTClubInfo(CLUB).isMemberMe());
        assertTrue(LocalClubStorage.getInstance().isJoinable(CLUB));
        BTClubProfileFooterItemView footer = find(profile.getWindow().getDecorView(), BTClubProfileFooterItemView.class);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.club_profile_add_panel).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.discard_btn).getVisibility());
    }
}
