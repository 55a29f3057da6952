/*
 * Event-bus subscriber, via MainThreadSubscriber, that answers any BusEvent by asking the
 * controller to schedule a refresh, as ChatEventRefresher does for Listener events.
 */
package com.zalsabex.ui.view.recent;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class RefreshEventHandler extends MainThreadSubscriber
{
	final RecentChatListController	host;

	RefreshEventHandler(final RecentChatListController _host)
	{
		super();

		host = _host;
	}

	@Override
	public final void onEvent(BusEvent event)
	{
		host.scheduleRefresh();
	}
}
