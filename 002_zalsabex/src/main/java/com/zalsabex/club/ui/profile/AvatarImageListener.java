/*
 * Reacts to any change in the avatar image list by marking the shared profile state modified,
 * saving it as a bundle, and then uploading the images.
 */
package com.zalsabex.club.ui.profile;

import com.veltenex.ui.control.profile.image.OnImageListChangedListener;

class AvatarImageListener
    implements OnImageListChangedListener
{
    final BTClubProfileView view;

    AvatarImageListener(BTClubProfileView b_club_profile_view)
    {
        super();
        view = b_club_profile_view;
    }

    public void onImageListChanged()
    {
        view.mState.isModified = true;
        view.saveState(view.mState.toBundle());
        view.uploadAvatarImages();
    }
}
