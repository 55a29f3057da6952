/*
 * Handles the image grid's plus button: when the grid is enabled, it prepares the camera helper
 * and opens the gallery menu limited to the photos still allowed.
 */
package com.zalsabex.bars.ui.widgets;

import android.app.Activity;
import android.view.View;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceUtil;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.CameraHelper;

class PlusButtonClickListener implements View.OnClickListener {
    final BTBarImageGridView imageGridView;

    PlusButtonClickListener(BTBarImageGridView imageGridView){
        this.imageGridView = imageGridView;
    }

    @Override
    public void onClick(View view) {
        if (imageGridView.isEnabled()) {
            CameraHelper.prepare(view.getContext());
            // The grid's context must be an Activity or this cast fails. With a cap of 6 and 2
            // items, the menu allows up to 4 more photos.
            GalleryPicker.getInstance().showMenuWithLimit(
                    (Activity) imageGridView.getContext(),
                    ResourceUtil.getString(R.string.bt_camera_choose),
                    imageGridView.getMaxPhotoCount() - imageGridView.getItemCount());
        }
    }
}
