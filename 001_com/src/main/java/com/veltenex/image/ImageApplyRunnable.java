/*
 * Runs on the main thread after FileImageDownloadListener has saved a downloaded file, and applies
 * that file to the target if the weakly held target still exists. If the target has been garbage
 * collected, nothing happens.
 */
package com.veltenex.image;

import com.veltenex.util.AppLog;

final class ImageApplyRunnable implements Runnable {

	final FileImageDownloadListener listener;

	ImageApplyRunnable(FileImageDownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		ImageTarget target = listener.getTarget();
		if (target != null) {
			AppLog.info("Setting image to view");
			target.setImageBitmapFile(listener.url2);
			target.hideProgress();
		}
	}

}
