/*
 * One row of album tiles: the constructor creates GalleryLayout.columnCount square tiles, setItems
 * fills the first ones and hides the rest, and bindChildren makes every tile visible again and
 * cancels their image loads.
 */
package com.veltenex.ui.gallery.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.ui.gallery.base.BBGalleryBaseItemRowView;
import com.veltenex.ui.gallery.base.GalleryLayout;
import com.veltenex.ui.gallery.bucket.AlbumInfo;

import java.util.List;

/**
 * UI for rows in gallery, each row has column items
 */
public class BBGalleryAlbumItemRowView extends BBGalleryBaseItemRowView
{
	public BBGalleryAlbumItemRowView(Context context)
	{
		super(context);
		initChildren(context);
	}

	@Override
	protected final void initChildren(Context context)
	{
		int count = GalleryLayout.columnCount;
		int size = GalleryLayout.columnSize;
		for (int i = 0; i < count; i++)
		{
			// Each tile is columnSize pixels on each side.
			addView(new BBGalleryAlbumItemView(context), new LinearLayout.LayoutParams(size, size));
		}
	}

	@Override
	protected final void bindChildren()
	{
		int count = GalleryLayout.columnCount;
		for (int i = 0; i < count; i++)
		{
			// Undoes any GONE that setItems left for a shorter earlier row.
			getChildAt(i).setVisibility(View.VISIBLE);
			((BBGalleryAlbumItemView) getChildAt(i)).imageView.cancelLoading();
		}
	}

	public void setItems(List<AlbumInfo> items)
	{
		// items may hold at most columnCount entries, since only that many tiles exist; with 3
		// columns and 2 albums, the third tile is hidden by the loop below.
		int visibleCount = items.size();
		for (int i = 0; i < visibleCount; i++)
		{
			((BBGalleryAlbumItemView) getChildAt(i)).setImageBitmap(items.get(i));
		}
		for (int i = visibleCount; i < GalleryLayout.columnCount; i++)
		{
			getChildAt(i).setVisibility(View.GONE);
		}
	}
}
