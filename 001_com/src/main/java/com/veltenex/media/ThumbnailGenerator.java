/*
 * Builds thumbnails for chat images and stores encoded bitmaps through ImageStore. The two async
 * entry points queue a task on BackgroundTasks that loads the source, calls createThumbnail and
 * compressBitmap, stores both results and reports back on the main thread. createThumbnail sizes
 * the thumbnail from the source's aspect ratio. thumbnailKey ties a thumbnail to its image by
 * appending "_tn" to the image key.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.veltenex.loop.BackgroundTasks;
import com.veltenex.data.chat.AspectRatio;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ProcessingCallback;

public final class ThumbnailGenerator {

    /**
     * Reads the raw file bytes from the Uri's path, so the stored image is the original file.
     */
    public static void generateThumbnailAsync(Uri uri, ProcessingCallback callback) {
        BackgroundTasks.getInstance().post(new ThumbnailProcessTask(uri, callback));
    }

    /**
     * Loads the bitmap through DiskCache from the Uri and stores a re-encoded copy.
     */
    public static void generateLocalThumbnailAsync(Uri uri, ProcessingCallback callback) {
        BackgroundTasks.getInstance().post(new LocalThumbnailTask(uri, callback));
    }

    public static String thumbnailKey(String imageKey) {
        // A null key yields just "_tn".
        return imageKey == null ? "_tn" : imageKey + "_tn";
    }

    /**
     * Full-image settings (5000000, 80); class-level synchronization serializes this with
     * storeBitmapAs.
     */
    public synchronized static String storeBitmap(Bitmap bitmap) {
        byte[] bytes = compressBitmap(bitmap, 5000000, 80);
        return ImageStore.getInstance().storeBytes(bytes);
    }

    /**
     * Thumbnail settings (7000, 100), saved under the caller's id on the thumbnail path; the id is
     * returned unchanged.
     */
    public synchronized static String storeBitmapAs(Bitmap image, String id) {
        byte[] data = compressBitmap(image, 7000, 100);
        ImageStore.getInstance().saveBytesForUrl(id, data, data.length);
        return id;
    }

    /**
     * Returns null for a null source. Worked cases: 300x200 is LANDSCAPE and gives
     * 150x(150/1.5)=150x100; 200x300 is PORTRAIT and gives (150/1.5)x150=100x150; 1000x200 has
     * ratio 5 over 3.5, so LONG_LANDSCAPE at a fixed 210x70; 100x400 has ratio 4, so
     * LONG_PORTRAIT, cropped to 80x240 through DiskCache; equal sides give 150x150.
     */
    public static Bitmap createThumbnail(Bitmap bitmap) {
        Bitmap thumbnail = null;
        int thumbnailWidth = 150;
        int thumbnailHeight = 150;

        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratio = (float) width / (float) height;

            AspectRatio shape;
            if (width != height) {
                float portrait = (float) height / (float) width;
                if (portrait > 3.5F) {
                    shape = AspectRatio.LONG_PORTRAIT;
                } else if (portrait > 1) {
                    shape = AspectRatio.PORTRAIT;
                } else {
                    float landscape = (float) width / (float) height;
                    if (landscape > 3.5F) {
                        shape = AspectRatio.LONG_LANDSCAPE;
                    } else if (landscape > 1) {
                        shape = AspectRatio.LANDSCAPE;
                    } else {
                        shape = AspectRatio.SQUARE;
                    }
                }
            } else {
                shape = AspectRatio.SQUARE;
            }
    
            switch (shape) {
                case LANDSCAPE:
                    // The int cast truncates, so 400x300 gives 150x112.
                    thumbnailHeight = (int) (thumbnailWidth / ratio);
                    thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
                    break;
                case LONG_LANDSCAPE:
                    thumbnailWidth = 210;
                    thumbnailHeight = 70;
                    thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
                    break;
                case PORTRAIT:
                    thumbnailWidth = (int) (thumbnailHeight / ((float) height / width));
                    thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
                    break;
                case LONG_PORTRAIT:
                    thumbnailWidth = 80;
                    thumbnailHeight = 240;
                    thumbnail = DiskCache.getInstance().cropBitmap(bitmap, thumbnailWidth, thumbnailHeight, 2);
                    break;
                case SQUARE:
                    thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
                    break;
            }
        }
        return thumbnail;
    }

    /**
     * Every caller shares the last two encodeBitmap arguments, 0.85F and 10; only maxfile and
     * level vary.
     */
    static byte[] compressBitmap(Bitmap bitmap, int maxfile, int level) {
        byte[] bytes = DiskCache.getInstance().encodeBitmap(
                bitmap,
                maxfile,
                level,
                0.85F,
                10);
        return bytes;
    }
}
