package com.renvemex.imagefilter.filter;

import android.graphics.Rect;

/**
 * Base class for filters that process an image given as an array of pixels.
 */
public abstract class ImageFilter {
  protected Rect bounds;
  protected Rect clipBounds;

  /**
   * Both rectangles cover the whole image; they are set before process runs so subclasses can read
   * them.
   */
  public final int[] filter(int[] dstBitmap, int width, int height) {
    clipBounds = new Rect(0, 0, width, height);
    bounds = new Rect(0, 0, width, height);
    return process(width, height, dstBitmap);
  }

  protected abstract int[] process(int w, int h, int[] src);

}
