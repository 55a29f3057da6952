/*
 * Feeds the avatar grid from the owner's live avatarImages list, building a new
 * BBProfilePictureIconView for each requested position; AvatarCallback, loadAvatars and the delete
 * handler call gridView.reload after changing that list.
 */
package com.veltenex.ui.image;

import android.view.View;

import com.veltenex.ui.control.profile.image.BBProfilePictureIconView;
import com.veltenex.ui.control.profile.image.PictureGridAdapter;

final class AvatarGridAdapter extends PictureGridAdapter
{
	final BBProfileImagesControl owner;

	AvatarGridAdapter(BBProfileImagesControl owner)
	{
		this.owner = owner;
	}

	@Override
	public final View getView(int position)
	{
		BBProfilePictureIconView gridView = new BBProfilePictureIconView(
				owner.getContext());
		gridView.setAvatarId(owner.avatarImages.get(position).timestamp);
		return gridView;
	}

	@Override
	public final int getCount()
	{
		return owner.avatarImages.size();
	}
}
