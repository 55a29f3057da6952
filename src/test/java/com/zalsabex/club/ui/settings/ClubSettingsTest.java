package com.zalsabex.club.ui.settings;

import static com.zalsabex.club.ClubLine.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.protocol.QuitClub;
import com.zalsabex.club.protocol.SetMemberOpt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A member's club settings: the notification mode chosen is sent and kept once the server agrees,
 * and quitting the club sends the quit and closes the settings once it is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClubSettingsTest {

    private static final int CLUB = 801;

    private ClubLine line;
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, 9, "Swimmers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubSettingActivity.showClubSetting(profile, CLUB);
        settings = Robolectric.buildActivity(BTClubSettingActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        idle();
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
}
