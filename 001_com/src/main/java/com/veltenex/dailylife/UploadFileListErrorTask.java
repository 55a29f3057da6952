/*
 * Logs an upload file list error; the owner sender is stored but not used.
 */
package com.veltenex.dailylife;

import com.veltenex.util.AppLog;

final class UploadFileListErrorTask implements Runnable {
	final DailyLifeSender owner;

	UploadFileListErrorTask(DailyLifeSender owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AppLog.error("upload file list error");
	}
}
