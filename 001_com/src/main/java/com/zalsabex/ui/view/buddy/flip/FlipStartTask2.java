package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.util.CancelableRunnable;

/**
 * A cancelable task that resets the flip view when it runs.
 */
final class FlipStartTask2 extends CancelableRunnable {
	final BTBuddyFlipView flipView;
	
	FlipStartTask2(BTBuddyFlipView flipView) {		
		this.flipView = flipView;
	}

	@Override
	protected final void start() {
		flipView.onReset();
	}

}
