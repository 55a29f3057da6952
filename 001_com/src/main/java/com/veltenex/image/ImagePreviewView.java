/*
 * Preview view that sends every intercepted touch to its popup's gestureDetector. This replaces
 * the base class's release-and-remove-on-touch-up behavior, and the detector's result decides
 * whether the touch is intercepted.
 */
package com.veltenex.image;

import android.content.Context;
import android.view.MotionEvent;

final class ImagePreviewView extends BBImageLoadingView {

	final ImagePreviewPopup owner;
	
	public ImagePreviewView(ImagePreviewPopup owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		return owner.gestureDetector.onTouchEvent(event);
	}

}
