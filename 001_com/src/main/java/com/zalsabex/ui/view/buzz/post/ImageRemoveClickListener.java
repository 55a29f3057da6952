/*
 * Delete-button handler that removes its given item from the image grid of the view it holds.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.ImageItem;

final class ImageRemoveClickListener implements View.OnClickListener {

	ImageRemoveClickListener(BTBuzzPostImageView imageView, ImageItem item)
	{
		this.imageView = imageView;
		this.item = item;
	}
	
	final BTBuzzPostImageView imageView;
	final ImageItem item;
	
	@Override
	final public void onClick(View v) {
		imageView.imageGrid.removeItem(item);
	}
}
