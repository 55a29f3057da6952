/*
 * Background loader for a timeline thumbnail: after a 100 ms pause it asks the image store for the
 * bitmap by key.
 */
package com.zalsabex.buzz.ui.post;

import android.graphics.Bitmap;

import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.ImageStore;

final class BuzzImageLoadRunnable extends ImageLoadRunnable {

    private final ImageLoadRetry task;
    private final String key;

    public BuzzImageLoadRunnable(String key, ImageLoadRetry task) {
        this.key = key;
        this.task = task;
    }

    @Override
    public final Bitmap load() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {
        }

        Bitmap bitmap = ImageStore.getInstance().loadBitmapWhenReady(this.key);
        // On a miss a download is started through the retry object, but null is still returned;
        // the downloaded bitmap arrives later through CacheBitmapRunnable.
        if (bitmap == null) {
            this.task.retry();
        }
        return bitmap;
    }
}
