package com.zalsabex.buzz.ui.post;

import android.graphics.Bitmap;

import com.veltenex.image.BBLocalImageView2;

final class BitmapApplyRunnable implements Runnable {

    final ImageLoadRetry task;
    final Bitmap bitmap;

    BitmapApplyRunnable(ImageLoadRetry task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BBLocalImageView2 view = (BBLocalImageView2) this.task.imageRef.get();
        // Checks the tag again on the main thread, since the view may have been rebound while the
        // bitmap was loading; it only applies when VISIBLE (0).
        if ((view != null) && (view.getTag().equals(this.task.key))
                && (view.getVisibility() == 0)) {
            view.setImageBitmapOnLoad(this.bitmap);
        }
    }

}
