/*
 * Times out a report: hides the wait message and shows a network error toast.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.util.ResourceHelper;

// Runs when a report request got no answer in time.
class SubmitTimer implements Runnable {

    final BTBuzzDetailView detailView;

    SubmitTimer(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void run() {
        detailView._hideOp();
        HudToast.showText(ResourceHelper.getString(R.string.hud_error_network));
        // Replacing the field means the next report's postDelayed, and the remove calls in the ack
        // listeners, use a new instance.
        detailView.mSubmitTimer = new SubmitTimer(detailView);
    }
}
