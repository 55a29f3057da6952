package com.zalsabex.club.ui.profile;

class BTClubProfileView$23 implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$23(BTClubProfileView view)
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
