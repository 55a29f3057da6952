package com.zalsabex.club.orm.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Club member rows: one row per (club, user), and the role, title and notification rules the member screens rest on. */
public class DBClubMemberTest {

    @Test
    public void rowIsOnePerClubAndUser() {
        assertEquals(new DBClubMember(3, 12), new DBClubMember(3, 12));
        // "3_12" and "31_2" must not meet
        assertNotEquals(new DBClubMember(3, 12), new DBClubMember(31, 2));
        assertNotEquals(new DBClubMember(3, 12), new DBClubMember(12, 3));
    }

    @Test
    public void titleLevelFollowsRoleThenTheRankBitsOfOpt() {
        DBClubMember member = new DBClubMember(1, 2);
        member.setType(1);
        assertTrue(member.isAdmin());
        assertEquals(DBClubMember.ADMIN_TITLE_LEVEL, member.getTitleLevel());
        member.setType(2);
        assertTrue(member.isOwner());
        assertEquals(DBClubMember.OWNER_TITLE_LEVEL, member.getTitleLevel());

        member.setType(0);
        assertTrue(member.isNormal());
        assertEquals(1, member.getTitleLevel());
        member.setOpt(3 << 28);
        assertEquals(4, member.getTitleLevel());
    }

    @Test
    public void silentOnlyWhileNotificationsAreOn() {
        DBClubMember member = new DBClubMember(1, 2);
        member.setSilence();
        assertFalse(member.isMyNotificationOn());
        assertFalse(member.isSilentMode());

        member.setOpt(0x1);
        assertTrue(member.isMyNotificationOn());
        assertFalse(member.isSilentMode());
        member.setSilence();
        assertTrue(member.isSilentMode());
        assertEquals(0x3, member.getOpt());
    }
}
