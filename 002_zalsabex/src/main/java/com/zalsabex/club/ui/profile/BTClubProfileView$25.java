package com.zalsabex.club.ui.profile;

class BTClubProfileView$25 implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$25(BTClubProfileView view)
    {
        this.view = view;
    }

    public void run()
    {
        this.view.onError();
    }
}
