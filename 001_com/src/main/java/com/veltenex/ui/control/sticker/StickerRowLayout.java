/*
 * Lays out one horizontal row of a sticker table, with a sticker cell for each sticker in that
 * row's slice of the list.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class StickerRowLayout extends LinearLayout {
	final BTStickerContentTable	table;

	public StickerRowLayout(BTStickerContentTable _table, Context _Context, int _RowIndex) {
		super(_Context);
		table = _table;
		this.setOrientation(LinearLayout.HORIZONTAL);
		buildRow(_RowIndex);
	}

	private void buildRow(int _RowIndex) {
		LayoutParams lp = new LayoutParams(table.columns, LayoutParams.MATCH_PARENT);
		int offset = 0;
		for (int ii = _RowIndex * table.itemsPerRow; ii < (_RowIndex + 1) * table.itemsPerRow && ii < table.stickers.size(); ++ii, ++offset) {
			String name = table.stickers.get(ii).getStickerName();
            NewStickerImageView newStickerImageView = new NewStickerImageView(table,this.getContext(), name);
			addView(newStickerImageView, lp);
		}
		if (offset <= table.itemsPerRow) {
			// Blank ImageViews fill the rest of the row so a short row keeps the same cell layout.
			// For example, 4 per row and 6 stickers leave row 1 with 2 stickers and 2 blanks.
			while (offset < table.itemsPerRow) {
				ImageView iv = new ImageView(this.getContext());
				this.addView(iv, lp);
				++offset;
			}
		}
	}
}
