package com.zalsabex.ui.view.buddy.mselection;

final class ActionBarRefreshTask implements Runnable {
	final BuddyStatusListener owner;

	ActionBarRefreshTask(final BuddyStatusListener this_) {
		this.owner = this_;
	}

	@Override
	public final void run() {
		// Rebuilds the owner's list and tells it the data changed before refreshing the action
		// bar, so the bar reflects the reloaded list.
		owner.view.buddyModel.refresh();
		owner.view.m_actionBar.refresh();
	}
}
