/*
 * Callback given to the single-select view's imagePicker. It stores the received path in
 * selectedPath, returns it under "selected_image" with RESULT_OK and finishes the activity.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class SingleSelectResultHandler implements ActivityResultCallback {
    final BBGalleryAlbumSingleSelectView owner;

    SingleSelectResultHandler(BBGalleryAlbumSingleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void run(int resultCode, Object data) {
        owner.selectedPath = (String) data;
        Intent intent = new Intent();
        intent.putExtra("selected_image", owner.selectedPath);
        owner.getActivity().setResult(Activity.RESULT_OK, intent);
        owner.finishActivity();
    }
}
