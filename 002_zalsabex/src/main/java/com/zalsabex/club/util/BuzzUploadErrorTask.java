/*
 * Failure callback for the buzz photo upload started by BTClubBuzzSendingQueue; it only logs.
 */
package com.zalsabex.club.util;

import com.veltenex.util.Logger;

class BuzzUploadErrorTask implements Runnable {
	final BTClubBuzzSendingQueue queue;
	
	BuzzUploadErrorTask(BTClubBuzzSendingQueue queue) {
		super();
		this.queue = queue;
	}

	@Override
	public void run() {
		Logger.log("upload file list error");
	}
}
