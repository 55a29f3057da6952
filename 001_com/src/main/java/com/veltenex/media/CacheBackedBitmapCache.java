/*
 * BitmapLoader whose cache reads and writes go straight to the shared ImageCache, keyed by URL.
 */
package com.veltenex.media;

import android.graphics.Bitmap;

final class CacheBackedBitmapCache extends com.veltenex.image.BitmapLoader {

    @Override
    public final Bitmap getBitmapFromCache(String url) {
        return ImageCache.getInstance().getBitmap(url);
    }

    @Override
    public final void putBitmapIntoCache(String url, Bitmap bitmap) {
        ImageCache.getInstance().putBitmap(url, bitmap);
    }

}
