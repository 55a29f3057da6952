/*
 * Receives the downloaded cover bytes and stores them with the cover id as key. It then decodes
 * the stored file into a bitmap, caches it in memory under the same key and posts it for display
 * on the main thread.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ImageStore;
import com.veltenex.util.AppLog;

final class CoverLoadCallback implements DownloadCallback {
    final BBCoverControl control;

    CoverLoadCallback(BBCoverControl control) {
        this.control = control;
    }

    public final void onError(int errcode) {
        // Logs the cover id rather than the error code, then clears the loading state.
        AppLog.error("load cover image error %d", Long.valueOf(this.control.coverId));
        this.control.setBackgroundLoading(false);
    }

    public final void onFinish(byte[] data, int lenth) {
        ImageStore.getInstance();
        // Only the first lenth bytes of data are written. A failed save goes through onError with
        // code 0, which clears the loading state.
        if (ImageStore.saveBytesForKey(String.valueOf
                (this.control.coverId), data, lenth)) {
            ImageStore.getInstance();
            Bitmap bmp = ImageStore.loadFileBitmap(String.valueOf
                    (this.control.coverId));
            ImageCache.getInstance().putBitmap(String.valueOf(this.control.coverId), bmp);
            // The view update is posted through MainThread rather than applied here.
            MainThread.getInstance().post(new CoverBitmapRunnable(this, bmp));
            return;
        } else {
            this.onError(0);
        }
    }
}
