/*
 * Runnable that calls host.reloadList, so the reload can be handed to code that takes a Runnable.
 */
package com.zalsabex.ui.view.recent;

final class ReloadRunnable implements Runnable
{
	final RecentChatListController	host;

	ReloadRunnable(final RecentChatListController	_host)
	{
		host = _host;
	}

	@Override
	public final void run()
	{
		host.reloadList();
	}

}
