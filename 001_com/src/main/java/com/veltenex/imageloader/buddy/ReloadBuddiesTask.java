package com.veltenex.imageloader.buddy;

import com.veltenex.media.BuddyManager;
import com.veltenex.orm.main.DatabaseHelper2;

final class ReloadBuddiesTask implements Runnable {
	final BuddyUtil owner;

	ReloadBuddiesTask(BuddyUtil owner){
		this.owner = owner;
	}

	public final void run() {
		// Clears stored accounts and resets both sync states to 0 before refetching, so both lists
		// are rebuilt from scratch.
		DatabaseHelper2.getInstance().accountDao.clear();
		DatabaseHelper2.getInstance().saveVersion(11, 0);
		DatabaseHelper2.getInstance().saveVersion(10, 0);
		BuddyManager.getInstance().updateBuddyList("mobile");
		BuddyManager.getInstance().updateBuddyList("facebook");
	}
}
