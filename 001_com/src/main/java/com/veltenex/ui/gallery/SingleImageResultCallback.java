/*
 * Takes the source path from ImageSelectHandler and returns it as the activity result: wrapped in
 * a one-element list in pick mode 290, and as a single Uri otherwise.
 */
package com.veltenex.ui.gallery;

import android.app.Activity;
import android.net.Uri;

import com.veltenex.ui.base.ActivityResultCallback;

import java.io.File;
import java.util.ArrayList;

final class SingleImageResultCallback implements ActivityResultCallback {
    final BBGalleryView view;

    SingleImageResultCallback(BBGalleryView in_view) {
        view = in_view;
    }

    public final void run(int resultCode, Object data) {

        // Other result codes return nothing and keep the gallery open.
        if (resultCode == Activity.RESULT_OK) {
            String srcPath = (String) data;
            if (view.pickMode == 290) {
                ArrayList<Uri> resultList = new ArrayList<Uri>();
                resultList.add(Uri.fromFile(new File(srcPath)));
                view.returnSelectedImages(resultList);
            } else {
                view.returnSelectedImage(Uri.fromFile(new File(srcPath)));
            }
        }
    }
}
