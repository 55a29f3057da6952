package com.zalsabex.club;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.ClubSimpleInfo$Builder;
import com.zalsabex.club.protocol.ClubSysEvent$Builder;
import com.zalsabex.club.protocol.RequestClubInfo;
import com.zalsabex.club.protocol.RequestMyClub;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.protocol.ResponseSimpleClub;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.home.clubactivity.BTClubActivitiesTabView;

import PBData.bee_club_db.Club;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/**
 * The club home, opened from the contacts menu: it asks the server for my clubs, then for the
 * clubs it holds no info of, and lists them once the answers are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeTest {

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    @Test
    public void homeLoadsMyClubsThenTheirInfoAndListsThem() throws Exception {
        Activity contacts = Robolectric.buildActivity(Activity.class).setup().get();
        new ClubAPI().navigateToActivity(contacts, ClubAPI.NAVIGATE_CLUB_HOME_ACTIVITY);
        Intent started = shadowOf(contacts).getNextStartedActivity();
        assertEquals(BTClubHomeActivity.class.getName(), started.getComponent().getClassName());
        BTClubHomeActivity home = line.show(BTClubHomeActivity.class, started);
        assertEquals(View.VISIBLE, home.findViewById(R.id.club_empty_view).getVisibility());

        RequestMyClub myClubs = line.next(6, RequestMyClub.class);
        line.answer(6, new ResponseSimpleClub.Builder().RequestId(myClubs.RequestId).ErrorCode(0)
                .ClubSimpleInfo(Collections.singletonList(new ClubSimpleInfo$Builder()
                        .ClubId(501).Version(3).MemberVersion(2).Type(0).Status(0).UnderReview(false).Opt(0).build()))
                .build());

        RequestClubInfo infoAsked = line.next(4, RequestClubInfo.class);
        assertEquals(Arrays.asList(501), infoAsked.ClubIds);
        Club club = new Club.Builder().clubid(501).poiid(0L).addtime(1).ownerid(9).version(3).memberversion(2).buzzversion(1).status(0).adminmax(2)
                .membermax(50).name(ByteString.of("Runners".getBytes(StandardCharsets.UTF_8))).build();
        ClubInfo info = new ClubInfo$Builder().Club(club).ClubLevel(1).MemberCount(12).build();
        line.answer(4, new ResponseClubInfo$Builder().RequestId(infoAsked.RequestId).ErrorCode(0)
                .UnderReview(false).Clubs(Collections.singletonList(info)).build());

        assertEquals(View.GONE, home.findViewById(R.id.club_empty_view).getVisibility());
        ListView list = (ListView) home.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Runners", ((TextView) row.findViewById(R.id.club_title)).getText().toString());
    }

    @Test
    public void aClubTheServerNoLongerListsLeavesMyList() throws Exception {
        line.club(511, 9, "Walkers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        line.club(512, 9, "Joggers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        assertEquals(2, new ClubAPI().getAllMyClubs().size());

        // my club list as the server gives it on the next refresh: I left Walkers elsewhere
        line.answer(6, new ResponseSimpleClub.Builder().RequestId("9").ErrorCode(0)
                .ClubSimpleInfo(Collections.singletonList(new ClubSimpleInfo$Builder()
                        .ClubId(512).Version(1).MemberVersion(1).Type(0).Status(0).UnderReview(false).Opt(0).build()))
                .build());

        assertEquals(Arrays.asList(512), new ClubAPI().getAllClubIds());
    }

    @Test
    public void aClubEventNamingNoMemberShowsOnTheOpenActivitiesTab() throws Exception {
        line.club(531, 9, "Hikers", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubHomeActivity.showActivityTab(host);
        BTClubHomeActivity home = line.show(BTClubHomeActivity.class, shadowOf(host).getNextStartedActivity());
        ListView list = (ListView) ClubLine.find(home.getWindow().getDecorView(), BTClubActivitiesTabView.class)
                .findViewById(R.id.listView);
        assertEquals(0, list.getAdapter().getCount());

        // the club's info was updated: an event with no user ids
        line.answer(17, new ClubSysEvent$Builder().MsgId(91L).ClubId(531).OpId(9).EventCode(9)
                .Timestamp(1700000000).Comment("new name").HasNoti(false).build());

        assertEquals(1, list.getAdapter().getCount());
    }
}
