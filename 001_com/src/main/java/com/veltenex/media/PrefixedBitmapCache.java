/*
 * BitmapLoader that stores bitmaps in the shared ImageCache under keys with a fixed prefix added.
 */
package com.veltenex.media;

import android.graphics.Bitmap;

import com.veltenex.image.BitmapLoader;

public final class PrefixedBitmapCache extends BitmapLoader {
    private final String prefix;

    PrefixedBitmapCache(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Bitmap getBitmapFromCache(String key) {
        // The prefix separates this loader's entries from others in the same cache. For example,
        // prefix "s_" with key "42" reads "s_42".
        return ImageCache.getInstance().getBitmap(this.prefix + key);
    }

    @Override
    public void putBitmapIntoCache(String key, Bitmap bitmap) {
        ImageCache.getInstance().putBitmap(this.prefix + key, bitmap);
    }
}
