/*
 * Background task that reads a group avatar from GroupAvatarManager. When the avatar is present it
 * is stored and the loader is notified; otherwise a refresh is requested with ThumbnailRetryTask
 * as the follow-up.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.media.GroupAvatarManager;

final class ThumbnailLoadTask implements Runnable {

	final ThumbnailImageRequest request;
	Long imageKey;
	private Runnable retryTask;

	ThumbnailLoadTask(ThumbnailImageRequest request, long imageKey) {
		this.request = request;
		this.retryTask = new ThumbnailRetryTask(this);
		this.imageKey = imageKey;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		request.setThread(Thread.currentThread());
		// RUNNING

		Bitmap thumbnailBmp = GroupAvatarManager.getInstance().getGroupAvatar(imageKey);
		if (thumbnailBmp != null) {
			request.loaded = true;
			onBitmapLoaded(thumbnailBmp);
		} else {
			GroupAvatarManager.getInstance().refreshAvatar(imageKey, retryTask);
		}
		request.setThread(null);
	}

	final void onBitmapLoaded(Bitmap bmp) {
		request.bitmap = bmp;
		// Unlike MemoryCacheLoadTask, this notifies without checking the thread's interrupt flag.
		this.request.loader.notifyRequest(request, 4);
	}

}
