/*
 * BitmapLoader with caching turned off: lookups always miss and puts are dropped.
 */
package com.veltenex.media;

import android.graphics.Bitmap;

final class NoOpBitmapCache extends com.veltenex.image.BitmapLoader {

    @Override
    public final Bitmap getBitmapFromCache(String url) {
        return null;
    }

    @Override
    public final void putBitmapIntoCache(String url, Bitmap bitmap) {
        // do nothing
    }

}
