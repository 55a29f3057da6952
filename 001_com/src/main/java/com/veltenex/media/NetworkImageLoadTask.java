/*
 * Loads the normal avatar for one id into an image view. The view is held weakly, so a pending
 * load does not keep it alive. load returns the cached bitmap, or null after starting a download
 * that ImageFallbackTask completes.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.ImageLoadRunnable;

import java.lang.ref.WeakReference;

public final class NetworkImageLoadTask extends ImageLoadRunnable {
	final long imageId;
	WeakReference<ImageView> viewRef;

	public NetworkImageLoadTask(long id, ImageView view) {
		this.imageId = id;
		this.viewRef = new WeakReference<>(view);
	}

	public final Bitmap load() {
		synchronized(AvatarManager.lock) {
			// Blocks while AvatarManager is paused. An interrupt is swallowed and the loop checks
			// the flag again.
			while(AvatarManager.paused) {
				try {
					AvatarManager.lock.wait();
				} catch (InterruptedException ignored) {
				}
			}
		}

		Bitmap bitmap = AvatarManager.getInstance().getNormalAvatar(this.imageId);
		if (bitmap == null) {
			AvatarManager.getInstance().downloadAvatar(this.imageId, new ImageFallbackTask(this));
		}
		return bitmap;
	}
}
