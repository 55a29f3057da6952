package com.veltenex.ui.control;

import android.graphics.Bitmap;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ImageStore;

/**
 * Loads a cover picture by its id: from memory, else from its stored file; a cover that is in
 * neither is downloaded and handed to the callback, which stores and shows it.
 */
final class CoverLoadRunnable extends ImageLoadRunnable {
	final long coverId;
	final DownloadCallback callback;

	CoverLoadRunnable(long coverId, DownloadCallback callback) {
		this.coverId = coverId;
		this.callback = callback;
	}

	@Override
	public final Bitmap load() {
		String key = String.valueOf(coverId);
		Bitmap bitmap = ImageCache.getInstance().getBitmap(key);
		if (bitmap == null) {
			bitmap = ImageStore.loadFileBitmap(key);
			if (bitmap != null) {
				ImageCache.getInstance().putBitmap(key, bitmap);
			} else {
				AvatarDownloader.getInstance().download(key, callback);
			}
		}
		return bitmap;
	}
}
