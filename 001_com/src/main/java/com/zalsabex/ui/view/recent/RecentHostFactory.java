/*
 * Singleton registry that maps the recent-entry tags chat, discussion and club to the row classes
 * RecentHostSection builds through createByTag. Any other tag has no class here; reset then
 * deletes that entry, and performFilter skips it.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.ui.view.recent.cell.RecentChatItem;
import com.zalsabex.ui.view.recent.cell.RecentClubCell;
import com.zalsabex.ui.view.recent.cell.RecentDiscussionCell;
import com.zalsabex.ui.view.recent.cell.RecentItem;
import com.veltenex.ui.base.ClassRegistry;

/**
 *          class mapping types to the actual host implementation
 */
public final class RecentHostFactory extends ClassRegistry<RecentItem>
{
	/**
	 * Created eagerly when the class loads and shared through getInstance.
	 */
	private static RecentHostFactory instance = new RecentHostFactory();

	public static RecentHostFactory getInstance()
	{
		return RecentHostFactory.instance;
	}

	private RecentHostFactory()
	{
		HOST_MAPPING.put("chat", RecentChatItem.class);
		HOST_MAPPING.put("discussion", RecentDiscussionCell.class);
		HOST_MAPPING.put("club", RecentClubCell.class);
	}
}
