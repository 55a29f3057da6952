/*
 * Runs one synchronization round per startSync call on a lazily created singleton. The round
 * requests recent posts, refreshes the manager's id list, resends pending items and comments, and
 * schedules DelayedSyncTask to run 3000 ms later on the main thread.
 */
package com.veltenex.dailylife;

import com.veltenex.loop.MainThread;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

public final class DailyLifeSyncer
{
	private static DailyLifeSyncer instance = null;

	public static DailyLifeSyncer getInstance()
	{
		if (instance == null)
		{
			instance = new DailyLifeSyncer();
		}
		return instance;
	}

	private DailyLifeSyncer()
	{
	}

	public final void startSync()
	{
		try
		{
			DailyLifeRequests requests = DailyLifeRequests.getInstance();
			DailyLifeConfig config = DailyLifeConfig.getInstance();
			// A saved id is reused; otherwise a new RequestId is created and stored, so every
			// later call sends the same id.
			long savedId = config._getLong("recent_requestid", 0L);
			RequestId requestId;

			if (savedId != 0L)
				requestId = new RequestId(savedId);
			else
				requestId = new RequestId();

			config._setLong("recent_requestid", requestId.getValue());
			requests.requestRecentPosts(requestId);
			DailyLifeManager.getInstance().refresh();
			DailyLifeManager.getInstance();
			DailyLifeManager.refreshCache();
			// Any exception in the earlier steps is caught and logged below, which also skips this
			// scheduling.
			MainThread.getInstance().postDelayed(new DelayedSyncTask(this), 3000);
		}
		catch (Exception e)
		{
			AppLog.logException(e);
		}
	}
}
