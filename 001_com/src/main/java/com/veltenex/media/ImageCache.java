/*
 * Owns the app's memory bitmap cache and two Volley image loaders that share one request queue but
 * reach bitmaps through different cache wrappers around this object. getBitmap never hands back a
 * recycled bitmap. The instance registers with LowMemoryDispatcher, and its onReady callback
 * empties the cache.
 */
package com.veltenex.media;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.veltenex.app.AppInitializer;

public class ImageCache implements ReadyCallback {

    private static volatile ImageCache instance;

    // Drops the "#W<width>#H<height>" prefix that ImageLoader puts in front of its cache keys
    static String stripCacheKeyPrefix(String key) {
        // Example: "#W100#H50avatar" becomes "avatar"; a key without the prefix comes back
        // unchanged.
        return key.replaceFirst("^#W[0-9]+#H[0-9]+", "");
    }

    public static ImageCache getInstance()
    {
        if(instance == null)
        {
            synchronized (ImageCache.class)
            {
                if(instance == null)
                {
                    instance = new ImageCache();
                }
            }
        }
        return instance;
    }




    LruBitmapCache memoryCache;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private ImageLoader thumbnailLoader;

    /**
     * Centre-crops to exactly 2:1 when the bitmap is wider than that and to 1:2 when it is taller;
     * other bitmaps are returned as is. With recycle set, the source is recycled once a distinct
     * crop exists.
     */
    public static Bitmap cropToRatio(Bitmap bitmap, boolean recycle) {
        float ratio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
        Bitmap croppedBitmap = null;
        if(ratio > 2.0f) {
            // Example: 1000x400 has ratio 2.5, so x = 0.5*(1000-800) = 100 and an 800x400 window
            // is kept.
            croppedBitmap = Bitmap.createBitmap(bitmap, (int)(0.5f * (float)(bitmap.getWidth() - 2 * bitmap.getHeight())), 0, (int)(2.0f * (float)bitmap.getHeight()), bitmap.getHeight());
            if(recycle && croppedBitmap != null && croppedBitmap != bitmap) {
                bitmap.recycle();
            }
            if(croppedBitmap != null) {
                bitmap = croppedBitmap;
            }
        }

        // Still tests the original ratio, and a ratio above 2 cannot be below 0.5, so at most one
        // crop runs. Example: 300x900 keeps 300x600 starting at y = 150.
        if(ratio < 0.5f) {
            croppedBitmap = Bitmap.createBitmap(bitmap, 0, (int)(0.5f * (float)(bitmap.getHeight() - 2 * bitmap.getWidth())), bitmap.getWidth(), (int)(2.0f * (float)bitmap.getWidth()));
            if(recycle && croppedBitmap != null && croppedBitmap != bitmap) {
                bitmap.recycle();
            }
            if(croppedBitmap != null) {
                bitmap = croppedBitmap;
            }
        }

        return bitmap;
    }

    private ImageCache() {
        int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024L);
        // Both values are in kilobytes, matching LruBitmapCache's sizes: a 262144 KB heap limit
        // gives a 32768 KB cache.
        int cacheSize = maxMemory / 8;
        this.memoryCache = new LruBitmapCache(this, cacheSize);
        this.requestQueue = Volley.newRequestQueue(AppInitializer.getApplication(), null);
        this.imageLoader = new ImageLoader(this.requestQueue, new ShortPathBitmapCache(this));
        this.thumbnailLoader = new ImageLoader(this.requestQueue, new HashPathBitmapCache(this));
        LowMemoryDispatcher.getInstance().addListener(this);
    }

    public final Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        bitmap = this.memoryCache.getBitmap(key);
        if(bitmap == null || bitmap.isRecycled()) {
            if(key != null) {
                this.memoryCache.remove(key);
            }
            bitmap = null;
        }
        return bitmap;
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        this.memoryCache.putBitmap(key, bitmap);
    }

    public final void removeBitmap(String key) {
        Bitmap bitmap = this.memoryCache.getBitmap(key);
        if(bitmap != null) {
            this.memoryCache.remove(key);
        }
    }

    @Override
    public final void onReady() {
        // A limit of -1 is below any total, so every entry is evicted.
        this.memoryCache.trimToSize(-1);
    }

    public final ImageLoader getImageLoader() {
        return imageLoader;
    }

    public final ImageLoader getThumbnailLoader() {
        return thumbnailLoader;
    }
}
