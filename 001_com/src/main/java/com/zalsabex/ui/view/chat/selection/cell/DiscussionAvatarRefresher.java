/*
 * Runnable that, when run, re-applies a discussion cell's data to its row through the cell's
 * tag-checked bindItemView.
 */
package com.zalsabex.ui.view.chat.selection.cell;

final class DiscussionAvatarRefresher implements Runnable
{
	final DiscussionSelectionCell owner;
	final DiscussionChatItemView view;
	
	DiscussionAvatarRefresher(DiscussionSelectionCell cell, DiscussionChatItemView itemView)
	{
		owner = cell;
		view = itemView;
	}
	@Override
	public final void run()
	{
		owner.bindItemView(view);
	}
}
