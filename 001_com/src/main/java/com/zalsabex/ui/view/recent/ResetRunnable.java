/*
 * Resets the section, redraws the list, then posts "recent_chat_hide_op" on the UI bus.
 */
package com.zalsabex.ui.view.recent;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;

final class ResetRunnable implements Runnable
{
	final RecentChatListController	host;

	ResetRunnable(final RecentChatListController	_host) 
	{
		host = _host;
	}

	@Override
	public final void run()
	{
		// Does nothing while searching or before hostSection and adapter exist, and then no hide
		// event is posted either.
		if (!host.searchMode && host.hostSection != null && host.adapter != null)
		{
			host.hostSection.reset();
			host.adapter.notifyDataSetChanged();
			EventBus2.post("recent_chat_hide_op", new BusEvent(), BusType.UI_BUS);
		}
	}
}
