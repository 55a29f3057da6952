package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.zalsabex.club.manager.ClubCache;
import com.veltenex.manager.ui.ToastHelper;

/**
 * Timeout for a club refresh: it resets the refreshed flag so the club can be fetched again.
 */
class BTClubProfileView$UpdateTimeoutTask
    implements Runnable
{

    final BTClubProfileView profileView;

    BTClubProfileView$UpdateTimeoutTask(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void run()
    {
        profileView._hideOp();
        ClubCache.getInstance().resetClubRefreshed(profileView.mClubId);
        ToastHelper.showTextRes(R.string.hud_error_network);
    }
}
