package com.zalsabex.club.ui.profile;

class BTClubProfileView$CancelAvatarUploadTask implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$CancelAvatarUploadTask(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Cancels an avatar upload that is still in progress.
     */
    public void run()
    {
        this.view.cancelAvatarUpload();
    }
}
