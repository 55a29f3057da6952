package com.zalsabex.game.helper;

import android.graphics.Bitmap;

import com.zalsabex.game.beetalkapi.ILRUCache;
import com.veltenex.image.BitmapLoader;

/**
 * Local image loader that keeps the loaded bitmaps in the given memory cache, by source key.
 */
public class LocalImageLoaderWithCache extends BitmapLoader {
    private final ILRUCache cache;

    public LocalImageLoaderWithCache(ILRUCache cache) {
        this.cache = cache;
    }

    @Override
    public Bitmap getBitmapFromCache(String key) {
        return cache.getBitmap(key);
    }

    @Override
    public void putBitmapIntoCache(String key, Bitmap bitmap) {
        cache.putBitmap(key, bitmap);
    }
}
