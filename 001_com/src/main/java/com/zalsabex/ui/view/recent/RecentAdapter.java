/*
 * Section-based list adapter whose rows come from the controller's hostSection and whose views are
 * built with the host view's activity.
 */
package com.zalsabex.ui.view.recent;

import android.content.Context;

import com.zalsabex.ui.view.recent.cell.RecentItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class RecentAdapter extends SectionAdapter<RecentItem>
{
	final RecentChatListController	host;

	RecentAdapter(final RecentChatListController	_host) 
	{
		super();
		host = _host;
	}

	@Override
	protected final Section<RecentItem> _getSection()
	{
		return host.hostSection;
	}

	@Override
	protected final Context _getContext()
	{
		return host._getHostView().getActivity();
	}

	/**
	 * Android requires each row's getItemViewType to fall in 0 to 5 here; RecentChatItem uses 0.
	 */
	@Override
	public final int getViewTypeCount() 
	{
		return 6;
	}
}
