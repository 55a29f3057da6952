/*
 * Rebuilds the host list from the section's stickers on each reset, grouping them into
 * StickerRowCell rows of GalleryLayout.rowCount items each.
 */
package com.veltenex.ui.gallery.sticker.cells;

import java.util.ArrayList;
import java.util.List;

import com.veltenex.ui.gallery.base.BaseFilterAdapter;
import com.veltenex.ui.gallery.base.GalleryLayout;

final class StickerRowBuilder extends BaseFilterAdapter
{
	final StickerSection section;

	StickerRowBuilder(StickerSection section)
	{
		this.section = section;
	}

	@Override
	public final void reset()
	{
		super.reset();

		StickerRowCell rowCell = new StickerRowCell();
		if (section.stickers != null)
		{
			// count is 1-based so the modulo is zero right after a row fills; with rowCount 4,
			// seven stickers give a full row of 4 here and a trailing row of 3 below.
			int count = 1;
			List<StickerInfo> row = new ArrayList<StickerInfo>();
			for (StickerInfo item : section.stickers)
			{
				row.add(item);
				if (count % GalleryLayout.rowCount == 0)
				{
					StickerRowData rowData = new StickerRowData(row);
					rowCell.setRowData(rowData);
					m_hostList.add(rowCell);
					// A fresh cell and list are needed so the row just stored is not changed by
					// later items.
					rowCell = new StickerRowCell();
					row = new ArrayList<StickerInfo>();
				}
				count++;
			}
			// A null or empty sticker list adds no rows at all.
			if (!row.isEmpty())
			{
				StickerRowData rowData = new StickerRowData(row);
				rowCell.setRowData(rowData);
				m_hostList.add(rowCell);
			}
			
		}
	}
}
