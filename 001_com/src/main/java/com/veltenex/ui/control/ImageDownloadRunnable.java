/*
 * Main-thread step that tells the browser view to load the image saved under the callback's url.
 */
package com.veltenex.ui.control;

final class ImageDownloadRunnable implements Runnable {
	final ImageDownloadCallback owner;

	ImageDownloadRunnable(ImageDownloadCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.view.loadImagePath(owner.url);
	}
}
