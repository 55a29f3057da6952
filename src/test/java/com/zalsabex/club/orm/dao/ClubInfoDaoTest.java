package com.zalsabex.club.orm.dao;

import static org.junit.Assert.assertEquals;

import com.zalsabex.club.ClubLine;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The stored clubs, as the server's club info answers leave them, asked for by their owner. */
@RunWith(RobolectricTestRunner.class)
public class ClubInfoDaoTest {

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
    public void theClubsOfAUserAreTheClubsTheyOwn() {
        line.club(501, ClubLine.MY_ID, "Runners", new int[] {ClubLine.MY_ID, 2});
        line.club(502, 9, "Painters", new int[] {9, 2}, new int[] {ClubLine.MY_ID, 0});
        line.club(503, ClubLine.MY_ID, "Swimmers", new int[] {ClubLine.MY_ID, 2});

        ClubInfoDao clubs = DatabaseManager.getInstance().getClubInfoDao();
        assertEquals(new TreeSet<Integer>(Arrays.asList(501, 503)), ids(clubs.getALLClubs(ClubLine.MY_ID)));
        assertEquals(new TreeSet<Integer>(Arrays.asList(502)), ids(clubs.getALLClubs(9)));
    }

    private static TreeSet<Integer> ids(List<DBClubInfo> clubs) {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (DBClubInfo club : clubs) {
            ids.add(club.getClubId());
        }
        return ids;
    }
}
