/*
 * Download callback and loader in one: once the image is saved, run loads it from the image store
 * and posts it to the main thread for the view, but only while the view is still alive and still
 * tagged with the same key.
 */
package com.zalsabex.buzz.ui.post;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;

final class CacheBitmapRunnable implements Runnable, DownloadCallback {

    final ImageLoadRetry task;

    CacheBitmapRunnable(ImageLoadRetry task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ImageView view = this.task.imageRef.get();
        // A recycled view tagged with another key gets nothing, so a late download does not land
        // on the wrong post.
        if ((view != null) && (view.getTag().equals(this.task.key))) {
            Bitmap bitmap = ImageStore.getInstance().loadBitmap(this.task.key);
            MainThread.getInstance().post(new BitmapApplyRunnable(this.task, bitmap));
        }
    }

    /** The downloaded image is stored under its key, where run loads it from. */
    @Override
    public final void onFinish(byte[] data, int length) {
        if (ImageStore.saveBytesForUrl(this.task.key, data, length)) {
            run();
        }
    }

    @Override
    public final void onError(int error) {
    }
}
