/*
 * Download listener for the image browser. On error it tells the view the load failed. On finish
 * it writes the bytes to the local chat image store, and if the write succeeds it posts a
 * main-thread runnable that shows the image as a GIF or a bitmap.
 */
package com.veltenex.ui.control;

import com.veltenex.image.FileImageDownloadListener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;
import com.veltenex.data.chat.DiskCache;

final class ImageBrowserLoadListener extends FileImageDownloadListener {
	final BBImageBrowserImageView view;

	public ImageBrowserLoadListener(BBImageBrowserImageView view, String url, BBImageBrowserImageView target) {
		super(url, target);
		this.view = view;
	}

	@Override
	public final void onError(int nError) {
		super.onError(nError);
		view.onImageLoadFailed();
	}

	@Override
	public final void onFinish(byte[] data, int length) {
		ChatImageStore.getInstance();
		// url2 comes from FileImageDownloadListener. If the write fails, nothing is posted and
		// onImageLoadFailed is not called.
		boolean success = ChatImageStore.writeLocalFile(url2, data, length);

		if (success) {
			// The GIF check runs on the downloaded bytes here, so the runnable only needs the
			// flag.
			boolean isGif = DiskCache.isGif(data);
			MainThread.getInstance().post(new ImageBrowserShowRunnable(this, isGif));
		}
	}
}
