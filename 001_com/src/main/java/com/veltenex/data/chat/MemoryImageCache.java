package com.veltenex.data.chat;

import android.support.v4.util.LruCache;

import com.veltenex.audio.AudioCache;

/**
 * LruCache of raw bytes keyed by URL; get2 and put2 adapt it to the AudioCache interface.
 */
final class MemoryImageCache extends LruCache<String, byte[]> implements
        AudioCache {
    final ImageCacheManager owner;
    
    public MemoryImageCache(ImageCacheManager owner, int maxSize) {
        // The limit is always 4 MiB whatever maxSize is passed; sizeOf counts each entry by its
        // length in bytes.
        super(4 * 1024 * 1024);
        this.owner = owner;
    }
    
    @Override
    protected int sizeOf(String key, byte[] value) {
        return value.length;
    }
    
    @Override
    public byte[] get2(String url) {
        return get(url);
    }
    
    @Override
    public void put2(String url, byte[] bitmap) {
        put(url, bitmap);
    }
}
