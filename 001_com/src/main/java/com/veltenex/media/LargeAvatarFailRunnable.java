/*
 * Main-thread hop that runs a large-avatar task's fail callback.
 */
package com.veltenex.media;

final class LargeAvatarFailRunnable implements Runnable {
    final LargeAvatarDownloadTask task;

    LargeAvatarFailRunnable(LargeAvatarDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.failCallback.run();
    }
}
