/*
 * Keeps a keyed one-second countdown: its count, its weakly held listeners and the task that
 * CountdownTask reposts. Example: setCount(2) then start() reports 2, 1 and 0 a second apart and
 * finishes on the fourth run.
 */
package com.veltenex;

import com.veltenex.loop.MainThread;

import java.util.WeakHashMap;

public final class CountdownTicker
{
    int                       count    = 0;
    /**
     * A WeakHashMap with Void values works as a weak set, so a listener referenced nowhere else
     * can drop out.
     */
    WeakHashMap<TickListener, Void>   tickListeners = new WeakHashMap();
    WeakHashMap<FinishListener, Void> finishListeners = new WeakHashMap();
    String                    key;
    Runnable                  tickTask;

    public CountdownTicker(String skey)
    {
        this.key = skey;
    }

    public final void setCount(int tick)
    {
        this.count = tick;
    }

    public final void addTickListener(TickListener t)
    {
        this.tickListeners.put(t, null);
    }

    public final void removeTickListener(TickListener t)
    {
        this.tickListeners.remove(t);
    }

    public final void addFinishListener(FinishListener f)
    {
        this.finishListeners.put(f, null);
    }

    public final void removeFinishListener(FinishListener f)
    {
        this.finishListeners.remove(f);
    }

    public final void start()
    {
        // Only the first call posts the task; tickTask is never reset, so repeat calls do nothing.
        if (this.tickTask == null) {
            this.tickTask = new CountdownTask(this);
            MainThread.getInstance().post(this.tickTask);
        }
    }

    public final int getCount()
    {
        return count;
    }
}
