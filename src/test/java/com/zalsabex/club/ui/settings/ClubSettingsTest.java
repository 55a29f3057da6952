package com.zalsabex.club.ui.settings;

import static com.zalsabex.club.ClubLine.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.protocol.DeleteClub;
import com.zalsabex.club.protocol.QuitClub;
import com.zalsabex.club.protocol.SetMemberOpt;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileFooterItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The club settings: the notification mode chosen is sent and kept once the server agrees, a member
 * quitting sends the quit and closes the settings once it is done, and the owner deletes the club.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubSettingsTest {

    private static final int CLUB = 801, MY_CLUB = 802;

    private ClubLine line;
    private Activity settings;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, 9, "Swimmers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        settings = openSettings(CLUB);
    }

    /** The club settings, opened by the settings panel of a member's club profile. */
    private Activity openSettings(int club) {
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileActivity.showProfile(search, club);
        Activity profile = line.show(BTClubProfileActivity.class, shadowOf(search).getNextStartedActivity());
        ClubLine.find(profile.getWindow().getDecorView(), BTClubProfileFooterItemView.class)
                .findViewById(R.id.setting_panel).performClick();
        return line.show(BTClubSettingActivity.class, shadowOf(profile).getNextStartedActivity());
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static DBClubMember me() {
        return DatabaseManager.getInstance().getClubMemberDao().get(CLUB, ClubLine.MY_ID);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void theSilentModeIsSentAndKeptOnceTheServerAgrees() throws Exception {
        assertFalse(me().isSilentMode());
        settings.findViewById(R.id.notification_mode_switch).performClick();
        idle();
        // the drop-down lists on, silent, off
        ViewGroup modes = (ViewGroup) ((ViewGroup) popup()).getChildAt(0);
        modes.getChildAt(1).performClick();
        idle();

        SetMemberOpt asked = line.next(22, SetMemberOpt.class);
        assertEquals(CLUB, (int) asked.ClubId);
        assertEquals(0x3, (int) asked.Opt);
        line.answer(22, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB).build());

        assertTrue(me().isSilentMode());
        assertTrue(me().isMyNotificationOn());
        assertTrue("the choice is told", ShadowToast.showedToast(settings.getString(R.string.hud_notification_club_silent)));
    }

    @Test
    public void quittingSendsTheQuitAndClosesTheSettingsOnceDone() throws Exception {
        TextView quit = (TextView) settings.findViewById(R.id.delete_club);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.menu_quit_club), quit.getText().toString());
        quit.performClick();
        idle();
        popup().findViewById(R.id.confirm_btn).performClick();
        idle();

        QuitClub asked = line.next(10, QuitClub.class);
        assertEquals(CLUB, (int) asked.ClubId);
        line.answer(10, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB).build());

        assertNull(me());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theOwnerDeletesTheClubAndItLeavesMyClubs() throws Exception {
        line.club(MY_CLUB, ClubLine.MY_ID, "Divers", new int[] {ClubLine.MY_ID, 2}, new int[] {8003, 0});
        Activity mine = openSettings(MY_CLUB);
        TextView delete = (TextView) mine.findViewById(R.id.delete_club);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.menu_delete_club), delete.getText().toString());
        delete.performClick();
        idle();
        popup().findViewById(R.id.confirm_btn).performClick();
        idle();

        DeleteClub asked = line.next(23, DeleteClub.class);
        assertEquals(MY_CLUB, (int) asked.ClubId);
        assertTrue(mine.isFinishing());
        line.answer(23, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(MY_CLUB).build());

        for (BTClubInfo club : new BTClubList().getAllMyClubs()) {
            assertNotEquals(MY_CLUB, club.getClubId());
        }
    }
}
