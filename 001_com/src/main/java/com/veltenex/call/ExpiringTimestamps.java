/*
 * Singleton keeping two per-user maps of times in seconds, a last time and a pending time, each
 * judged expired once it is more than 60 seconds old.
 */
package com.veltenex.call;

import com.veltenex.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public final class ExpiringTimestamps
{
    private static ExpiringTimestamps    instance     = null;
    private        Map<Integer, Integer> lastTimes    = new HashMap();
    private        Map<Integer, Integer> pendingTimes = new HashMap();

    public static ExpiringTimestamps getInstance()
    {
        if (instance == null) {
            instance = new ExpiringTimestamps();
        }
        return instance;
    }

    private ExpiringTimestamps()
    {
    }

    public final void putLastTime(int userId, int time)
    {
        lastTimes.put(userId, time);
    }

    public final boolean isLastTimeExpired(int userId)
    {
        if (lastTimes.containsKey(userId)) {
            int lastTime = lastTimes.get(userId).intValue();

            // Example: a stored 1000 with now at 1061 gives 1000 < 1001, so it is expired; with
            // now at 1060 it is not. A user with no entry counts as expired.
            return lastTime < TimeUtils.getCurrentSeconds() - 60;
        }
        return true;
    }

    public final void putPendingTime(int userId, int time)
    {
        // Keeps the newest time: a smaller value is ignored, and an equal or larger one replaces
        // the entry.
        if ((!pendingTimes.containsKey(userId)) || (pendingTimes.get(userId).intValue() <= time)) {
            pendingTimes.put(userId, time);
        }
    }

    public final boolean isPendingTimeExpired(int userId)
    {
        if (pendingTimes.containsKey(userId)) {
            int lastTime = pendingTimes.get(userId).intValue();

            return lastTime < TimeUtils.getCurrentSeconds() - 60;
        }
        return true;
    }

    public final void removePendingTime(int userId)
    {
        // Afterwards isPendingTimeExpired reports true for this user.
        pendingTimes.remove(Integer.valueOf(userId));
    }
}
