/*
 * Counts down the avatar downloads of one prefetch batch. The counter starts at the batch size and
 * each run call takes one off. When it reaches exactly zero, a BatchCompleteNotifier is posted to
 * the main thread.
 */
package com.zalsabex.flip;

import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;

public final class BatchDownloadTracker implements Runnable {
    int userId;
    private int remaining;

    public BatchDownloadTracker(final int userId, final int size) {
        this.userId = userId;
        this.remaining = size;
    }

    @Override
    public final void run() {
        --this.remaining;
        AppLog.d("flip - download batch %d %d", this.userId, this.remaining);
        // The check is equality, so the event is posted once. A tracker built with size 0 never
        // reaches it, because run is then never called, and further calls drive the count below
        // zero without posting again.
        if (this.remaining == 0) {
            MainThread.getInstance().post(new BatchCompleteNotifier(this));
        }
    }
}
