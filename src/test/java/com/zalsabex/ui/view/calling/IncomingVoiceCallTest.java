package com.zalsabex.ui.view.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.veltenex.call.VoiceCallManager;
import com.veltenex.call.VoiceMeta;
import com.veltenex.media.AppStateManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An incoming voice call while the app is in the background: the call manager opens the call screen
 * through the route the application registers, the screen rings, and the caller's rejection closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingVoiceCallTest {

    @Test
    public void incomingCallRingsAndTheCallersRejectionClosesTheScreen() {
        AppStateManager.getInstance().setReady(true);
        AppStateManager.getInstance().setForeground(false);
        UserDatabase.getInstance().initForUser(7);

        VoiceMeta caller = new VoiceMeta();
        caller.count = 42;
        caller.label = "42.vc.s";
        VoiceCallManager.getInstance().onIncomingCall(caller);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the incoming call opens the call screen", started);
        assertEquals(BTCallingVoiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("userid", 0));
        assertEquals(2, started.getIntExtra("status", 0));

        Activity screen = Robolectric.buildActivity(BTCallingVoiceActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ringing_panel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.panel_request).getVisibility());

        VoiceCallManager.getInstance().onRemoteReject(caller);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a rejected call closes the screen", screen.isFinishing());
        assertFalse(VoiceCallManager.getInstance().isInCall());
    }

    @Test
    public void aCallThatArrivesAfterTheCallScreenWentToTheBackgroundStillOpensIt() {
        AppStateManager.getInstance().setReady(true);
        AppStateManager.getInstance().setForeground(false);
        UserDatabase.getInstance().initForUser(7);

        VoiceMeta caller = new VoiceMeta();
        caller.count = 42;
        caller.label = "42.vc.s";
        VoiceCallManager.getInstance().onIncomingCall(caller);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(BTCallingVoiceActivity.class, started).setup().pause().stop();
        VoiceCallManager.getInstance().onRemoteReject(caller);
        shadowOf(Looper.getMainLooper()).idle();

        VoiceMeta second = new VoiceMeta();
        second.count = 43;
        second.label = "43.vc.s";
        VoiceCallManager.getInstance().onIncomingCall(second);
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoiceCallManager.getInstance().onRemoteReject(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the second call opens the call screen", again);
        assertEquals(43, again.getIntExtra("userid", 0));
    }
}
