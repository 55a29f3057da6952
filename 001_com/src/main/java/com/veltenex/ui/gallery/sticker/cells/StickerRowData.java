/*
 * Typed holder for one row of StickerInfo items, built by StickerRowBuilder and required by
 * StickerRowCell.
 */
package com.veltenex.ui.gallery.sticker.cells;

import java.util.List;

import com.veltenex.ui.gallery.album.model.ItemListHolder;

public final class StickerRowData extends ItemListHolder<StickerInfo>
{
	public StickerRowData()
	{
		super();
	}

	public StickerRowData(List<StickerInfo> items)
	{
		super(items);
	}
}
