/*
 * Runs after a file list upload succeeds. It logs the success and posts an UploadFileListRetryTask
 * to the main thread, which then posts this task's item under its request id.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

final class UploadFileListSuccessTask implements Runnable {
	final DailyLifeSender owner;
	final RequestId request;
	final BBDailyLifeItemInfo item;

	UploadFileListSuccessTask(DailyLifeSender owner, RequestId request,
							  BBDailyLifeItemInfo item) {
		this.owner = owner;
		this.request = request;
		this.item = item;
	}

	@Override
	public final void run() {
		AppLog.error("upload file list success");
		MainThread.getInstance().post(new UploadFileListRetryTask(this));
	}
}
