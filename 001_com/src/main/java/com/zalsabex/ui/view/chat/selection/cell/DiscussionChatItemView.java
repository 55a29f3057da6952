/*
 * Chat row for discussion cells whose avatar slot is a BBGroupAvatarControl, kept so setGroupId
 * can point it at a group.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.widget.ImageView;

import com.veltenex.ui.control.BBGroupAvatarControl;

final class DiscussionChatItemView extends BTChatSelectionBaseChatItemUIView
{
	final DiscussionSelectionCell owner;
	private BBGroupAvatarControl avatarControl;
	
	public DiscussionChatItemView(DiscussionSelectionCell discussionSelectionCell, Context context)
	{
		super(context);
		this.owner = discussionSelectionCell;
	}

	@Override
	protected final ImageView createAvatarView()
	{
		// Runs from the base constructor, so avatarControl must keep no initializer or it would be
		// reset afterwards.
		avatarControl = new BBGroupAvatarControl(getContext());
		return avatarControl;
	}
	
	public final void setGroupId(long groupId)
	{
		avatarControl.setGroupId(groupId, true);
	}
}
