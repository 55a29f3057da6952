package com.zalsabex.bars.orm.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Membership rows: one id per (bar, user) pair, and the role rules the bar screens rest on. */
public class DBBarMemberInfoTest {

    @Test
    public void composeIdKeepsBarAndUserApart() {
        assertNotEquals(DBBarMemberInfo.composeId(1, 2), DBBarMemberInfo.composeId(2, 1));
        // a user id with the high bit set must not spill into the bar half
        assertNotEquals(DBBarMemberInfo.composeId(1, -1), DBBarMemberInfo.composeId(0, -1));
        assertEquals(DBBarMemberInfo.composeId(7, 9), DBBarMemberInfo.composeId(7, 9));
    }

    @Test
    public void rolesCountOnlyWhileTheMemberIsActive() {
        DBBarMemberInfo owner = new DBBarMemberInfo(7, 9);
        owner.setRole(DBBarMemberInfo.ROLE_OWNER);
        assertTrue(owner.isOwner());
        assertFalse(owner.isAdmin());
        assertTrue(owner.isMember());

        DBBarMemberInfo admin = new DBBarMemberInfo(7, 10);
        admin.setRole(DBBarMemberInfo.ROLE_ADMIN);
        assertTrue(admin.isAdmin());

        // kicked (2): no longer owner, admin or member
        owner.setStatus(2);
        assertFalse(owner.isOwner());
        assertFalse(owner.isMember());

        DBBarMemberInfo none = new DBBarMemberInfo(7, 11);
        none.setRole(DBBarMemberInfo.ROLE_NONE);
        assertFalse(none.isMember());
    }
}
