/*
 * Receives the image path picked through GalleryPicker and turns it into a profile avatar for
 * BBProfileImagesControl. It loads the bitmap, makes a 100 by 100 thumbnail, and stores both sizes
 * under one key built from the thumbnail bytes and the current user id. It then inserts or
 * replaces an entry in the owner's avatarImages according to editIndex and reloads the grid.
 */
package com.veltenex.ui.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.app.BuildSwitches;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.model.TimestampFlag;
import com.veltenex.ui.base.ActivityResultCallback;

final class AvatarCallback implements ActivityResultCallback
{
	final BBProfileImagesControl owner;

	AvatarCallback(BBProfileImagesControl owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run(int resultCode, Object data)
	{
		if (data != null)
		{
			final String imagePath = (String) data;
			// -1 means no add or edit is in progress, so the result is dropped.
			if (owner.editIndex != -1)
			{
				Uri uri = Uri.parse(imagePath);

				Bitmap orgBitmap = DiskCache.getInstance().loadBitmap(uri);
				if (orgBitmap == null)
				{
					BuildSwitches.logError("Unable to load avatar");
					return;
				}

				// Small square image
				Bitmap squareBitmap = DiskCache.createThumbnail(orgBitmap, 100, 100);
				if (squareBitmap == null)
				{
					BuildSwitches.logError("Unable to load avatar");
					return;
				}

				byte[] squareImageData = DiskCache.getInstance().encodeBitmap(squareBitmap);
				long key = AvatarManager.getInstance().generateAvatarKey(squareImageData,
						MyUserInfoManager.getInstance().getUserId());
				AvatarManager.getInstance().saveSquareAvatar(squareImageData, key);
				byte[] orgImageData = DiskCache.getInstance().encodeBitmap(orgBitmap);
				AvatarManager.getInstance().saveLargeAvatar(orgImageData, key);
				// Recycled only after encoding, since the encoder reads its pixels.
				orgBitmap.recycle();
				
				TimestampFlag timestampFlag = new TimestampFlag(key, true);
				// If add menu
				if (owner.editIndex == -2)
				{
					if (owner.avatarImages.size() == 1 && owner.avatarImages.get(0).timestamp == 1)
					{
						// Remove default avatar
						owner.avatarImages.remove(0);
					}
					owner.avatarImages.add(timestampFlag);
					owner.gridView.reload();
				}
				else
				{
					// Any other value is a grid position from onItemClick; removing and then
					// inserting at that index replaces the entry in place.
					owner.avatarImages.remove(owner.editIndex);
					owner.avatarImages.add(owner.editIndex, timestampFlag);
					owner.gridView.reload();
				}
				owner.changed = true;
			}
		}
	}
}
