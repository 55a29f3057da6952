/*
 * Shows a load result in a BBLocalImageView2. A cached result with animation on is reposted
 * through PostResultRunnable. Otherwise a bitmap is set, through setImageBitmapOnLoad when freshly
 * loaded; with no bitmap, the default image is set if its id is nonzero.
 */
package com.veltenex.image;

final class ViewCallback implements LoadCallback {
	final BBLocalImageView2 view;
	final boolean animate;

	ViewCallback(BBLocalImageView2 view, boolean animate) {
		this.view = view;
		this.animate = animate;
	}

	@Override
	public final void onResult(LoadHandle result, boolean resultCached) {
		if (resultCached && animate) {
			view.post(new PostResultRunnable(this, result));
		} else {
			if (result.getBitmap() != null) {
				if (!resultCached) {
					view.setImageBitmapOnLoad(result.getBitmap());			
				} else {
					view.setImageBitmap(result.getBitmap());			
				}
			} else {
				if (view.mDefaultImageId != 0) {
					view.setImageResource(view.mDefaultImageId);
				}
			}
		}
	}

	@Override
	public final void onError() {
		view.showErrorImage();
	}
}
