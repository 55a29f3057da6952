/*
 * Runs on a worker thread to rebuild buddy accounts. It clears the account table, saves version 0
 * for 11 and 10, then asks BuddyManager for fresh mobile and facebook lists.
 */
package com.veltenex.imageloader.buddy;

import com.veltenex.media.BuddyManager;
import com.veltenex.orm.main.UserDatabase;

final class ReloadBuddiesTask implements Runnable {
	final BuddyUtil owner;

	ReloadBuddiesTask(BuddyUtil owner){
		this.owner = owner;
	}

	public final void run() {
		UserDatabase.getInstance().accountDao.clear();
		UserDatabase.getInstance().saveVersion(11, 0);
		UserDatabase.getInstance().saveVersion(10, 0);
		BuddyManager.getInstance().updateBuddyList("mobile");
		BuddyManager.getInstance().updateBuddyList("facebook");
	}
}
