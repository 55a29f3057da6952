/*
 * Event listener that takes a fired image key and stores it as the image being edited. It then
 * opens BBGalleryImageFilterActivity for a result, passing the resolved file path.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Intent;

import com.veltenex.media.StorageChecker;
import com.veltenex.data.chat.Router;
import com.veltenex.event.Listener;

final class GalleryImageCallback implements Listener {

	GalleryImageCallback(BTBuzzPostImageView imageView)
	{
		this.imageView = imageView;
	}
	
	final BTBuzzPostImageView imageView;
	
	@Override
	final public void fire(Object data) {
		// The event data must be a String; any other type throws ClassCastException at this cast.
		imageView.currentEditingImage = (String)data;
        Intent intent = new Intent();
        intent.putExtra("image_path", StorageChecker.getInstance().getImagePath(imageView.currentEditingImage));
        Router.getInstance().dispatchIntentForResult("BBGalleryImageFilterActivity",
                intent, 1059, imageView.getActivity());
	}
}
