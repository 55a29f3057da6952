package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.zalsabex.club.manager.ClubCache;
import com.veltenex.data.chat.ToastManager;

class BTClubProfileView$UpdateTimeoutTask implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$UpdateTimeoutTask(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Server timeout: clears the refresh mark so a later attempt fetches again, and allows the
     * timer to be started again.
     */
    public void run()
    {
        this.view._hideOp();
        ClubCache.getInstance().resetClubRefreshed(this.view.mClubId);
        this.view.isTimerStarted = false;
        ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
    }
}
