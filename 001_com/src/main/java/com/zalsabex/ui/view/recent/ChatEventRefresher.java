/*
 * Event listener that ignores its event data and asks the owning RecentChatListController to
 * schedule a refresh.
 */
package com.zalsabex.ui.view.recent;

import com.veltenex.event.Listener;

final class ChatEventRefresher implements Listener
{
	final RecentChatListController	host;

	ChatEventRefresher(final RecentChatListController	_host)
	{
		host = _host;
	}

	@Override
	public final void fire(Object eventData)
	{
		host.scheduleRefresh();
	}
}
