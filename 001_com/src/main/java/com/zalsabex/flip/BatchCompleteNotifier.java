/*
 * Runnable, posted on the main thread, that fires the batch-download-completed event with the user
 * id held by the tracker.
 */
package com.zalsabex.flip;

import com.veltenex.core.event.ChatEvents;

final class BatchCompleteNotifier implements Runnable {
    final BatchDownloadTracker tracker;

    BatchCompleteNotifier(final BatchDownloadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ChatEvents.getInstance().batchEvents.getBatchDownloadCompleted().fire(this.tracker.userId);
    }
}
