/*
 * Runs when the activity's SubmitTimer fires before a search result arrives. It hides the wait
 * indicator, shows a network-error toast and closes the activity.
 */
package com.zalsabex.club.ui.clublist;

import com.zalsabex.club.R;
import com.veltenex.manager.hud.HudToast;

class ClubListActivity$SearchTimeoutTask implements Runnable {

    final ClubListActivity activity;


    ClubListActivity$SearchTimeoutTask(ClubListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity._hideOp();
        HudToast.show(R.string.hud_error_network);
        activity.finish();
    }

}
