/*
 * LRU cache of bitmaps keyed by URL string, serving as Volley's image cache for ImageCache. Sizes
 * are counted in kilobytes, so its maximum must be given in kilobytes too. Null keys and null
 * bitmaps are ignored.
 */
package com.veltenex.media;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.veltenex.platform.GoogleServices;

final class LruBitmapCache extends LruCache implements ImageLoader.ImageCache {
    final com.veltenex.media.ImageCache owner;

    @Override
    protected final int sizeOf(Object key, Object value) {
        return sizeInKb(((Bitmap)value));
    }

    LruBitmapCache(com.veltenex.media.ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    public final Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        if (url != null) {
            bitmap = (Bitmap) this.get(url);
        }

        return bitmap;
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            put(url, bitmap);
        }
    }

    @TargetApi(value = 19)
    private static int sizeInKb(Bitmap bitmap) {
        int byteCount = 0;
        if (GoogleServices.isApi19OrLater()) {
            if (!bitmap.isRecycled()) {
                try {
                    return bitmap.getAllocationByteCount() / 1024;
                }
                catch (Exception e) {
                    // fall back to the byte count below
                }
            }
            byteCount = bitmap.getByteCount() / 1024;
        }
        else if (GoogleServices.isApi12OrLater()) {
            byteCount = bitmap.getByteCount() / 1024;
        }
        else {
            byteCount = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
        }

        return byteCount;
    }
}
