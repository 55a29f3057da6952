/*
 * Posts a runnable to the main thread after a delay, and each start first cancels the run it
 * posted before.
 */
package com.zalsabex.bars.util;

import com.veltenex.loop.MainThread;

public class SubmitTimer {

    private int mTime = 5000;
    private Runnable mTimer;
    private boolean mStarted = false;

    public SubmitTimer(int ms, Runnable timer) {
        mTime = ms;
        mTimer = timer;
    }

    public void start() {
        cancel();
        mStarted = true;
        MainThread.getInstance().postDelayed(mTimer, mTime);
    }

    public void cancel() {
        // The flag is still set after the runnable has run.
        if (mStarted) {
            MainThread.getInstance().cancel(mTimer);
            mStarted = false;
        }
    }
}
