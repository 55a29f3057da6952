/*
 * Posted to the main thread by AvatarLoadTask, it hands a fetched avatar bitmap to its
 * BBLikeImageView.
 */
package com.zalsabex.buzz.ui.comment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;

final class AvatarApplyTask implements Runnable {

	final AvatarLoader loader;
	final Bitmap bitmap;
	
	AvatarApplyTask(AvatarLoader loader, Bitmap bm) {
		this.loader = loader;
		bitmap = bm;
	}

	@Override
	public final void run() {
		ImageView imageView = loader.viewRef.get();
		// The tag check skips views that were collected or rebound to a different avatar id while
		// the download ran.
		if (imageView != null && ((Long)imageView.getTag()) == loader.avatarId) {
			((BBLocalImageView2)imageView).setImageBitmapOnLoad(bitmap);
		}
	}

}
