/*
 * Logs timings for a tagged run of steps using SystemClock.elapsedRealtime. Each lap logs its
 * number, the milliseconds since the previous lap and the milliseconds since construction.
 */
package com.veltenex.util;

import android.os.SystemClock;

public final class LapTimer
{
    private String tag;
    private long startTime;
    private long lastLapTime;
    private long totalTime = 0;
    private int lapCount = 1;

    public LapTimer(String tag)
    {
        this.tag = tag;
        startTime = SystemClock.elapsedRealtime();
        lastLapTime = startTime;
    }

    /**
     * Lap numbering starts at 1.
     */
    public final void lap()
    {
        long now = SystemClock.elapsedRealtime();

        AppLog.warn("<%s> lap:%d, time: %d, total time: %d", tag, lapCount, now - lastLapTime, now - startTime);
        totalTime += now - lastLapTime;
        lastLapTime = now;
        lapCount++;
    }
}
