/*
 * Sticker-picker row; the base row class gets its cells from createItemView, which here returns a
 * new BBPickStickerItemView on each call.
 */
package com.veltenex.ui.gallery.sticker.cells;

import android.content.Context;

import com.veltenex.ui.gallery.album.view.BBGalleryImageItemRowBaseView;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;

public class BBPickStickerRowView extends BBGalleryImageItemRowBaseView<StickerInfo>
{
	public BBPickStickerRowView(Context context)
	{
		super(context, 291);
	}
    
	@Override
	protected final BBPickImageItemBaseView createItemView(Context context)
	{
		return new BBPickStickerItemView(context);
	}
}
