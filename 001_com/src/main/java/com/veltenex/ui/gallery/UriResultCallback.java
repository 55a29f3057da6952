/*
 * Handles a Uri returned in intent data. If it is an image, it is converted to a file path and
 * passed to the image picker for processing; otherwise an unsupported-type toast is shown.
 */
package com.veltenex.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.ActivityResultCallback;

final class UriResultCallback implements ActivityResultCallback {
    final BBGalleryView view;

    UriResultCallback(BBGalleryView in_view) {
        view = in_view;
    }

    public final void run(int resultCode, Object data) {
        Intent intent = (Intent) data;
        // Other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = intent.getData();
            String uriString = uri.toString();
            // The image check runs on the Uri text, not on a resolved file path.
            if (GalleryPicker.getInstance().isImageFile(uriString)) {
                // The image picker was attached with SingleImageResultCallback in onViewInit.
                view.imagePicker.processImage(BBGalleryView.toAbsolutePath(uriString));
            } else {
                ToastManager.getInstance().showToastRes(StringResources.label_type_unsupported);
            }
        }
    }
}
