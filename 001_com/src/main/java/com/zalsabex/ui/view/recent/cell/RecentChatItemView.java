/*
 * Normal row view tied to the RecentChatItem that created it, which is kept in item.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;

final class RecentChatItemView extends BTRecentNormalItemUIView
{
	final RecentChatItem item;

	RecentChatItemView(final RecentChatItem item, final Context context)
	{
		super(context);
		this.item = item;
	}
}
