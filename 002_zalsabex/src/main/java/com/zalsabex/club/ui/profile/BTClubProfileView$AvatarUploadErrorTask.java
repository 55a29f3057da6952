package com.zalsabex.club.ui.profile;

class BTClubProfileView$AvatarUploadErrorTask implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$AvatarUploadErrorTask(BTClubProfileView view)
    {
        this.view = view;
    }

    public void run()
    {
        this.view.onError();
    }
}
