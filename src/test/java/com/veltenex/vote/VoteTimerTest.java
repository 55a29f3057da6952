package com.veltenex.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** A vote's timeout timer, set again by a listener from inside its own timeout. */
@RunWith(RobolectricTestRunner.class)
public class VoteTimerTest {

    /** Starts (or restarts) the timer again on its first timeout. */
    private static final class Rearming implements VoteTimeoutListener {
        final VoteTimer timer;
        final boolean restart;
        int fired;

        Rearming(VoteTimer timer, boolean restart) {
            this.timer = timer;
            this.restart = restart;
            timer.addListener(this);
        }

        @Override
        public void onVoteTimeout(int id) {
            if (++fired == 1) {
                if (restart) {
                    timer.restart();
                } else {
                    timer.start();
                }
            }
        }
    }

    @Test
    public void aTimerStartedFromItsTimeoutFiresAgainAndOneRestartedThereStopsOnStop() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();

        Rearming started = new Rearming(new VoteTimer(7), false);
        started.timer.start();
        main.idleFor(Duration.ofSeconds(10));
        main.idleFor(Duration.ofSeconds(10));
        assertEquals("the timer started again fires again", 2, started.fired);

        Rearming restarted = new Rearming(new VoteTimer(8), true);
        restarted.timer.start();
        main.idleFor(Duration.ofSeconds(10));
        restarted.timer.stop();
        main.idleFor(Duration.ofSeconds(20));
        assertEquals("the restarted timer is stopped", 1, restarted.fired);
    }
}
