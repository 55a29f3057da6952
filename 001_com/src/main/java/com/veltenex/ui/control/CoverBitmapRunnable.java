/*
 * Carries a decoded cover bitmap to the main thread, where run hands it to the callback's control
 * through setImageBitmapOnLoad.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;

final class CoverBitmapRunnable implements Runnable {
    final CoverLoadCallback callback;
    final Bitmap bitmap;

    CoverBitmapRunnable(CoverLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    public final void run() {
        this.callback.control.setImageBitmapOnLoad(bitmap);
    }
}
