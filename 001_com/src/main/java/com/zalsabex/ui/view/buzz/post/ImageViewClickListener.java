/*
 * Click handler that opens a new preview popup on the view's current imagePath, anchored at the
 * clicked view with zero offsets.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.image.ImagePreviewPopup;

final class ImageViewClickListener implements View.OnClickListener {

	ImageViewClickListener(BTBuzzPostImageView imageView)
	{
		this.imageView = imageView;
	}
	
	final BTBuzzPostImageView imageView;
	
	@Override
	final public void onClick(View v) {
		ImagePreviewPopup previewPopup = new ImagePreviewPopup(imageView.getContext());
		previewPopup.showLocalImage(imageView.imagePath);
		previewPopup.showAt(v, 0, 0);
	}

}
