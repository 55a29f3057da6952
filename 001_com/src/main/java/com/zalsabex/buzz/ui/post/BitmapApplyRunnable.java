package com.zalsabex.buzz.ui.post;

import android.graphics.Bitmap;
import android.view.View;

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
        // bitmap was loading; it only applies when VISIBLE.
        if ((view != null) && (view.getTag().equals(this.task.key))
                && (view.getVisibility() == View.VISIBLE)) {
            view.setImageBitmapOnLoad(this.bitmap);
        }
    }

}
