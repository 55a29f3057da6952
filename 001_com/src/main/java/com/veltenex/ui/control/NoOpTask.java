/*
 * Empty callback passed to downloadLargeAvatar alongside LoadNetworkBitmapTask; running it has no
 * effect.
 */
package com.veltenex.ui.control;

final class NoOpTask implements Runnable {
    final LocalImageLoadTask owner;

    NoOpTask(LocalImageLoadTask localImageLoadTask) {
        this.owner = localImageLoadTask;
    }

    @Override
    public final void run() {
    }
}
