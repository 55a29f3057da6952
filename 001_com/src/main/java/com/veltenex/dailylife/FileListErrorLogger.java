/*
 * Error callback given to the image upload in DailyLifeSender; when run, it only logs one fixed
 * error line.
 */
package com.veltenex.dailylife;

import com.veltenex.util.AppLog;

final class FileListErrorLogger implements Runnable {
    final DailyLifeSender parent;

    FileListErrorLogger(final DailyLifeSender parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        AppLog.error("upload file list error");
    }
}
