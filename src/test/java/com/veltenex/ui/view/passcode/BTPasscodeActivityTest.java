package com.veltenex.ui.view.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.PasscodeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The passcode screen: a new code is typed twice before it is kept; the lock opens only to it. */
@RunWith(RobolectricTestRunner.class)
public class BTPasscodeActivityTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newCodeIsConfirmedThenOnlyItUnlocks() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        AppStateManager.getInstance().setReady(true);
        PasscodeManager lock = PasscodeManager.getInstance();
        lock.clearPasscode();

        BTPasscodeActivity set = Robolectric.buildActivity(BTPasscodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTPasscodeActivity.class)).setup().get();
        set.input.setText("1234");
        set.input.setText("9999");
        // the confirmation did not match: back to a new code, nothing kept
        assertEquals(BTPasscodeActivity.STEP_NEW, set.step);
        assertFalse(lock.isPasscodeSet());
        set.input.setText("1234");
        set.input.setText("1234");
        assertTrue(set.isFinishing());
        assertTrue(lock.checkPasscode(1234));

        Intent unlockIntent = new Intent(RuntimeEnvironment.getApplication(), BTPasscodeActivity.class);
        unlockIntent.putExtra("unlock", true);
        BTPasscodeActivity unlock = Robolectric.buildActivity(BTPasscodeActivity.class, unlockIntent).setup().get();
        lock.resetWrongTries();
        unlock.input.setText("1111");
        assertFalse(unlock.isFinishing());
        assertEquals(1, lock.getWrongTries());
        unlock.input.setText("1234");
        assertTrue(unlock.isFinishing());
        assertTrue(lock.isAuthed());
        assertFalse(lock.isAppLocked());
        lock.clearPasscode();
    }
}
