/*
 * Produces a bitmap; ImageLoadTask calls it on a background thread.
 */
package com.ixtefen.android.uikit.image.loader;

import android.graphics.Bitmap;

public interface ImageLoader {

  public Bitmap loadBitmap();

}
