package com.veltenex.dailylife;

import com.veltenex.util.AppLog;

/**
 * Error callback given to the voice load in DailyLifeSender; when run, it only logs one fixed
 * error line.
 */
final class VoiceUploadErrorLogger implements Runnable {
    final DailyLifeSender parent;

    VoiceUploadErrorLogger(final DailyLifeSender parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        AppLog.error("upload voice error");
    }
}
