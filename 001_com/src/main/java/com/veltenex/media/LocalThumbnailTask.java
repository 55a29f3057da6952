/*
 * Background job that loads a bitmap from a Uri, re-encodes and stores the full image and a
 * thumbnail through ImageStore, and posts the outcome to the main thread through one of the
 * LocalThumbnail notifiers.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ProcessingCallback;

final class LocalThumbnailTask implements Runnable {
    final Uri uri;
    final ProcessingCallback callback;

    LocalThumbnailTask(Uri moreIn, ProcessingCallback callback) {
        this.uri = moreIn;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A failed load ends the task with BITMAP_NULL before any bytes are stored.
        Bitmap fullBitmap = DiskCache.getInstance().loadBitmap(this.uri);
        if (fullBitmap == null) {
            MainThread.getInstance().post(new LocalThumbnailNullNotifier(this));
            return;
        }

        Bitmap thumbnail = ThumbnailGenerator.createThumbnail(fullBitmap);
        if (thumbnail == null) {
            MainThread.getInstance().post(new LocalThumbnailFailNotifier(this));
            return;
        }

        // The full image is encoded and stored before it is recycled; its key is the MD5 of these
        // encoded bytes.
        byte[] imageBytes = ThumbnailGenerator.compressBitmap(fullBitmap,
                5000000, 80);
        String imageKey = ImageStore.getInstance().storeBytes(imageBytes);

        // Recycles the source only if createThumbnail returned a different object, so a shared
        // bitmap stays usable for the thumbnail encode.
        if (thumbnail != fullBitmap) {
            fullBitmap.recycle();
        }

        // The thumbnail uses 7000 and 100, where the full image used 5000000 and 80.
        byte[] thumbnailBytes = ThumbnailGenerator.compressBitmap(thumbnail,
                7000, 100);
        // The thumbnail key is the image key plus "_tn", so the complete callback can pair the
        // two.
        String thumbnailKey = ThumbnailGenerator.thumbnailKey(imageKey);

        ImageStore.getInstance().saveBytesForUrl(thumbnailKey,
                thumbnailBytes, thumbnailBytes.length);
        thumbnail.recycle();
        MainThread.getInstance().post(new LocalThumbnailCompleteNotifier(this, thumbnailKey, imageKey));
    }
}
