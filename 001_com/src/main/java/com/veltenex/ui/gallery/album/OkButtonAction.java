/*
 * OK button in the multi-select action bar that ends the pick. Based on selectedPaths and options,
 * it either sends a single image to imagePicker, refuses with a toast, or returns the selected
 * paths under "selected_images" with RESULT_OK.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;

final class OkButtonAction extends Badge {
    final BBGalleryAlbumMultipleSelectView owner;

    OkButtonAction(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.ok_btn;
    }

    @Override
    public final void doAction(View view) {
        boolean allowFilter = owner.options.getBoolean("allow_filter");

        // A single selection with allow_filter set goes to imagePicker; allow_filter reads as
        // false when the key is missing. A GIF is the exception and is returned directly.
        if (owner.selectedPaths.size() == 1 && allowFilter) {
            if (owner.selectedPaths.get(0).toLowerCase().endsWith(".gif")) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selected_images", owner.selectedPaths);
                owner.getActivity().setResult(Activity.RESULT_OK, intent);
                owner.finishActivity();
            } else {
                owner.imagePicker.processImage(owner.selectedPaths.get(0));
            }
        } else if (owner.selectedPaths.size() < owner.minCount) {
            // Fewer than min_selection_count images are chosen. A missing key reads as 0, which
            // never triggers this branch.
            ToastManager.getInstance().showToastRes(StringResources.hud_flash_two_photos_required);
        } else {
            // With the pager open and nothing chosen, the image on screen is selected and
            // returned. This can only happen when minCount is 0 or less, because otherwise the
            // check above already stopped an empty selection.
            if (owner.pager != null && owner.selectedPaths.size() == 0) {
                int index = owner.pager.getCurrentItem();
                ImageItem imageItem = owner.albumItems.get(index);
                owner.selectedPaths.add(imageItem.getPath());

                owner.setCountText(1, owner.maxCount);

                BBGalleryMultipleImageItemView itemView = (BBGalleryMultipleImageItemView) owner.listView.findViewWithTag(imageItem.getPath());
                if (itemView != null) {
                    itemView.setSelected(true);
                }
                imageItem.setSelected(true);
                owner.checkBox.setSelected(true);
            }

            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_images", owner.selectedPaths);
            owner.getActivity().setResult(Activity.RESULT_OK, intent);
            owner.finishActivity();
        }
    }
}
