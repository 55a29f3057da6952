/*
 * Background job behind loadThumbnailFromCache. It loads a bitmap from DiskCache, makes a
 * thumbnail and stores both JPEG encodings through ChatImageStore. It reports each step to the
 * listener by posting a notifier to MainThread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ProcessingListener;

final class LoadCacheThumbnailTask implements Runnable {

    final ProcessingListener callback;
    final Uri uri;
    final boolean keepOriginal;

    LoadCacheThumbnailTask(final ProcessingListener callback, final Uri uri, final boolean keepOriginal) {
        this.callback = callback;
        this.uri = uri;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public final void run() {
        // onStart is posted before any work, so it precedes every outcome posted below.
        MainThread.getInstance().post(new CacheStartNotifier(this));
        
        Bitmap bitmap = DiskCache.getInstance().loadBitmap(this.uri);
        if (bitmap == null) {
            MainThread.getInstance().post(new CacheNullNotifier(this));
        } else {
            final Bitmap thumbnail = ThumbnailHelper.makeThumbnail(bitmap);
            if (thumbnail == null) {
                MainThread.getInstance().post(new CacheThumbFailNotifier(this));
            } else {
                // The thumbnail aims for at most 7000 bytes starting from quality 100 and is saved
                // with keepOriginal; the original is re-encoded toward 5,000,000 bytes from
                // quality 80 and cached.
                final byte[] thumbnailBitmap = ThumbnailHelper.compressToMaxSize(thumbnail, 7000, 100);
                final String thumbImageName = ChatImageStore.getInstance().saveImage(thumbnailBitmap, keepOriginal);
                // Each bitmap is recycled right after its bytes are taken, so neither may be used
                // past this point.
                thumbnail.recycle();
                
                final byte[] originalBitmap = ThumbnailHelper.compressToMaxSize(bitmap, 5000000, 80);
                final String originalImageName = ChatImageStore.getInstance().cacheBytes(originalBitmap);
                bitmap.recycle();
                
                MainThread.getInstance().post(new CacheThumbSuccessNotifier(this, thumbImageName, thumbnailBitmap, originalImageName, originalBitmap));
            }
        }
    }
}
