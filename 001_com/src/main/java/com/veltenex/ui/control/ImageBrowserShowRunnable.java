/*
 * Main-thread step that shows a downloaded image in the listener's target view if the target is
 * still there: a GIF loads from its stored file path, and other images load from url2.
 */
package com.veltenex.ui.control;

import com.veltenex.media.StoragePaths;

final class ImageBrowserShowRunnable implements Runnable {
	final ImageBrowserLoadListener owner;
	final boolean isGif;

	ImageBrowserShowRunnable(ImageBrowserLoadListener owner, boolean isGif) {
		this.owner = owner;
		this.isGif = isGif;
	}

	@Override
	public final void run() {
		BBImageBrowserImageView view = (BBImageBrowserImageView) owner.getTarget();


		if (view != null) {
			if (isGif) {
				view.loadGifDrawable(StoragePaths.getInstance().getImagePath(owner.url2));
			} else {
				view.setImageBitmapFile(owner.url2);
			}
			

		}
	}
}
