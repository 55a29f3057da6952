/*
 * Download callback for the image browser view: on error it reports the failure, and on finish it
 * saves the bytes under the url and posts ImageDownloadRunnable to load them on the main thread.
 */
package com.veltenex.ui.control;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;

final class ImageDownloadCallback implements DownloadCallback {
	
	final BBImageBrowserImageView view;
	final String url;

	ImageDownloadCallback(BBImageBrowserImageView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public final void onError(int errorCode) {
		view.onImageLoadFailed();
		return;
	}

	@Override
	public final void onFinish(byte[] data, int size) {
		ChatImageStore.getInstance();
		// The view loads the image by url afterwards, so the bytes must be saved before the
		// runnable is posted.
		ChatImageStore.writeLocalFile(url, data, size);
		MainThread.getInstance().post(new ImageDownloadRunnable(this));
	}

}
