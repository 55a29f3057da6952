/*
 * In-memory bitmap cache whose budget is one eighth of the maximum heap, counted in kilobytes to
 * match LruBitmapCache.sizeOf. For a 64 MB heap, maxCacheKb is 65536 and cacheSize is 8192 KB.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

/**
 * Memory cache of bitmaps sized to an eighth of the maximum heap.
 */
public final class BitmapMemoryCache extends BitmapLoader {
    final int maxCacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    final int cacheSize = maxCacheKb / 8;

    private final LruBitmapCache cache;

    public BitmapMemoryCache() {
        this.cache = new LruBitmapCache(this, cacheSize);
    }

    @Override
    public final Bitmap getBitmapFromCache(String key) {
        return this.cache.getBitmap(key);
    }

    @Override
    public final void putBitmapIntoCache(String key, Bitmap bmp) {
        synchronized (this.cache) {
            Bitmap b = getBitmapFromCache(key);
            if (b == null && bmp != null) {
                this.cache.put(key, bmp);
            }
        }
    }
}
