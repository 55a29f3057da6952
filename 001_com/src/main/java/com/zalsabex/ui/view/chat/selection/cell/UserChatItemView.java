/*
 * Chat row for user cells whose avatar slot is a BBAvatarControl2, kept so setAvatar can update
 * it.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.widget.ImageView;

import com.veltenex.ui.control.BBAvatarControl2;

final class UserChatItemView extends BTChatSelectionBaseChatItemUIView
{
	private BBAvatarControl2 avatarControl;
	final UserSelectionCell owner;
	
	public UserChatItemView(UserSelectionCell userSelectionCell, Context context)
	{
		super(context);
		this.owner = userSelectionCell;
	}

	@Override
	protected final ImageView createAvatarView()
	{
		// Runs from the base constructor, so avatarControl must keep no initializer.
		avatarControl = new BBAvatarControl2(getContext());
		return avatarControl;
	}
	
	public final void setAvatar(long avatarId, boolean isService)
	{
		// The type flag and the id both come from the same user info in
		// UserSelectionCell.bindItemView.
		avatarControl.setPublicAvatarType(isService);
		avatarControl.setAvatarId(avatarId);
	}
}
