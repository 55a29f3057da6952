/*
 * Chat row for club cells whose avatar slot is a BBAvatarControl2, kept so setAvatarId can update
 * it later.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.widget.ImageView;

import com.veltenex.ui.control.BBAvatarControl2;

final class ClubChatItemView extends BTChatSelectionBaseChatItemUIView
{
	private BBAvatarControl2 avatarControl;
	final ClubSelectionCell owner;
	
	public ClubChatItemView(ClubSelectionCell clubSelectionCell, Context context)
	{
		super(context);
		this.owner = clubSelectionCell;
	}

	@Override
	protected final ImageView createAvatarView()
	{
		// Called from the base constructor, when this field still holds its default null, so one
		// control is made per view.
		if (avatarControl == null)
        {
            avatarControl = new BBAvatarControl2(getContext());
        }
        return avatarControl;   
	}
	
	/**
	 * Works only after construction, since avatarControl is set by createAvatarView.
	 */
	public final void setAvatarId(long avatarId)
	{
		avatarControl.setAvatarId(avatarId);
	}
}
