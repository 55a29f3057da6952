/*
 * Holds the target view weakly together with its key, so a pending download does not keep the view
 * from being collected; retry waits 50 ms, then starts a download whose callback is a
 * CacheBitmapRunnable for this view and key.
 */
package com.zalsabex.buzz.ui.post;

import android.widget.ImageView;

import com.veltenex.download.AvatarDownloader;

import java.lang.ref.WeakReference;

final class ImageLoadRetry {

    final WeakReference<ImageView> imageRef;
    final String key;

    public ImageLoadRetry(ImageView view, String key) {
        this.imageRef = new WeakReference<>(view);
        this.key = key;
    }

    public final void retry() {
        try {
            Thread.sleep(50);
        } catch (Exception e) {
        }
        AvatarDownloader.getInstance().download(this.key, new CacheBitmapRunnable(this));
    }
}
