/*
 * Gesture listener that closes the preview popup on a confirmed single tap and returns true to
 * consume it.
 */
package com.veltenex.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class PreviewTapListener extends GestureDetector.SimpleOnGestureListener {

	final ImagePreviewPopup owner;

	PreviewTapListener(ImagePreviewPopup popup) {
		this.owner = popup;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		owner.popupWindow.dismiss();
		return true;
	}

	
}
