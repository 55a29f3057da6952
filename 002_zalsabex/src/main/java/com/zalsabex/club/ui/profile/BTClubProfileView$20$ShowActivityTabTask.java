package com.zalsabex.club.ui.profile;

import com.zalsabex.club.ui.home.BTClubHomeActivity;

class BTClubProfileView$20$ShowActivityTabTask
    implements Runnable
{
    final BTClubProfileView$20 parent;

    BTClubProfileView$20$ShowActivityTabTask(BTClubProfileView$20 parent)
    {
        this.parent = parent;
    }

    /**
     * Switches the club home screen to its activity tab.
     */
    public void run()
    {
        BTClubHomeActivity.showActivityTab(this.parent.view.getActivity());
    }
}
