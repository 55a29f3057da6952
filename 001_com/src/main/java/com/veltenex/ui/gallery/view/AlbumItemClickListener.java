/*
 * Fires the album-selection event with the tile's current AlbumInfo; taps on a tile that has not
 * yet been given an album are dropped.
 */
package com.veltenex.ui.gallery.view;

import android.view.View;

import com.veltenex.core.event.ChatEvents;

final class AlbumItemClickListener implements View.OnClickListener
{
	final BBGalleryAlbumItemView itemView;

	AlbumItemClickListener(BBGalleryAlbumItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		if (itemView.album != null)
		{
			ChatEvents.getInstance().getSelectAlbum().fire(itemView.album);
		}
	}
}
