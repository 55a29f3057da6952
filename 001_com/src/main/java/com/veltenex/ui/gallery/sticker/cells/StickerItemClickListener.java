/*
 * Forwards a tap on a sticker image to its BBPickStickerItemView's onClickItem, which checks for a
 * bound sticker first.
 */
package com.veltenex.ui.gallery.sticker.cells;

import android.view.View;

final class StickerItemClickListener implements View.OnClickListener
{
	final BBPickStickerItemView itemView;

	StickerItemClickListener(BBPickStickerItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		itemView.onClickItem();
	}
}
