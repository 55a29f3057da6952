/*
 * Background job that reads an image file's raw bytes, stores them under their MD5 key, builds a
 * thumbnail and stores it under the key plus "_tn". Each outcome, success or one of four failure
 * kinds, is posted to the main thread through its own notifier, and the method returns right after
 * a failure is posted.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.download.FileCache;

import java.io.IOException;

final class ThumbnailProcessTask implements Runnable {
    final Uri uri;
    final ProcessingCallback callback;

    ThumbnailProcessTask(Uri uri, ProcessingCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // A null read ends the task through ThumbnailSourceMissingNotifier, which also reports
            // BITMAP_NULL.
            byte[] buffer = FileCache.getInstance().readFileBytes(this.uri.getPath());
            if (buffer == null) {
                MainThread.getInstance().post(new ThumbnailSourceMissingNotifier(this));
                return;
            }

            // Decoding only checks that the bytes are an image; the stored bytes are the
            // originals, not a re-encode.
            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            if (bitmap == null) {
                MainThread.getInstance().post(new ThumbnailDecodeFailNotifier(this));
                return;
            }

            // Stored before the thumbnail is built, so the original stays on disk even if
            // thumbnail creation fails afterwards.
            String imageKey = ImageStore.getInstance().storeBytes(buffer);
            Bitmap thumbnailBitmap = ThumbnailGenerator.createThumbnail(bitmap);
            if (thumbnailBitmap == null) {
                MainThread.getInstance().post(new ThumbnailGenerateFailNotifier(this));
                return;
            }

            // Recycles the decoded source only when the thumbnail is a separate bitmap.
            if (thumbnailBitmap != bitmap) {
                bitmap.recycle();
            }

            // Unlike LocalThumbnailTask, the thumbnail here is encoded with the full-image
            // settings 5000000 and 80.
            byte[] thumbBytes = ThumbnailGenerator.compressBitmap(thumbnailBitmap, 5000000, 80);
            String thumbnailKey = ThumbnailGenerator.thumbnailKey(imageKey);
            ImageStore.getInstance().saveBytesForUrl(thumbnailKey, thumbBytes, thumbBytes.length);
            thumbnailBitmap.recycle();
            MainThread.getInstance().post(new ThumbnailCompleteNotifier(this, thumbnailKey, imageKey));
        } catch (Exception e) {
            e.printStackTrace();
            MainThread.getInstance().post(new ThumbnailExceptionNotifier(this));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            MainThread.getInstance().post(new ThumbnailExceptionNotifier(this));
        }
    }
}
