/*
 * Handles the album screen's result. On RESULT_OK it converts the returned file paths to file Uris
 * and passes them to the gallery view: as a list in pick mode 290, and as a single image
 * otherwise.
 */
package com.veltenex.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.ui.base.ActivityResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

final class ImageListResultCallback implements ActivityResultCallback {
    final BBGalleryView view;

    ImageListResultCallback(BBGalleryView in_view) {
        view = in_view;
    }

    /**
     * Any other result code leaves the gallery open with nothing returned.
     */
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            // mode 290 returns a list of images
            if (view.pickMode == 290) {
                Intent returnIntent = (Intent) data;
                // The paths keep their order; an empty list produces an empty result list.
                ArrayList<String> imageList = returnIntent.getStringArrayListExtra("selected_images");

                ArrayList<Uri> resultList = new ArrayList<Uri>();
                Iterator<String> iter = imageList.iterator();
                while (iter.hasNext()) {
                    String path = iter.next();
                    resultList.add(Uri.fromFile(new File(path)));
                }

                view.returnSelectedImages(resultList);
            } else {
                Intent returnIntent = (Intent) data;
                String path = returnIntent.getStringExtra("selected_image");
                view.returnSelectedImage(Uri.fromFile(new File(path)));
            }
        }
    }
}
