/*
 * Thumbnail utilities for chat images. The two load methods queue LoadFileThumbnailTask or
 * LoadCacheThumbnailTask on BackgroundTasks, and those tasks call makeThumbnail and
 * compressToMaxSize. getCachedThumbnail reads a stored image back at a requested size.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.veltenex.loop.BackgroundTasks;
import com.veltenex.data.chat.AspectRatio;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ProcessingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ThumbnailHelper {

    public static void loadThumbnailFromFile(Uri uri, boolean hasThumbnail,
            ProcessingListener handler) {
        // hasThumbnail becomes the task's keepOriginal flag; the two task constructors take the
        // URI and the listener in opposite orders.
        BackgroundTasks.getInstance().post(
                new LoadFileThumbnailTask(uri, handler, hasThumbnail));
    }

    public static void loadThumbnailFromCache(Uri uri, boolean hasThumbnail,
            ProcessingListener handler) {
        BackgroundTasks.getInstance().post(
                new LoadCacheThumbnailTask(handler, uri, hasThumbnail));
    }

    /**
     * Picks a fixed thumbnail box from the aspect ratio and returns null for null input.
     */
    public static Bitmap makeThumbnail(Bitmap b) {
        if (b == null) {
            return null;
        }

        final int width = b.getWidth();
        final int height = b.getHeight();
        AspectRatio aspectRatio;

        if (width == height) {
            aspectRatio = AspectRatio.SQUARE;
        } else {
            // Ratios above 3.5 count as long; for example, 100x400 gives 4.0, which is
            // LONG_PORTRAIT and is scaled to 90x270 by DiskCache.
            final float vertical = (float) height / (float) width;
            if (vertical > 3.5f) {
                aspectRatio = AspectRatio.LONG_PORTRAIT;
            } else if (vertical > 1.0f) {
                aspectRatio = AspectRatio.PORTRAIT;
            } else {
                final float horizontal = (float) width / (float) height;
                if (horizontal > 3.5f) {
                    aspectRatio = AspectRatio.LONG_LANDSCAPE;
                } else if (horizontal > 1.0f) {
                    aspectRatio = AspectRatio.LANDSCAPE;
                } else {
                    aspectRatio = AspectRatio.SQUARE;
                }
            }
        }

        Bitmap thumbnail = null;
        switch (aspectRatio) {
            case LANDSCAPE:
                // The long side is fixed at 160 and the other side follows the ratio: 400x200
                // gives a width of 160 and a height of (int)(160/2.0) = 80.
                thumbnail = ThumbnailUtils.extractThumbnail(b, 160,
                        (int) (160.0f / ((float) width / (float) height)));
                break;
            case LONG_LANDSCAPE:
                // Long landscapes get a fixed 270x90 center crop regardless of the exact ratio.
                thumbnail = ThumbnailUtils.extractThumbnail(b, 270, 90);
                break;
            case PORTRAIT:
                thumbnail = ThumbnailUtils.extractThumbnail(b,
                        (int) (160.0f / ((float) height / (float) width)), 160);
                break;
            case LONG_PORTRAIT:
                thumbnail = DiskCache.getInstance().scaleBitmap(b, 90, 270, 2);
                break;
            case SQUARE:
                thumbnail = ThumbnailUtils.extractThumbnail(b, 160, 160);
                break;
        }

        return thumbnail;
    }

    public static Bitmap getCachedThumbnail(String thumbnailName, int width,
            int height) {
        Bitmap full;
        Bitmap result = null;
        // Returns null when the file is absent or does not decode; otherwise it scales and
        // center-crops to width x height.
        if (StoragePaths.getInstance().isExistingFile(thumbnailName)) {
            full = DiskCache.getInstance().loadBitmap(thumbnailName);
            if (full != null) {
                result = ThumbnailUtils.extractThumbnail(full, width, height);
            }
        }
        return result;
    }

    public static byte[] compressToMaxSize(Bitmap b, int maxBytes,
            int startQuality) {
        int quality = startQuality;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        b.compress(CompressFormat.JPEG, quality, bos);
        byte[] bitmapdata = bos.toByteArray();
        // Quality drops by 15% per pass (100, 85, 72, 61 and so on) and stops after the pass where
        // it falls below 10, for example when 11 becomes 9. The last encoding is returned even if
        // it is still larger than maxBytes.
        while (bitmapdata.length > maxBytes && quality >= 10) {
            bos.reset();
            quality = (int) (quality * 0.85);
            b.compress(CompressFormat.JPEG, quality, bos);
            bitmapdata = bos.toByteArray();
        }

        try {
            bos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return bitmapdata;
    }
}
