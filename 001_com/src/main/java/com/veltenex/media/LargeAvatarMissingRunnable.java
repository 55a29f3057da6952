/*
 * Main-thread hop that runs the success callback for the error-code-16 path of
 * LargeAvatarDownloadTask.
 */
package com.veltenex.media;

final class LargeAvatarMissingRunnable implements Runnable {
    final LargeAvatarDownloadTask task;

    LargeAvatarMissingRunnable(LargeAvatarDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.successCallback.run();
    }
}
