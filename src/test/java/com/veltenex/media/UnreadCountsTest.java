package com.veltenex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.app.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The unread badges: counts per chat, summed per kind for the tabs, cleared per chat or per kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnreadCountsTest {

    @Test
    public void countsAddUpPerKindAndClearPerChatOrKind() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        UnreadManager unread = UnreadManager.getInstance();
        unread.clearAll();
        unread.incrementCount(UnreadManager.buddyPrefix + 5);
        unread.incrementCount(UnreadManager.buddyPrefix + 5);
        unread.addCount(UnreadManager.buddyPrefix + 6, 3);
        unread.incrementCount(UnreadManager.groupPrefix + 9);

        assertEquals(2, unread.getCountForUser(5));
        assertEquals(5, unread.getCountByPrefix(UnreadManager.buddyPrefix));
        assertEquals(1, unread.getCountByPrefix(UnreadManager.groupPrefix));

        // opening (or exporting) one chat clears only that chat
        unread.clearSession(UnreadManager.buddyPrefix + 5);
        assertFalse(unread.hasSession(UnreadManager.buddyPrefix + 5));
        assertEquals(3, unread.getCountByPrefix(UnreadManager.buddyPrefix));

        assertEquals(1, unread.clearByPrefix(UnreadManager.buddyPrefix));
        assertEquals(0, unread.getCountByPrefix(UnreadManager.buddyPrefix));
        assertTrue(unread.hasSession(UnreadManager.groupPrefix + 9));
    }
}
