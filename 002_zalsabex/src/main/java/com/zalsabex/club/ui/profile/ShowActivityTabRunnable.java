/*
 * Runnable that switches the home screen to its activity tab, using the view's activity as the
 * host.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.ui.home.BTClubHomeActivity;

class ShowActivityTabRunnable
    implements Runnable
{

    final BTClubProfileView view;

    public void run()
    {
        BTClubHomeActivity.showActivityTab(view.getActivity());
    }

    ShowActivityTabRunnable(BTClubProfileView view)
    {
        super();
        this.view = view;
    }
}
