/*
 * Handles the result of the image filter screen. On RESULT_OK it builds a file URI from the
 * "filtered_image_path" extra and queues it on the post view. The post view must be a
 * BTBuzzPostImageView for the cast to succeed. Any other result that carries data posts an
 * ImageTooBigTask on the main thread with the "reason" extra.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.ActivityResultCallback;

import java.io.File;

final class ImageResultCallback implements ActivityResultCallback {
    final BTBuzzPostActivity activity;

    ImageResultCallback(BTBuzzPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent i = (Intent) data;
            if (activity.postView != null) {
                Uri uri = Uri.fromFile(new File(i.getStringExtra("filtered_image_path")));
                ((BTBuzzPostImageView) activity.postView).queueImageLoad(uri, true);
            }
            return;
        }

        // Any result other than RESULT_OK is treated as a failure that may carry a reason.
        Intent i = (Intent) data;
        if ((i != null) && (activity.postView != null)) {
            BTBuzzPostImageView view = (BTBuzzPostImageView) activity.postView;
            // A missing reason extra reads as 0.
            int reason = i.getIntExtra("reason", 0);

            MainThread.getInstance().post(new ImageTooBigTask(view, reason));
        }
    }
}
