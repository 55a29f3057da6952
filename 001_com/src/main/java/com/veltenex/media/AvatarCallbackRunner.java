/*
 * Main-thread hop that runs an AvatarDownloadTask's callback once its download has finished.
 */
package com.veltenex.media;

final class AvatarCallbackRunner implements Runnable {
    final AvatarDownloadTask task;

    AvatarCallbackRunner(AvatarDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.run();
    }
}
