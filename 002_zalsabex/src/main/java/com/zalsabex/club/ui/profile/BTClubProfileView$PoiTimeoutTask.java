package com.zalsabex.club.ui.profile;

import com.veltenex.data.chat.ToastManager;

class BTClubProfileView$PoiTimeoutTask implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$PoiTimeoutTask(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Timeout fallback: hides the overlay and shows a fixed network message.
     */
    public void run()
    {
        this.view._hideOp();
        ToastManager.getInstance().showToastWithLog("Network Problem");
    }
}
