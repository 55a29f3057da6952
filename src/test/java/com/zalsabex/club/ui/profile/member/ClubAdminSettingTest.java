package com.zalsabex.club.ui.profile.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.protocol.SetAdmin;
import com.zalsabex.ui.view.buddy.mselection.BTAdminMSelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The owner's admin setting on the club member screen: the admins picked are sent, and the
 * screen closes once the server has made them admins.
 */
// BTApplication runs (its route opens the admin picker): in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubAdminSettingTest {

    private static final int CLUB = 1801;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, ClubLine.MY_ID, "Runners", new int[] {ClubLine.MY_ID, 2}, new int[] {8003, 0});
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    @Test
    public void theAdminPickedIsSentAndMadeAdmin() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubMemberActivity.showMembers(profile, CLUB);
        Activity members = line.show(BTClubMemberActivity.class, shadowOf(profile).getNextStartedActivity());

        members.findViewById(R.id.club_admin_setting).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(members).getNextStartedActivityForResult();
        assertNotNull("the admin picker opens", picker);
        assertEquals(BTAdminMSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        // the picker's answer, as its confirm gives it
        shadowOf(members).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("member_list", new ArrayList<Integer>(Arrays.asList(8003))));
        ClubLine.idle();

        SetAdmin asked = line.next(12, SetAdmin.class);
        assertEquals(CLUB, (int) asked.ClubId);
        assertEquals(8003, (int) asked.UserId);
        line.answer(12, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB)
                .UserIds(Arrays.asList(8003)).build());

        assertTrue(DatabaseManager.getInstance().getClubMemberDao().get(CLUB, 8003).isAdmin());
        assertTrue(members.isFinishing());
    }
}
