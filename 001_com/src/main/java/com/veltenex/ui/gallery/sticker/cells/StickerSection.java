/*
 * Sticker section whose row builder reads the stickers field directly, so a list passed to
 * setStickers takes effect at the builder's next reset.
 */
package com.veltenex.ui.gallery.sticker.cells;

import java.util.List;

import com.veltenex.ui.gallery.base.GalleryBaseFragment;

public final class StickerSection extends GalleryBaseFragment
{
	List<StickerInfo> stickers;

	public StickerSection()
	{
		m_section = new StickerRowBuilder(this);
	}

	public final void setStickers(List<StickerInfo> items)
	{
		stickers = items;
	}
}
