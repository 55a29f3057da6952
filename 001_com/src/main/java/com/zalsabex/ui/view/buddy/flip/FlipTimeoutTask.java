/*
 * A cancellable task that shows the flip view's error state when it starts; FlipResetListener
 * cancels it during a reset.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.util.CancelableRunnable;

final class FlipTimeoutTask extends CancelableRunnable {

    final BTBuddyFlipView flipView;
    
    FlipTimeoutTask(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    protected final void start() {
	flipView.showError();
    }
}
