package com.veltenex.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veltenex.app.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The passcode lock: which code opens it, and after how long away the app asks for it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasscodeLockTest {

    @Test
    public void passcodeOpensTheLockAfterFiveSecondsOrFiveMinutesAway() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        PasscodeManager lock = PasscodeManager.getInstance();
        lock.clearPasscode();
        assertFalse(lock.needsUnlock(400000L));

        lock.setPasscode(1234);
        assertTrue(lock.isPasscodeSet());
        assertTrue(lock.checkPasscode(1234));
        assertFalse(lock.checkPasscode(4321));

        // away for up to five seconds: no lock; longer: the passcode is asked for
        assertFalse(lock.needsUnlock(5000L));
        assertTrue(lock.needsUnlock(5001L));

        // with the delayed lock, only an absence of more than five minutes locks
        lock.enableLockAfterFiveMins();
        assertFalse(lock.needsUnlock(300000L));
        assertTrue(lock.needsUnlock(300001L));

        lock.clearPasscode();
        assertFalse(lock.isPasscodeSet());
        assertFalse(lock.needsUnlock(400000L));
        try {
            lock.checkPasscode(1234);
            fail("no passcode is set");
        } catch (IllegalStateException expected) {
        }
    }
}
