package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.profile.image.OnImageListChangedListener;

/**
 * Forwards image-list changes to the profile view, which uploads the new images and then sends
 * the changed icon list.
 */
final class ImageListChangeListener implements OnImageListChangedListener {
    ImageListChangeListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onImageListChanged() {
        profileView.uploadAvatars();
    }
    final BTSettingProfileView profileView;
}
