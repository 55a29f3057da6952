/*
 * Download callback for LocalImageLoadTask. When the view is alive and tagged with the same id, it
 * reads the mini avatar, falling back to normal avatar 1, and posts a ViewBitmapUpdater to the
 * main thread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.loop.MainThread;

final class LocalImageFallbackTask implements Runnable {
	final LocalImageLoadTask owner;
	LocalImageFallbackTask(LocalImageLoadTask owner){
		this.owner = owner;
	}

	public final void run() {
		ImageView imageView = owner.viewRef.get();
		if(imageView != null && (Long)imageView.getTag() == owner.imageId) {
			Bitmap bitmap = AvatarManager.getInstance().getMiniAvatar(owner.imageId);
			if(bitmap == null) {
				bitmap = AvatarManager.getInstance().getNormalAvatar(1L);
			}

			MainThread.getInstance().post(new ViewBitmapUpdater(owner, bitmap));
		}
	}
}
