/*
 * Background task that fetches a normal avatar from AvatarManager for the request's id. A cached
 * avatar is stored on the request and the loader is notified. Otherwise a download starts, with
 * MemoryCacheRetryTask as the follow-up.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

import com.veltenex.media.AvatarManager;

final class MemoryCacheLoadTask implements Runnable {

	final MemoryCacheImageRequest request;
	private Runnable retryTask;
	Long imageKey;

	MemoryCacheLoadTask(MemoryCacheImageRequest request,
			long imageId) {
		this.request = request;
		this.retryTask = new MemoryCacheRetryTask(this);
		this.imageKey = imageId;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		// The running thread is recorded on the request for the duration of the lookup and cleared
		// afterwards.
		request.setThread(Thread.currentThread());
		// RUNNING

		Bitmap thumbnailBmp = AvatarManager.getInstance().getNormalAvatar(imageKey);
		if (thumbnailBmp != null) {
			request.loaded = true;
			this.onBitmapLoaded(thumbnailBmp);
		} else {
			AvatarManager.getInstance().downloadAvatar(imageKey, this.retryTask);
		}
		request.setThread(null);

	}

	final void onBitmapLoaded(Bitmap bmp) {
		request.bitmap = bmp;
		// Thread.interrupted also clears the flag; an interrupted thread stores the bitmap but
		// does not notify.
		if (!Thread.interrupted()) {
			request.loader.notifyRequest(request, 4);
		}
	}

}
