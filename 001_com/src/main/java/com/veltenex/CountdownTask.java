/*
 * Runs one CountdownTicker step on the main thread. While the count is zero or more, it reports
 * the count to the tick listeners, decrements it and reposts itself a second later; once the count
 * is below zero, it notifies the finish listeners and drops the timer for the ticker's key.
 */
package com.veltenex;

import com.veltenex.loop.MainThread;
import com.veltenex.media.TimerManager;
import com.veltenex.util.AppLog;

import java.util.ArrayList;

final class CountdownTask
        implements Runnable
{
    final CountdownTicker owner;

    CountdownTask(CountdownTicker parent)
    {
        this.owner = parent;
    }

    @Override
    public final void run()
    {
        if (owner.count < 0) {
            try
            {
                // Iterating over a copy lets listeners unregister during the callback, and the
                // catch around each call keeps one failing listener from skipping the rest.
                for (FinishListener i : new ArrayList<FinishListener>(owner.finishListeners.keySet())) {
                    if (i != null) {
                        try {
                            i.onFinish(owner.key);
                        } catch (Exception ex) {
                            AppLog.logException(ex);
                        }
                    }
                }
            } catch (Exception ex) {
                AppLog.logException(ex);
            } finally {
                TimerManager.getInstance().removeTimer(owner.key);
            }
        } else {
            for (TickListener i : owner.tickListeners.keySet())
                if (i != null) {
                    i.onTick(this.owner.count);
                }
            owner.count -= 1;
            MainThread.getInstance().postDelayed(this.owner.tickTask, 1000);
        }
    }
}
