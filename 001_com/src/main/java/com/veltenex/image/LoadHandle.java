/*
 * The caller's hold on a load: read its bitmap and key, or release it to cancel.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

public interface LoadHandle {
	public Bitmap getBitmap();

	public String getKey();

	public void release();
}
