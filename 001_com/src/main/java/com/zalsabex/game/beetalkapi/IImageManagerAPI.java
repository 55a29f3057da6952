/*
 * Declares one call that loads a bitmap from a Uri at a requested width and height.
 */
package com.zalsabex.game.beetalkapi;

import android.graphics.Bitmap;
import android.net.Uri;

public interface IImageManagerAPI {
	
	Bitmap loadJpegCenterInside(Uri uri, int width, int height, boolean rotateByOrientation);
}
