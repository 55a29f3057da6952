/*
 * Runs on the main thread three seconds after startSync. It sends syncCircles with a fresh
 * RequestId only when AppStateManager reports the locked state, and otherwise does nothing.
 */
package com.veltenex.dailylife;

import com.veltenex.media.AppStateManager;
import com.veltenex.model.RequestId;

final class DelayedSyncTask
	implements Runnable
{

    final DailyLifeSyncer owner;

    DelayedSyncTask(final DailyLifeSyncer dailyLifeSyncer)
    {
        owner = dailyLifeSyncer;
    }

    public final void run()
    {
        if (AppStateManager.getInstance().isLocked())
        {
            RequestId requestId = new RequestId();
            DailyLifeRequests.getInstance().syncCircles(requestId);
        }
    }
}
