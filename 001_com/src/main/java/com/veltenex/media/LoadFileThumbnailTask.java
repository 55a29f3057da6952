/*
 * Background job behind loadThumbnailFromFile. It reads the file's bytes through FileCache,
 * decodes them, caches the raw bytes as the original and saves a compressed thumbnail. The outcome
 * reaches the listener as a notifier posted to MainThread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.veltenex.loop.MainThread;
import com.veltenex.download.FileCache;
import com.veltenex.data.chat.ProcessingListener;

import java.io.IOException;

final class LoadFileThumbnailTask implements Runnable {

    final Uri uri;
    final ProcessingListener callback;
    final boolean keepOriginal;

    LoadFileThumbnailTask(Uri uri, ProcessingListener callback,
            boolean keepOriginal) {
        this.uri = uri;
        this.callback = callback;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public final void run() {
        try {
            final byte[] data = FileCache.getInstance().readFileBytes(
                    uri.getPath());
            // Null bytes mean the file could not be read, and the run ends after reporting.
            if (data == null) {
                MainThread.getInstance().post(new FileReadNullNotifier(this));
                return;
            }

            final Bitmap image = BitmapFactory.decodeByteArray(data, 0,
                    data.length);
            if (image == null) {
                MainThread.getInstance().post(
                        new FileDecodeNullNotifier(this));
                return;
            }

            // The original is cached as the file's own bytes rather than re-encoded as the cache
            // task does. It is cached before the thumbnail step, so it is stored even when that
            // step fails.
            final String imageName = ChatImageStore.getInstance().cacheBytes(data);
            final Bitmap b = ThumbnailHelper.makeThumbnail(image);
            if (b == null) {
                MainThread.getInstance().post(new FileThumbFailNotifier(this));
                return;
            }

            // The decoded image is recycled only once the thumbnail exists; the thumbnail aims for
            // at most 7000 bytes starting at quality 100.
            image.recycle();
            final byte[] bitmapData = ThumbnailHelper.compressToMaxSize(b, 7000, 100);
        
            final String thumbnailName = ChatImageStore.getInstance().saveImage(bitmapData, keepOriginal);
            b.recycle();
        
            MainThread.getInstance().post(new FileThumbSuccessNotifier(this, thumbnailName, bitmapData, imageName, data));
        } catch (Exception e) {
            e.printStackTrace();
            MainThread.getInstance().post(new FileOomNotifier(this));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            MainThread.getInstance().post(new FileOomNotifier(this));
        }
    }
}
