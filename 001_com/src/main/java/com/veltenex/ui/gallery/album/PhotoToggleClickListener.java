/*
 * Check box handler in the multi-select pager that toggles the image on the current page. It keeps
 * four things in step: selectedPaths, the grid cell tagged with the path, the ImageItem flag and
 * the check box.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.util.ResourceHelper;

final class PhotoToggleClickListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView owner;

    PhotoToggleClickListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ImageItem imageItem = owner.albumItems.get(owner.pager.getCurrentItem());

        String path = imageItem.getPath();
        if (owner.selectedPaths.contains(path)) {
            // findViewWithTag returns null when no grid cell with that tag is in the list view's
            // hierarchy, and then the cell update is skipped.
            BBGalleryMultipleImageItemView v = (BBGalleryMultipleImageItemView) owner.listView.findViewWithTag(path);
            if (v != null) {
                v.setSelected(false);
            }
            owner.selectedPaths.remove(path);
            imageItem.setSelected(false);
            owner.checkBox.setSelected(false);

        } else {
            // At maxCount the add is refused with a toast, and the method returns before the
            // counter refresh and the action bar reveal.
            if (owner.selectedPaths.size() >= owner.maxCount) {
                ToastManager.getInstance().showToastWithLog(ResourceHelper.getFormattedString(StringResources.label_exceeded_max_images, owner.maxCount));
                return;
            } else {
                owner.selectedPaths.add(path);

                BBGalleryMultipleImageItemView v = (BBGalleryMultipleImageItemView) owner.listView.findViewWithTag(path);
                if (v != null) {
                    v.setSelected(true);
                }
                imageItem.setSelected(true);
                owner.checkBox.setSelected(true);
            }
        }

        owner.setCountText(owner.selectedPaths.size(), owner.maxCount);

        // Slides the action bar back in if an earlier image tap hid it.
        if (owner.m_actionBar.getVisibility() == View.GONE) {
            owner.m_actionBar.startAnimation(owner.slideInTop);
        }
    }
}
