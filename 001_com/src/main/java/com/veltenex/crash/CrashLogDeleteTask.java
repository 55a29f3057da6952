/*
 * Deletes the log file of the given CrashLogSubmitTask, which posts this task to the main thread
 * after a successful upload.
 */
package com.veltenex.crash;

import com.veltenex.download.FileCache;

final class CrashLogDeleteTask implements Runnable {
    final CrashLogSubmitTask submitTask;

    CrashLogDeleteTask(CrashLogSubmitTask submitTask) {
        this.submitTask = submitTask;
    }

    @Override
    public final void run() {
        FileCache.getInstance().deleteFile(submitTask.logPath);
    }
}
