package com.zalsabex.ui.view.buddy.add.lookaround;

/**
 * Posted by reloadList once the list is cleared: asks the view for the nearby users again.
 */
final class DelayedReloadTask implements Runnable {
	final BTBuddyLookAroundView view;

	DelayedReloadTask(BTBuddyLookAroundView v) {
		view = v;
	}

	@Override
	public final void run() {
		view.refresh();
	}
}
