package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.profile.image.ImageListChangeListener;

/**
 * Any change to the image list marks the state modified, saves it and then starts the avatar
 * upload.
 */
class BTClubProfileView$ImagesChangedListener
    implements ImageListChangeListener
{

    final BTClubProfileView profileView;

    BTClubProfileView$ImagesChangedListener(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onImageListChanged()
    {
        profileView.mState.isModified = true;
        profileView.saveState(profileView.mState.toBundle());
        profileView.uploadAvatarImages();
    }
}
