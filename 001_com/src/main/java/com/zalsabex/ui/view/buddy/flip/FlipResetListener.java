/*
 * Resets the flip view when fired. Pending timeout and loading work is cancelled first, then
 * onReset runs, and an empty no-recommendation screen gets a fresh load.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class FlipResetListener implements Listener {
    
    final BTBuddyFlipView flipView;
    
    FlipResetListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void fire(Object data) {
        // The timeout is both flagged as cancelled and removed from the main-thread queue, so a
        // late showError cannot follow the reset.
        if (flipView.timeoutTask!=null) {
            flipView.timeoutTask.cancelRunnable();
            MainThread.getInstance().cancel(flipView.timeoutTask);
        }
        if (flipView.loadingRunnable!=null){
            flipView.loadingRunnable.cancelRunnable();
            flipView.loadingRunnable = null;
        }
        flipView.onReset();
        // refreshCard(true) runs only when the no-recommendation view is showing and no user is on
        // the card.
        if (flipView.findViewById(R.id.flip_no_recommendation_found).getVisibility()==View.VISIBLE && flipView.currentUserId==-1){
            flipView.refreshCard(true);
        }
    }
}
