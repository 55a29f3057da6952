/*
 * Transparent frame holding a page's image view and optional overlay. Each setter keeps a
 * reference and adds the view at full size. Views added later draw on top.
 */
package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class ItemView extends FrameLayout {
	private View imageView;
	private View overlayView;

	public ItemView(Context context) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
	}

	public void setImageView(View imageView) {
		this.imageView = imageView;
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public void setOverlayView(View overlayView) {
		this.overlayView = overlayView;
		// Added after the image, so the overlay sits above it.
		addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public View getImageView() {
		return imageView;
	}

	public View getOverlayView() {
		return overlayView;
	}
}
