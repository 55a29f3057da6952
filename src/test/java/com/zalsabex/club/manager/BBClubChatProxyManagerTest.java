package com.zalsabex.club.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.veltenex.app.AppInitializer;
import com.zalsabex.club.network.club.ClubMsgAck;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Club message acks wait for the end of the offline batch, in the list the message prefetch sends. */
@RunWith(RobolectricTestRunner.class)
public class BBClubChatProxyManagerTest {

    @Before
    public void start() {
        // the application's start ends on the main thread, as on a phone
        shadowOf(Looper.getMainLooper()).idle();
        new AppInitializer(RuntimeEnvironment.getApplication());
    }

    @After
    public void clear() {
        ClubMsgAck.messageForAck.clear();
    }

    @Test
    public void acksBeforeTheOfflineBatchEndsWaitInTheSharedList() {
        BBClubChatProxyManager manager = BBClubChatProxyManager.getInstance();
        manager.setOfflineMessageEnd(false);
        ClubMsgAck.messageForAck.clear();

        manager.ackChat(5, 42L);
        manager.ackChat(BBClubChatProxyManager.SYSTEM_CLUB_ID, 43L);

        // MsgPrefetchProcessor reads, sends and clears this very list during the prefetch.
        assertEquals(Arrays.asList(42L, 43L), ClubMsgAck.messageForAck);
    }
}
