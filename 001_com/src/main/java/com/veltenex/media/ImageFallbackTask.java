/*
 * Runs as the download callback of a NetworkImageLoadTask. If the view is still alive and still
 * tagged with the same id, it takes the normal avatar, or avatar 1 when none is cached, and posts
 * an ImageSetTask to the main thread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.loop.MainThread;

final class ImageFallbackTask implements Runnable {
	final NetworkImageLoadTask owner;

	ImageFallbackTask(NetworkImageLoadTask owner){
		this.owner = owner;
	}

	public final void run() {
		ImageView imageView = owner.viewRef.get();
		if(imageView != null && ((Long)imageView.getTag()).longValue() == owner.imageId) {
			Bitmap bitmap = AvatarManager.getInstance().getNormalAvatar(owner.imageId);
			if(bitmap == null) {
				bitmap = AvatarManager.getInstance().getNormalAvatar(1L);
			}

			MainThread.getInstance().post(new ImageSetTask(owner, bitmap));
		}
	}
}
