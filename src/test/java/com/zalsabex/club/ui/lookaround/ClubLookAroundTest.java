package com.zalsabex.club.ui.lookaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.squareup.wire.ByteString;
import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubLine;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.ClubInfo$Builder;
import com.zalsabex.club.protocol.FindClub;
import com.zalsabex.club.protocol.ResponseClubInfo$Builder;
import com.zalsabex.club.ui.lookaround.tab.BTClubRecommendTabView;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The clubs recommended around me: a club the server describes without a place of its own or
 * active days (optional in the club message) is kept and listed like any other.
 */
// BTApplication runs: in a JVM of its own (surefire execution "start").
@RunWith(RobolectricTestRunner.class)
public class ClubLookAroundTest {

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.3);
        here.setLongitude(103.8);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    @Test
    public void aClubWithoutPlaceOrActiveDaysIsListed() throws Exception {
        Activity around = line.show(BTClubLookAroundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTClubLookAroundActivity.class));
        FindClub asked = line.next(53, FindClub.class);

        Club club = new Club.Builder().clubid(1901).poiid(0L).addtime(1).ownerid(9).version(1).memberversion(1)
                .buzzversion(1).status(0).membermax(50).adminmax(2)
                .name(ByteString.of("Walkers".getBytes(StandardCharsets.UTF_8))).build();
        line.answer(53, new ResponseClubInfo$Builder().RequestId(asked.RequestId).ErrorCode(0)
                .Clubs(Collections.singletonList(new ClubInfo$Builder().Club(club).ClubLevel(1).MemberCount(3)
                        .Poi(new Poi.Builder().poiid(0L).build()).build())).build());

        assertNotNull("the club is kept", DatabaseManager.getInstance().getClubInfoDao().get(1901));
        ListView list = (ListView) ClubLine.find(around.getWindow().getDecorView(), BTClubRecommendTabView.class)
                .findViewById(R.id.look_around_list);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof BTClubInfo) {
                names.add(((BTClubInfo) list.getAdapter().getItem(i)).getName());
            }
        }
        assertEquals(Collections.singletonList("Walkers"), names);
    }
}
