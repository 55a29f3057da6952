/*
 * Uploads one crash log on a worker thread and, only if LogUploader reports success, posts a
 * CrashLogDeleteTask to the main thread. A failed upload leaves the file in place for a later
 * scan.
 */
package com.veltenex.crash;

import com.veltenex.loop.MainThread;
import com.veltenex.upload.LogUploader;
import com.veltenex.util.AppLog;

final class CrashLogSubmitTask implements Runnable {
    final String logPath;

    CrashLogSubmitTask(String logPath) {
        this.logPath = logPath;
    }

    @Override
    public final void run() {
        AppLog.debug("Submit  the  Crash report");
        boolean result = LogUploader.uploadLog(logPath);
        if (result) {
            MainThread.getInstance().post(new CrashLogDeleteTask(this));
        }
    }
}
