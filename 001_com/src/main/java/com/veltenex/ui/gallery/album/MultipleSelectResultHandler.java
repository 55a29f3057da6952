/*
 * Callback given to the multi-select view's imagePicker. On RESULT_OK it returns the received path
 * as the only entry of "selected_images" and finishes the activity; any other result code leaves
 * the screen open.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

final class MultipleSelectResultHandler implements ActivityResultCallback {
    final BBGalleryAlbumMultipleSelectView owner;

    MultipleSelectResultHandler(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            String result = (String) data;

            // A new list replaces any earlier choices, so only the processed image is returned.
            owner.selectedPaths = new ArrayList<String>();
            owner.selectedPaths.add(result);

            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_images", owner.selectedPaths);
            owner.getActivity().setResult(Activity.RESULT_OK, intent);
            owner.finishActivity();
        }
    }
}
