/*
 * Background job that decodes image bytes, stores the original under its MD5 key and stores a
 * compressed thumbnail under that key plus "_tn". SHARE_TO_BUZZ stores through ImageStore; every
 * other target writes to DiskCache at paths from StoragePaths. Every outcome is posted to the main
 * thread as a notifier that calls the ThumbnailCallback. A failed decode, a missing thumbnail or
 * any exception each end in onBitmapNull(). Write errors for the original or the thumbnail are
 * only logged, and success is still reported.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.IOException;

/**
 * Decodes a source byte array into a bitmap, stores the original image and a thumbnail,
 * and reports the result to the callback on the main thread.
 **/
final class BitmapDecodeTask implements Runnable {
    /**
     * Suffix added to the original's key to form the thumbnail key; for example, key "abc" gives
     * "abc_tn".
     */
    private static final String THUMBNAIL_POSTFIX = "_tn";

    /**
     * Source byte array to decode.
     */
    final byte[] data;

    /**
     * Notifies parent status.
     */
    final ThumbnailCallback callback;

    /**
     * Decides which store gets the original image and the thumbnail.
     */
    final ShareTarget shareTarget;

    BitmapDecodeTask(final byte[] data, final ThumbnailCallback callback, final ShareTarget shareTarget) {
        this.data = data;
        this.callback = callback;
        this.shareTarget = shareTarget;
    }

    @Override
    public final void run() {
        // Any exception, including one from a null data array, ends in BitmapExceptionNotifier, so
        // the callback still hears of the failure.
        try {
            // First, decode the original Bitmap.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
            // BitmapFactory returns null for bytes it cannot decode; nothing is stored in that
            // case.
            if (bitmap == null) {
                MainThread.getInstance()
                          .post(new DecodeNullNotifier(this));
            } else {
                // Store original image as well.
                String md5 = null;
                // For buzz, ImageStore returns the key it stored the bytes under, and that key
                // becomes the base of the thumbnail key.
                if (shareTarget == ShareTarget.SHARE_TO_BUZZ) {
                    md5 = ImageStore.getInstance().storeBytes(data);
                } else {
                    // The key is the MD5 of the raw bytes, so identical images map to the same
                    // path.
                    md5 = HashUtil.md5(data);
                    try {
                        String imagePath = StoragePaths.getInstance().getImagePath(md5);
                        DiskCache.getInstance().writeBytes(imagePath, data, data.length);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppLog.logException(e);
                    }
                }

                // Then, create the thumbnail.
                final Bitmap thumbnail = ThumbnailHelper.makeThumbnail(bitmap);
                // The source bitmap is not recycled on this path.
                if (thumbnail == null) {
                    MainThread.getInstance()
                              .post(new ThumbnailFailNotifier(this));
                } else {
                    // We can recycle the source immediately.
                    bitmap.recycle();

                    // Compress the thumbnail.
                    final byte[] compressedThumbnail =
                            ThumbnailHelper.compressToMaxSize(
                                    thumbnail, 7000, 80);

                    // The thumbnail key is built from the original's key, so either file can be
                    // located from the other.
                    final String thumbKey = md5 + THUMBNAIL_POSTFIX;

                    // Save the thumbnail to disk
                    if (shareTarget == ShareTarget.SHARE_TO_BUZZ) {
                        ImageStore.getInstance().saveBitmap(thumbKey, compressedThumbnail);
                    } else {
                        try {
                            String thumbPath = StoragePaths.getInstance().getThumbPath(thumbKey);
                            DiskCache.getInstance()
                                    .writeBytes(thumbPath, compressedThumbnail, compressedThumbnail.length);
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppLog.logException(e);
                        }
                    }

                    // And then recycle the thumbnail
                    thumbnail.recycle();

                    // The callback gets the thumbnail key and the original key, not file paths.
                    MainThread.getInstance()
                            .post(new ThumbnailReadyNotifier(this, thumbKey, compressedThumbnail, md5));
                }
            }
        } catch (Exception e) {
            // The stack trace is printed, but the exception is not sent to AppLog.
            e.printStackTrace();
            MainThread.getInstance()
                    .post(new BitmapExceptionNotifier(this));
        }
    }
}
