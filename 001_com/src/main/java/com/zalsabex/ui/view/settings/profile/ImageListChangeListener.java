package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.profile.image.OnImageListChangedListener;

/**
 * Forwards image-list changes to the profile view so it can invalidate its list.
 */
final class ImageListChangeListener implements OnImageListChangedListener {
    ImageListChangeListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onImageListChanged() {
        profileView._invalidateImageList();
    }
    final BTSettingProfileView profileView;
}
