/*
 * Follow-up given to AvatarManager.downloadAvatar. When it runs, it looks the avatar up again and
 * notifies the loader either way; on failure request.bitmap is left unchanged.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.media.AvatarManager;

final class MemoryCacheRetryTask implements Runnable {

	final MemoryCacheLoadTask task;

	MemoryCacheRetryTask(MemoryCacheLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Bitmap thumbnailBmp = AvatarManager.getInstance().getNormalAvatar(task.imageKey);

		if (thumbnailBmp != null) {
			task.onBitmapLoaded(thumbnailBmp);
		} else {
			// fail.
			task.request.loader.notifyRequest(task.request, 4);
		}
	}
}
