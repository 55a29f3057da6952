/*
 * Loader task for a timeline thumbnail. After a 100 ms pause it asks the image manager for the
 * bitmap. If none is available, it starts a queued download through DownloadEventWrapper and still
 * returns null to its caller.
 */
package com.zalsabex.buzz.ui.post;

import android.graphics.Bitmap;

import com.veltenex.image.BBImageLoadingRunnable;
import com.veltenex.manager.BBImageManager;

class TimeLineImageLoadingRunnable extends BBImageLoadingRunnable {
	private final String mImageId;
	private final DownloadEventWrapper mDownloadEvent;

	public TimeLineImageLoadingRunnable(String imageId, DownloadEventWrapper downloadEvent) {
		this.mImageId = imageId;
		this.mDownloadEvent = downloadEvent;
	}

	public Bitmap load() {
		// short delay before loading the image
		try { Thread.sleep(100); } catch (Exception ex) {}

		Bitmap bitmap = BBImageManager.getInstance().getBitmap(mImageId);
		if (bitmap == null) {
			mDownloadEvent.startDownload();
		}
		return bitmap;
	}
}
