/*
 * A cancellable task that resets the flip view through onReset when it starts.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.util.CancelableRunnable;

final class FlipResetTask extends CancelableRunnable {
	final BTBuddyFlipView flipView;
	
	FlipResetTask(BTBuddyFlipView flipView) {		
		this.flipView = flipView;
	}

	@Override
	protected final void start() {
		flipView.onReset();
	}

}
