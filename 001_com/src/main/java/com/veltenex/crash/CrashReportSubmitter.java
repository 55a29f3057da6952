/*
 * Lazily created singleton that posts a CrashReportSubmitTask for the crash_log file, if the file
 * exists, at most once per process.
 */
package com.veltenex.crash;

import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.StoragePaths;

public final class CrashReportSubmitter {
	private static CrashReportSubmitter instance = null;

	public static CrashReportSubmitter getInstance() {
		if (instance == null) {
			instance = new CrashReportSubmitter();
		}
		return instance;
	}

	private CrashReportSubmitter() {
	}

	boolean submitted = false;

	public final void submitCrashReports() {
		if (!submitted) {
			// The flag is set before the file check, so repeated calls do nothing even while an
			// upload is still running.
			submitted = true;
			String crashFilePath = StoragePaths.getInstance().getCrashLogPath("crash_log");
			if (StoragePaths.getInstance().isExistingFile(crashFilePath)) {
				WorkerTasks.getInstance().post(new CrashReportSubmitTask(this, crashFilePath));
			}
		}
	}
}
