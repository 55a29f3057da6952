/*
 * Routes a tap on a recent-list row to that row's item: the position indexes the controller's
 * hostSection, and the item's onClick receives the host view's activity.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.recent.cell.RecentItem;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
	final RecentChatListController	host;

	ItemClickListener(final RecentChatListController	_host)
	{
		host = _host;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int position, long id)
	{
		RecentItem item = host.hostSection.getItem(position);

		item.onClick(host._getHostView().getActivity());
	}
}
