/*
 * Deletes the crash_log file named by the given CrashReportSubmitTask; it runs on the main thread
 * once that upload has succeeded.
 */
package com.veltenex.crash;

import com.veltenex.download.FileCache;

final class CrashReportDeleteTask implements Runnable {
	final CrashReportSubmitTask submitTask;

	CrashReportDeleteTask(CrashReportSubmitTask submitTask) {
		this.submitTask = submitTask;
	}

	@Override
	public final void run() {
		FileCache.getInstance().deleteFile(submitTask.crashFilePath);
	}
}
