/*
 * Puts a bitmap into the view of a NetworkImageLoadTask, running on the main thread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;

final class ImageSetTask implements Runnable {
	final NetworkImageLoadTask owner;
	final Bitmap bitmap;
	ImageSetTask(NetworkImageLoadTask owner, Bitmap bitmap){
		this.owner = owner;
		this.bitmap = bitmap;
	}

	public final void run() {
		ImageView imageView = owner.viewRef.get();
		// The tag is checked again because it may change between posting and running. The cast
		// requires the view to be a BBLocalImageView2.
		if(imageView != null && ((Long)imageView.getTag()).longValue() == owner.imageId) {
			BBLocalImageView2 localImageView = (BBLocalImageView2)imageView;
			localImageView.setImageBitmapOnLoad(bitmap);
		}
	}
}
