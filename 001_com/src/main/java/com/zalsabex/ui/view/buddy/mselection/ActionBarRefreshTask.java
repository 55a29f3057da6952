package com.zalsabex.ui.view.buddy.mselection;

final class ActionBarRefreshTask implements Runnable {
	final BuddyStatusListener owner;

	ActionBarRefreshTask(final BuddyStatusListener this_) {
		this.owner = this_;
	}

	@Override
	public final void run() {
		// Rebuilds the owner's list and tells it the data changed before refreshing the strip of
		// chosen buddies and the action bar, so both reflect the selection.
		owner.view.buddyModel.refresh();
		owner.view.selectedBuddiesView.refreshList();
		owner.view.selectedBuddiesView.scrollToEnd();
		owner.view.m_actionBar.refresh();
	}
}
