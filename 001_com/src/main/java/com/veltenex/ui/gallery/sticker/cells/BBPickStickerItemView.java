/*
 * Builds one cell of the sticker picker: a sticker image with a small check marker pinned to the
 * top-right corner. A tap on the image goes through StickerItemClickListener to onClickItem, which
 * fires the sticker-selection event carrying this view and its StickerInfo. setSelected keeps the
 * marker drawable and the StickerInfo's selected flag in step, so a rebound cell shows the right
 * state.
 */
package com.veltenex.ui.gallery.sticker.cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.DrawableIds;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;
import com.veltenex.ui.gallery.sticker.StickerSelection;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBPickStickerItemView extends BBPickImageItemBaseView<BTStickerImageView, StickerInfo>
{
	/**
	 * Side length of the square check marker, three times the sizeTen unit.
	 */
	private static final int checkSize = 3 * DimensionConstants.sizeTen;
	private ImageView checkView;
	
	public BBPickStickerItemView(Context context)
	{
		super(context, StickerInfo.class);

		imageView = new BTStickerImageView(context);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setOnClickListener(new StickerItemClickListener(this));
		RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		int padding = DimensionConstants.sizeOne * 6;
		// Insets the image by six sizeOne units on every side of the cell.
		imageLayoutParams.setMargins(padding, padding, padding, padding);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, imageLayoutParams);
		
		checkView = new ImageView(context);
		RelativeLayout.LayoutParams selectLayoutParams = new RelativeLayout.LayoutParams(checkSize, checkSize);
		selectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		selectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		checkView.setScaleType(ImageView.ScaleType.CENTER);
		
		checkView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.photo_unselected));
		addView(checkView, selectLayoutParams);
	}
	
	protected final void onClickItem()
	{
		// Taps that arrive before any sticker is bound are ignored.
		if (imageInfo != null)
		{
			ChatEvents.getInstance().getSelectStickerImage().fire(new StickerSelection(this, imageInfo));
		}
	}
	
	@Override
	public void setImageInfo(StickerInfo sticker)
	{
		imageInfo = sticker;
		// sticker must not be null; imageInfo is assigned first so the marker reflects this
		// sticker's flag and setSelected writes back to it rather than the previous sticker.
		this.setSelected(imageInfo.getSelected());
		imageView.setStickerInfo(sticker.id, 3);
	}
	
	@Override
	public void setSelected(boolean selected)
	{
		if (selected)
		{
			checkView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.photo_selected));
		}
		else
		{
			checkView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.photo_unselected));
		}
		if (imageInfo != null)
		{
			imageInfo.setSelected(selected);
		}
	}

	@Override
	public final void cancelLoading() 
	{
		imageView.cancelLoading();
	}
}
