/*
 * Follow-up given to GroupAvatarManager.refreshAvatar. When it runs, it reads the group avatar
 * again and notifies the loader whether or not one was found.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.media.GroupAvatarManager;

final class ThumbnailRetryTask implements Runnable {

	final ThumbnailLoadTask task;

	ThumbnailRetryTask(ThumbnailLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Bitmap thumbnailBmp = GroupAvatarManager.getInstance().getGroupAvatar(task.imageKey);

		if (thumbnailBmp != null) {
			task.onBitmapLoaded(thumbnailBmp);
		} else {
			// fail.
			task.request.loader.notifyRequest(task.request, 4);
		}
	}
}
