/*
 * Lazily created singleton that wires a memory cache of 4 MiB, a Volley request queue and a
 * loader. Both cache levels share the same memoryCache field.
 */
package com.veltenex.data.chat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.veltenex.app.AppInitializer;
import com.veltenex.audio.AudioLoader;

public final class ImageCacheManager {
    private static ImageCacheManager instance = null;
    MemoryImageCache memoryCache;
    private RequestQueue requestQueue;
    private AudioLoader imageLoader;
    
    private ImageCacheManager() {
        // MemoryImageCache ignores this size and always passes 4 * 1024 * 1024 = 4194304 bytes to
        // LruCache.
        memoryCache = new MemoryImageCache(this, (1024 * 1024 * 4));
        requestQueue = Volley.newRequestQueue(AppInitializer.getApplication(), null);
        // The disk cache gets this manager so it can reach and fill memoryCache.
        imageLoader = new AudioLoader(requestQueue, new DiskImageCache(this));
    }
    
    public static ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }
    
    public final AudioLoader getImageLoader() {
        return imageLoader;
    }
}
