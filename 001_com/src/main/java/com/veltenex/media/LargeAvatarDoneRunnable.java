/*
 * Main-thread hop that runs a large-avatar task's success callback after its bytes were saved.
 */
package com.veltenex.media;

final class LargeAvatarDoneRunnable implements Runnable {
    final LargeAvatarDownloadTask task;

    LargeAvatarDoneRunnable(LargeAvatarDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.successCallback.run();
    }
}
