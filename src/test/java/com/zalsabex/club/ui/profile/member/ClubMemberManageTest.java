package com.zalsabex.club.ui.profile.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseActivity;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse$Builder;
import com.zalsabex.club.protocol.RemoveMember;
import com.zalsabex.club.protocol.ResponseMemberList$Builder;
import com.zalsabex.club.protocol.SetAdmin;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import Auth.S2C.RequestAckInfo$Builder;
import PBData.bee_club_db.ClubMember$Builder;
import Synetia.ReportInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Managing a club's members from the member list: the manage menu that the owner or an admin
 * opens on a row sends the command, and the server's answer updates the stored members and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubMemberManageTest {

    private static final int CLUB = 601;
    private static final int OWNER = 0x2, ADMIN = 0x1, NORMAL = 0;

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member list as the club profile opens it, in edit mode through its action bar button. */
    private BTClubMemberListView openMembersToEdit() {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubMemberListActivity.navigate(profile, CLUB);
        Activity screen = line.show(BTClubMemberListActivity.class, shadowOf(profile).getNextStartedActivity());
        BTClubMemberListView view = find(screen.getWindow().getDecorView(), BTClubMemberListView.class);
        ((View) view.findViewById(R.id.myactionbar_item_btn).getParent()).performClick();
        idle();
        return view;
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

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps the shown menu's entry of this text. */
    private static void tapMenu(int text) {
        View item = withText(popup(), RuntimeEnvironment.getApplication().getString(text));
        assertNotNull("the menu offers " + RuntimeEnvironment.getApplication().getString(text), item);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
    }

    private static void confirm() {
        popup().findViewById(R.id.confirm_btn).performClick();
        idle();
    }

    /** The row of a member, as the list shows it now. */
    private static BTClubMemberListItemView row(BTClubMemberListView view, int userId) {
        ListView list = (ListView) view.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof BTClubMemberListItemView && Integer.valueOf(userId).equals(row.getTag())) {
                return (BTClubMemberListItemView) row;
            }
        }
        return null;
    }

    private static ClubMemberDao members() {
        return DatabaseManager.getInstance().getClubMemberDao();
    }

    @Test
    public void theOwnerMakesAMemberAdmin() throws Exception {
        line.club(CLUB, ClubLine.MY_ID, "Runners", new int[] {ClubLine.MY_ID, OWNER}, new int[] {8003, NORMAL});
        BTClubMemberListView view = openMembersToEdit();

        row(view, 8003).findViewById(R.id.edit_btn).performClick();
        idle();
        tapMenu(R.string.bt_club_member_set_admin);
        confirm();

        SetAdmin asked = line.next(12, SetAdmin.class);
        assertEquals(CLUB, (int) asked.ClubId);
        assertEquals(8003, (int) asked.UserId);
        line.answer(12, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB)
                .UserIds(Arrays.asList(8003)).build());

        assertTrue(members().get(CLUB, 8003).isAdmin());
        // the list is rebuilt from storage: an admin section now holds the member
        assertTrue(view.mClubInfo.getAdminIds().contains(8003));
    }

    @Test
    public void anAdminRemovesAMemberAndAFailedAnswerKeepsThem() throws Exception {
        line.club(CLUB, 9, "Runners", new int[] {9, OWNER}, new int[] {ClubLine.MY_ID, ADMIN},
                new int[] {8003, NORMAL}, new int[] {8004, NORMAL});
        final List<BusEvent> lost = new ArrayList<BusEvent>();
        MainThreadSubscriber lose = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                lost.add(event);
            }
        };
        EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", lose);
        BTClubMemberListView view = openMembersToEdit();

        // an admin manages normal members only: no edit button on the owner's row
        assertEquals(View.GONE, row(view, 9).findViewById(R.id.edit_btn).getVisibility());
        row(view, 8003).findViewById(R.id.edit_btn).performClick();
        idle();
        tapMenu(R.string.bt_club_member_remove);
        confirm();
        RemoveMember asked = line.next(8, RemoveMember.class);
        assertEquals(Arrays.asList(8003), asked.UserIds);
        BBBaseActivity screen = (BBBaseActivity) view.getContext();
        assertTrue("the list waits for the answer", screen._isOpDisplayed());

        // a refused removal changes nothing
        line.answer(8, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(5).ClubId(CLUB)
                .UserIds(Arrays.asList(8003)).build());
        assertNotNull(members().get(CLUB, 8003));
        assertTrue(lost.isEmpty());

        line.answer(8, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB)
                .UserIds(Arrays.asList(8003)).build());
        assertNull(members().get(CLUB, 8003));
        assertNotNull(members().get(CLUB, 8004));
        assertEquals(1, lost.size());
        // the open list drops her and its wait ends
        assertNull(row(view, 8003));
        assertNotNull(row(view, 8004));
        assertFalse(screen._isOpDisplayed());
        EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", lose);
    }

    @Test
    public void anAnsweredRemovalShowsNoServerNoResponseAndAnUnansweredOneDoes() throws Exception {
        line.club(CLUB, 9, "Runners", new int[] {9, OWNER}, new int[] {ClubLine.MY_ID, ADMIN},
                new int[] {8003, NORMAL}, new int[] {8004, NORMAL});
        BTClubMemberListView view = openMembersToEdit();
        String noResponse = RuntimeEnvironment.getApplication().getString(R.string.server_no_response);

        row(view, 8003).findViewById(R.id.edit_btn).performClick();
        idle();
        tapMenu(R.string.bt_club_member_remove);
        confirm();
        RemoveMember asked = line.next(8, RemoveMember.class);
        line.answer(8, new CommonResponse$Builder().RequestId(asked.RequestId).ErrorCode(0).ClubId(CLUB)
                .UserIds(Arrays.asList(8003)).build());
        assertNull(row(view, 8003));
        // past the list's 10 s timer: the answer ended it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse("no 'Server no response' after an answer", ShadowToast.showedToast(noResponse));

        row(view, 8004).findViewById(R.id.edit_btn).performClick();
        idle();
        tapMenu(R.string.bt_club_member_remove);
        confirm();
        assertEquals(Arrays.asList(8004), line.next(8, RemoveMember.class).UserIds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue("no answer: 'Server no response'", ShadowToast.showedToast(noResponse));
        assertFalse(((BBBaseActivity) view.getContext())._isOpDisplayed());
    }

    /** Removes and reports a member through her row's menu; the report that reached the server. */
    private ReportInfo removeAndReport(BTClubMemberListView view, int userId) throws Exception {
        row(view, userId).findViewById(R.id.edit_btn).performClick();
        idle();
        tapMenu(R.string.bt_club_member_remove_report);
        tapMenu(R.string.bt_report_scam);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.text_content)).setText("scam");
        reason.findViewById(R.id.confirm_btn).performClick();
        idle();
        return line.nextCommand(147, ReportInfo.class);
    }

    @Test
    public void aReportAfterAFailedOneRemovesTheMemberJustReported() throws Exception {
        line.club(CLUB, ClubLine.MY_ID, "Runners", new int[] {ClubLine.MY_ID, OWNER}, new int[] {8003, NORMAL},
                new int[] {8004, NORMAL});
        BTClubMemberListView view = openMembersToEdit();

        ReportInfo first = removeAndReport(view, 8003);
        line.send(10, new RequestAckInfo$Builder().requestid(first.RequestId).ErrorCode(0x60).build());
        TestMainServer.await(() -> false); // the failed ack reaches the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        ReportInfo second = removeAndReport(view, 8004);
        assertEquals(8004, (int) second.UserId);
        line.send(10, new RequestAckInfo$Builder().requestid(second.RequestId).build());
        TestMainServer.await(() -> false);
        assertEquals(Arrays.asList(8004), line.next(8, RemoveMember.class).UserIds);
    }

    @Test
    public void aNewerMemberListIsStoredWithItsVersion() throws Exception {
        line.club(CLUB, ClubLine.MY_ID, "Runners", new int[] {ClubLine.MY_ID, OWNER});
        line.answer(13, new ResponseMemberList$Builder().RequestId("3").ErrorCode(0).ClubId(CLUB).MemberVersion(2)
                .Members(Arrays.asList(new ClubMember$Builder().clubid(CLUB).userid(ClubLine.MY_ID).type(OWNER)
                        .addtime(1).opt(0).status(0).build())).build());

        // a club list naming member version 2 then finds the members up to date and fetches none
        assertFalse(DatabaseManager.getInstance().getClubInfoDao().get(CLUB).isMemberOutOfDate(2));
    }

    @Test
    public void aThirdAdminIsRefusedBeforeAnythingIsSent() throws Exception {
        line.club(CLUB, ClubLine.MY_ID, "Runners", new int[] {ClubLine.MY_ID, OWNER}, new int[] {8002, ADMIN},
                new int[] {8005, ADMIN}, new int[] {8003, NORMAL});
        BTClubMemberListView view = openMembersToEdit();

        row(view, 8003).findViewById(R.id.edit_btn).performClick();
        idle();
        tapMenu(R.string.bt_club_member_set_admin);
        confirm();

        assertFalse(line.sends(12));
        assertFalse(members().get(CLUB, 8003).isAdmin());
    }
}
