/*
 * Lists files starting with exception_log in the crash directory and posts one CrashLogSubmitTask
 * per file to the worker tasks.
 */
package com.veltenex.crash;

import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.StoragePaths;

import java.io.File;

public final class CrashLogScanner {
    public static void submitPendingLogs() {
        File[] logs = new File(
                StoragePaths.getInstance().getCrashDirPath())
                .listFiles(new CrashLogFilter());
        // listFiles returns null when the directory is missing or unreadable; then nothing is
        // posted.
        if (logs != null) {
            for (File f : logs) {
                String path = f.getAbsolutePath();
                WorkerTasks.getInstance().post(new CrashLogSubmitTask(path));
            }
        }
    }
}
