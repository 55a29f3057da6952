/*
 * Holds a sticker's id and path, fixed at construction, plus a mutable selected flag that
 * BBPickStickerItemView reads and updates.
 */
package com.veltenex.ui.gallery.sticker.cells;

public class StickerInfo
{

	public final String id;
	public final String path;
	private boolean selected;
	
	public StickerInfo(String stickerId, String stickerPath)
	{
		id = stickerId;
		path = stickerPath;
	}

	public final boolean getSelected()
	{
		return selected;
	}

	public final void setSelected(boolean isSelected)
	{
		this.selected = isSelected;
	}
}
