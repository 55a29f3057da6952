/*
 * LRU bitmap cache sized in kilobytes that also implements Volley's ImageCache, so Volley's
 * ImageLoader can use it. A 100x100 ARGB_8888 bitmap is 40000 bytes, which counts as 39 KB after
 * integer division.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.veltenex.platform.GoogleServices;

final class LruBitmapCache extends LruCache<String, Bitmap> implements com.android.volley.toolbox.ImageLoader.ImageCache {

    final BitmapMemoryCache owner;

    LruBitmapCache(BitmapMemoryCache owner, int cacheSize) {
        super(cacheSize);
        this.owner = owner;
    }

    @Override
    protected final int sizeOf(String key, Bitmap value) {
        Bitmap b = value;
        // Before API 12 getByteCount is not available, so the size is worked out from row bytes
        // times height.
        if (GoogleServices.isApi12OrLater()) {
            return b.getByteCount() / 1024;
        }
        else {
            return b.getRowBytes() * b.getHeight() / 1024;
        }
    }

    @Override
    public final Bitmap getBitmap(String key) {
        return get(key);
    }

    @Override
    public final void putBitmap(String key, Bitmap value) {
        put(key, value);
    }



}
