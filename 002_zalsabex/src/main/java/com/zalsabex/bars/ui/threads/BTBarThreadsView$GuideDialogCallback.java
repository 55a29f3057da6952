package com.zalsabex.bars.ui.threads;

import com.veltenex.ui.control.ConfirmBoxCallback;

class BTBarThreadsView$GuideDialogCallback implements ConfirmBoxCallback {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$GuideDialogCallback(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
		// Confirming replays a tap on the check-in layout, so the normal check-in path runs.
		if (!isCancel) {
			threadsView.mCheckinLayout.performClick();
		}
	}
	
}
