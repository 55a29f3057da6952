/*
 * Handles the choice made in the delete menu that onItemClick opens, acting on the avatar at
 * owner.editIndex; -2 from the add button and other out-of-range values end at the guard below.
 */
package com.veltenex.ui.image;

import com.veltenex.data.chat.SelectionCallback;

final class ProfileImageActionListener implements SelectionCallback
{
	final BBProfileImagesControl owner;

	ProfileImageActionListener(BBProfileImagesControl owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onSelectionChanged(int item)
	{
		if (owner.editIndex >= owner.avatarImages.size()
				|| owner.editIndex < 0)
		{
			// Prevent OutOfIndexBoundsException
			return;
		}
		switch (item)
		{
		case 6: // delete the selected photo
			// The last remaining avatar cannot be deleted.
			if (owner.avatarImages.size() > 1)
			{
				owner.avatarImages.remove(owner.editIndex);
				owner.gridView.reload();
			}
			break;
		default:
			break;
		}
	}
}
