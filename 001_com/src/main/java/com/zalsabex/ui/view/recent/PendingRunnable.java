/*
 * Deferred task that re-runs host.filter with the current queryText, doing nothing when queryText
 * is null.
 */
package com.zalsabex.ui.view.recent;

final class PendingRunnable implements Runnable
{
	final RecentChatListController	host;

	PendingRunnable(final RecentChatListController	_host) 
	{
		host = _host;
	}

	@Override
	public final void run()
	{
		if (host.queryText != null)
		{
			host.filter(host.queryText);
		}
	}
}
