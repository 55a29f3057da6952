package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.zalsabex.club.manager.ClubCache;
import com.veltenex.manager.hud.HudToast;

/**
 * Network-failure handler for a club refresh. It hides the progress indicator, clears the club's
 * refreshed flag in the cache and shows a network error toast.
 */
class NetworkErrorRefreshRunnable
    implements Runnable
{
    final BTClubProfileView view;

    NetworkErrorRefreshRunnable(BTClubProfileView view)
    {
        super();
        this.view = view;
    }

    public void run()
    {
        view._hideOp();
        ClubCache.getInstance().resetClubRefreshed(view.mClubId);
        HudToast.show(R.string.hud_error_network);
    }
}
