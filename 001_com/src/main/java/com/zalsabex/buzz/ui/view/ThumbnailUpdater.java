/*
 * Main-thread step posted by DailyMediaImageCallback: it shows the downloaded file on the target
 * browser view and, for still images, builds a high-quality thumbnail from it, storing JPEG bytes
 * under the url plus "_tn_hq" and the bitmap under the url plus "_tn". Every still-image path,
 * including load failure, extreme aspect ratio and out-of-memory, ends by firing the thumb-update
 * event with the item id.
 */
package com.zalsabex.buzz.ui.view;

import android.graphics.Bitmap;

import com.veltenex.app.AppConfig;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ImageStore;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.util.AppLog;

import java.io.ByteArrayOutputStream;

final class ThumbnailUpdater implements Runnable {
    final DailyMediaImageCallback parent;
    final boolean isGif;

    ThumbnailUpdater(DailyMediaImageCallback parent, boolean isGif) {
        this.parent = parent;
        this.isGif = isGif;
    }

    @Override
    public final void run() {
        BBBuzzImageBrowserImageView imageBrowserImageView = (BBBuzzImageBrowserImageView) parent.getTarget();
        if (imageBrowserImageView != null) {
            // The shown image is released before the file is set. GIFs stop after display and never get a new
            // thumbnail or event.
            imageBrowserImageView.releaseImage();

            if (isGif) {
                imageBrowserImageView.setImageGifFile(parent.url2);
                return;
            }

            imageBrowserImageView.setImageBitmapFile(parent.url2);

            ImageStore imageStore = ImageStore.getInstance();
            String url = parent.url2;

            try {
                Bitmap originBitmap = imageStore.loadFileBitmap(url);

                if (originBitmap == null) {
                    BuzzEvents.getInstance().getBuzzImageThumbUpdate().fire(Long.valueOf(parent.mediaInfo.getItemInfo().getItemId()));
                    return;
                }

                // very tall or very wide images keep their existing thumbnail
                float ratio = ((float) originBitmap.getHeight()) / originBitmap.getWidth();
                // The bound is about one third: a 100 by 300 bitmap gives 3.0 and is processed,
                // while 100 by 301 is skipped.
                if (ratio > 3.0f || ratio < 0.33333334f) {
                    BuzzEvents.getInstance().getBuzzImageThumbUpdate().fire(Long.valueOf(parent.mediaInfo.getItemInfo().getItemId()));
                    return;
                }

                int i;
                // The multiplier is the density over 160 with integer division, e.g. 480 gives 3;
                // densities below 160 give 0 and fall back to 2.
                if (AppConfig.screenDensity / 160 > 0) {
                    i = AppConfig.screenDensity / 160;
                } else {
                    i = 2;
                }

                ratio = DiskCache.getInstance().getScaleRatio(originBitmap, 150, 150, true);

                // Each side is divided by the returned ratio, truncated, then multiplied; e.g. 600
                // by 900 with ratio 6 and multiplier 3 gives 300 by 450.
                Bitmap bitmap = Bitmap.createScaledBitmap(originBitmap, ((int) (((float) originBitmap.getWidth()) / ratio)) * i, ((int) (((float) originBitmap.getHeight()) / ratio)) * i, true);
                bitmap.setDensity(AppConfig.screenDensity);
                // The original is recycled only when scaling made a new bitmap, since the result
                // goes into the cache.
                if (bitmap != originBitmap) {
                    originBitmap.recycle();
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                byte[] rawFile = out.toByteArray();

                imageStore.saveBytesForUrl(url + "_tn_hq", rawFile, rawFile.length);
                ImageCache.getInstance().putBitmap(url + "_tn", bitmap);
            } catch (OutOfMemoryError e) {
                AppLog.error("updateThumbFromImage out of memory error");
            }

            BuzzEvents.getInstance().getBuzzImageThumbUpdate().fire(Long.valueOf(parent.mediaInfo.getItemInfo().getItemId()));
            return;
        }


    }


}
