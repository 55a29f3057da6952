/*
 * Adapter entry for one sticker-picker row: it holds a StickerRowData, creates
 * BBPickStickerRowView instances and binds the row's items into them.
 */
package com.veltenex.ui.gallery.sticker.cells;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.gallery.base.GalleryData;
import com.veltenex.ui.gallery.base.GalleryRowAdapter;
import com.veltenex.util.AppLog;

public final class StickerRowCell extends GalleryRowAdapter
{
	@Override
	public final int getItemViewType()
	{
		return 0; // We have only one type now
	}

	@Override
	public final void setData(GalleryData data)
	{
		setRowData(data);
	}

	public final void setRowData(GalleryData rowData)
	{
		// Any other data type is logged and ignored, keeping the previous data, so the cast in
		// onBindData never meets a wrong type.
		if (rowData instanceof StickerRowData)
		{
			m_data = rowData;
		}
		else
		{
			AppLog.error("Set data type is wrong");
		}
	}

	@Override
	public final boolean isRightView(View view)
	{
	    // Lets a recycled view be reused only if it is a sticker row.
	    return view instanceof BBPickStickerRowView;
	}

	@Override
	public final View createUI(Context context)
	{
		return new BBPickStickerRowView(context);
	}

	@Override
	public final void onBindData(View view)
	{
		StickerRowData rowData = (StickerRowData) m_data;
		BBPickStickerRowView itemView = (BBPickStickerRowView) view;
		itemView.setItems(rowData.getItems());
	}
}
