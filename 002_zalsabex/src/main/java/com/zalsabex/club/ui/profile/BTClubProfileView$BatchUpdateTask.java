package com.zalsabex.club.ui.profile;

import com.veltenex.loop.MainThread;

class BTClubProfileView$BatchUpdateTask implements Runnable
{
    final BTClubProfileView view;

    BTClubProfileView$BatchUpdateTask(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Does nothing when no batch update is pending; otherwise it stops the batch timer, redraws,
     * then posts the overlay hide as a separate main-thread task.
     */
    public void run()
    {
        if (this.view.mBatchUpdate != null)
        {
            this.view.mTimer.cancel();
            this.view.updateUI();
            MainThread.getInstance().post(new BTClubProfileView$BatchUpdateTask$HideProgressTask(this));
        }
    }
}
