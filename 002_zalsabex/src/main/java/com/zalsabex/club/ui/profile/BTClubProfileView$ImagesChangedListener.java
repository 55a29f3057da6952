package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.profile.image.OnImageListChangedListener;

class BTClubProfileView$ImagesChangedListener implements OnImageListChangedListener
{
    final BTClubProfileView view;

    BTClubProfileView$ImagesChangedListener(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Saves the state before uploading, so the changed image list survives if the view is rebuilt.
     */
    public void onImageListChanged()
    {
        this.view.mState.isModified = true;
        this.view.saveState(this.view.mState.toBundle());
        this.view.uploadAvatarImages();
    }
}
