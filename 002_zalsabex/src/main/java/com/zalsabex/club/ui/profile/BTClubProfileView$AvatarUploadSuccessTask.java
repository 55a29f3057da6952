package com.zalsabex.club.ui.profile;

class BTClubProfileView$AvatarUploadSuccessTask implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$AvatarUploadSuccessTask(BTClubProfileView view)
    {
        this.view = view;
    }

    public void run()
    {
        this.view.onSuccess();
    }
}
