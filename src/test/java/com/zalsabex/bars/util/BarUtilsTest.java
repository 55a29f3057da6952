package com.zalsabex.bars.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The thread flag bits that the flag-update ack and the thread lists read. */
public class BarUtilsTest {

    @Test
    public void stickyBitsAreIndependentAndKeepTheOtherBits() {
        int editorChoice = 2;
        int flag = BarUtils.setThreadFullSticky(BarUtils.setThreadSticky(editorChoice, true), true);
        assertEquals(11, flag);
        assertTrue(BarUtils.isThreadSticky(flag));
        assertTrue(BarUtils.isThreadFullSticky(flag));

        flag = BarUtils.setThreadSticky(flag, false);
        assertFalse(BarUtils.isThreadSticky(flag));
        assertTrue(BarUtils.isThreadFullSticky(flag));
        assertEquals(editorChoice, flag & editorChoice);
    }
}
