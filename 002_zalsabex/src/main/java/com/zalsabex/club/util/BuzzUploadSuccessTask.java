/*
 * Success callback for the buzz photo upload started by BTClubBuzzSendingQueue: it logs, then
 * posts a BuzzPostCompleteTask to the EventLoop, handing it this task with its queue, saved post
 * and request id.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.loop.EventLoop;

class BuzzUploadSuccessTask implements Runnable {
	final BTClubBuzzSendingQueue queue;
	final DBClubBuzzPost dbPost;
	final RequestId requestId;
	
	BuzzUploadSuccessTask(BTClubBuzzSendingQueue queue, DBClubBuzzPost dbPost, RequestId requestId) {
		super();
		this.queue = queue;
		this.dbPost = dbPost;
		this.requestId = requestId;
	}

	@Override
	public void run() {
		Logger.log("upload file list success");
		EventLoop.getInstance().post(new BuzzPostCompleteTask(this));
	}
}
