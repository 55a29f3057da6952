package com.veltenex.ui.control.image;

import android.graphics.Bitmap;

/** Loads a bitmap off the main thread for BBTouchImageLoadingView.setImageAsync. */
public interface BitmapSource {
	Bitmap loadBitmap();
}
