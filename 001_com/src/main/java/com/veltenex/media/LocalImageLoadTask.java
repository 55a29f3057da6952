/*
 * Loads the mini avatar for one id into an image view. The view is held weakly, so a pending load
 * does not keep it alive. load returns the cached bitmap, or null after starting a download that
 * LocalImageFallbackTask completes.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoadRunnable;

import java.lang.ref.WeakReference;

public final class LocalImageLoadTask extends ImageLoadRunnable {
	final long imageId;
	WeakReference<ImageView> viewRef;

	public LocalImageLoadTask(long id, ImageView view) {
		this.imageId = id;
		this.viewRef = new WeakReference<>(view);
	}

	public final Bitmap load() {
		synchronized (AvatarManager.lock) {
			// Blocks while AvatarManager is paused. An interrupt is swallowed and the loop checks
			// the flag again.
			while (AvatarManager.paused) {
				try {
					AvatarManager.lock.wait();
				} catch (InterruptedException ignored) {
				}
			}
		}

		Bitmap bmp = AvatarManager.getInstance().getMiniAvatar(this.imageId);
		if (bmp == null) {
			AvatarManager.getInstance().downloadAvatar(imageId, new LocalImageFallbackTask(this));
		}
		return bmp;
	}
}
