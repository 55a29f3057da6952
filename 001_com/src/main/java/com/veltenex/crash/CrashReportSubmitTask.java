/*
 * Uploads the crash_log report on a worker thread and schedules its deletion on the main thread
 * only after a successful upload. It then marks the owning submitter as submitted.
 */
package com.veltenex.crash;

import com.veltenex.loop.MainThread;
import com.veltenex.upload.LogUploader;
import com.veltenex.util.AppLog;

final class CrashReportSubmitTask implements Runnable {
	final CrashReportSubmitter owner;
	final String crashFilePath;

	CrashReportSubmitTask(CrashReportSubmitter owner, String crashFilePath) {
		this.owner = owner;
		this.crashFilePath = crashFilePath;
	}

	@Override
	public final void run() {
		AppLog.debug("Submit  the  Crash report");
		boolean result = LogUploader.uploadLog(crashFilePath);
		if (result) {
			MainThread.getInstance().post(new CrashReportDeleteTask(this));
		}
		owner.submitted = true;
	}
}
