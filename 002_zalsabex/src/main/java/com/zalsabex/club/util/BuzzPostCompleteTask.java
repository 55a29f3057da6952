package com.zalsabex.club.util;

import com.zalsabex.club.network.buzz.BuzzPostRequest;

/**
 * Runs on the event loop once the post's photos are on the server, and sends the post under its
 * request id so it goes out with its photos in place.
 */
class BuzzPostCompleteTask implements Runnable {
	final BuzzUploadSuccessTask uploadTask;

	BuzzPostCompleteTask(BuzzUploadSuccessTask uploadTask) {
		this.uploadTask = uploadTask;
	}

	@Override
	public void run() {
		new BuzzPostRequest(uploadTask.dbPost, uploadTask.requestId).start();
	}
}
