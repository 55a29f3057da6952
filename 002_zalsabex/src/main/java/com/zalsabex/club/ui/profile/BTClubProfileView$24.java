package com.zalsabex.club.ui.profile;

class BTClubProfileView$24 implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$24(BTClubProfileView view)
    {
        this.view = view;
    }

    public void run()
    {
        this.view.onSuccess();
    }
}
