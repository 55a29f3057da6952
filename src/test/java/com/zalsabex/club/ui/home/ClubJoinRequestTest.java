package com.zalsabex.club.ui.home;

import static com.zalsabex.club.ClubLine.find;
import static com.zalsabex.club.ClubLine.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.protocol.AcceptJoinClub;
import com.zalsabex.club.protocol.ClubSysEvent$Builder;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.ui.home.clubactivity.BTClubActivitiesTabView;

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
 * A join request to my club: the server's system event lists it on the club home's activities tab,
 * the accept button sends the acceptance, and the answer either marks it accepted or says why not.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubJoinRequestTest {

    private static final int CLUB = 1001;
    private static final int ASKER = 8005;

    private ClubLine line;
    private Activity home;
    private Button accept;

    @Before
    public void aRequestArrives() throws Exception {
        line = ClubLine.open();
        line.club(CLUB, ClubLine.MY_ID, "Cyclists", new int[] {ClubLine.MY_ID, 2}, new int[] {8003, 0});
        line.answer(17, new ClubSysEvent$Builder().MsgId(61L).ClubId(CLUB).OpId(ASKER).EventCode(7)
                .UserIds(Arrays.asList(ASKER)).Timestamp(1700000000).Comment("hi, may I join").HasNoti(false)
                .build());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubHomeActivity.showActivityTab(host);
        home = line.show(BTClubHomeActivity.class, shadowOf(host).getNextStartedActivity());
        accept = button(home);
        assertTrue(accept.isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bt_accept), accept.getText().toString());
        accept.performClick();
        idle();
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    /** The accept button of the request's row on the activities tab, as the list shows it now. */
    private static Button button(Activity home) {
        ListView list = (ListView) find(home.getWindow().getDecorView(), BTClubActivitiesTabView.class)
                .findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        return (Button) list.getAdapter().getView(0, null, list).findViewById(R.id.invite_btn);
    }

    @Test
    public void acceptingSendsTheAcceptanceAndTheAnswerMarksItAccepted() throws Exception {
        AcceptJoinClub asked = line.next(11, AcceptJoinClub.class);
        assertEquals(CLUB, (int) asked.ClubId);
        assertEquals(ASKER, (int) asked.UserId);
        line.answer(11, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB).build());

        Button after = button(home);
        assertFalse(after.isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bt_accepted), after.getText().toString());
    }

    @Test
    public void aFullClubAnswerSaysSoAndLeavesTheRequestOpen() throws Exception {
        AcceptJoinClub asked = line.next(11, AcceptJoinClub.class);
        line.answer(11, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(3).ClubId(CLUB).build());

        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(told.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_club_full),
                ((TextView) told.findViewById(R.id.error_message_text)).getText().toString());
        assertTrue(button(home).isEnabled());
    }
}
